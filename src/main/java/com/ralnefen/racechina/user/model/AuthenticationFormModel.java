/*
 * Submits an Authentication form with two int selectors, picType and type, and reports the outcome
 * through the given listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.model.entity.Authentication;
import com.ralnefen.racechina.user.presenter.listener.OnAuthenticationFormListener;

public interface AuthenticationFormModel {

    void submitForm(Authentication authentication, int picType, int type, OnAuthenticationFormListener listener);

}
