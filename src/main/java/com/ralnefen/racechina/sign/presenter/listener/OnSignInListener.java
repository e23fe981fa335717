/*
 * Callback contract for a sign-in request: plain success, or an error message.
 */
package com.ralnefen.racechina.sign.presenter.listener;

public interface OnSignInListener {
    void onSuccess();
    void onError(String message);
}
