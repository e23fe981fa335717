/*
 * Screen callbacks for saving user data, with loading and message display.
 */
package com.ralnefen.racechina.user.ui.view;

public interface UserDataView {

    void showLoading(String message);
    void dismissLoading();
    void showMessage(String message);
    void saveUserDataSuccess();
}
