/*
 * Callbacks a sign-in screen exposes for progress, messages and a successful sign-in.
 */
package com.ralnefen.racechina.sign.ui.view;

public interface SignInView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void signInSuccess();

}
