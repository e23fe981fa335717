/*
 * Callback implemented by UserDataPresenterImpl to report whether a profile save succeeded.
 */
package com.ralnefen.racechina.user.presenter.listener;

public interface OnUserDataListener {
    void saveSuccess();

    void onError(String errorMsg);
}
