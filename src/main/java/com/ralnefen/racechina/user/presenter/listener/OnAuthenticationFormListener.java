/*
 * Callback from the authentication form model, reporting a successful submit or an error.
 */
package com.ralnefen.racechina.user.presenter.listener;

public interface OnAuthenticationFormListener {
    void submitSuccess();

    void onError(String errorMsg);
}
