/*
 * Callbacks a sign-up screen exposes for progress, messages and a successful registration.
 */
package com.ralnefen.racechina.sign.ui.view;

public interface SignUpView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void signUpSuccess();

}
