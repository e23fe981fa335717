/*
 * Callback the add-or-edit race horse model uses to report success or an error.
 */
package com.ralnefen.racechina.user.presenter.listener;

public interface OnRaceHorseAddListener {

    void addOrChangeRaceHorseSuccess();

    void onError(String errorMsg);
}
