/*
 * Callback contract for sign-up: code sent, registration succeeded, or an error message.
 */
package com.ralnefen.racechina.sign.presenter.listener;

public interface OnSignUpListener {
    void sendCheckCodeSuccess();
    void onSuccess();
    void onError(String message);
}
