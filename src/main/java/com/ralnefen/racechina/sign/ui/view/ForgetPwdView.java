/*
 * Callbacks a password-reset screen exposes for progress, messages and a completed reset.
 */
package com.ralnefen.racechina.sign.ui.view;

public interface ForgetPwdView {

    void showLoading(String message);

    void hideLoading();

    void showMessage(String message);

    void resetSuccess();

}
