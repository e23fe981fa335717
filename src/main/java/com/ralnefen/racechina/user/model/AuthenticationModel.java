/*
 * Fetches an authentication status and delivers the result to the given listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationListener;

public interface AuthenticationModel {

    void getAuthenticationStatus(OnAuthenticationListener listener);

}
