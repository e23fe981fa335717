/*
 * Callback that delivers authentication status for owner, jockey and trainer at once, each as a
 * status number paired with its Authentication record.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.Authentication;

public interface OnAuthenticationListener {
    void getAuthenticationStatusSuccess(int ownerStatus, Authentication ownerAuthentication,
                                        int jockeyStatus, Authentication jockeyAuthentication,
                                        int trainerStatus, Authentication trainerAuthentication);

    void onError(String errorMsg);
}
