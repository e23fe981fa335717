/*
 * Callbacks for a screen hosting sign-in, sign-up and password reset: it reports each success,
 * shows messages and progress, and switches between the three forms.
 */
package com.ralnefen.racechina.sign.ui.view;

public interface SignView {

    void signInSuccess();

    void signUpSuccess();

    void resetPasswordSuccess();

    void showMessage(String message);

    void switchToSignUp();

    void backToSignInFromSignUp();

    void switchToForgetPassword();

    void backToSignInFromForgetPwd();

    void showLoading(String message);

    void hideLoading();

}
