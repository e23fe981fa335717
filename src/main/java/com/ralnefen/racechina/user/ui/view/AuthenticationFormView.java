/*
 * Screen callbacks for submitting a form: progress dialog, messages and success.
 */
package com.ralnefen.racechina.user.ui.view;

public interface AuthenticationFormView {

    void showDialog(String title);

    void dismissDialog();

    void showMessage(String message);

    void submitSuccess();

}
