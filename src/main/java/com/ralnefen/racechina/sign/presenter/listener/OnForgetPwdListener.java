/*
 * Callback contract for a password-reset request: success with an int flag, or an error message.
 */
package com.ralnefen.racechina.sign.presenter.listener;

public interface OnForgetPwdListener {
    void onSuccess(int flag);
    void onError(String message);
}
