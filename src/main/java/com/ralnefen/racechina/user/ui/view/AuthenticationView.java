package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.Authentication;

public interface AuthenticationView {

    void showLoading(String message);
    void dismissLoading();
    void showMessage(String message);
    /**
     * Receives a status and record for each of the owner, jockey and trainer authentications.
     */
    void getAuthenticationStatusSuccess(int ownerStatus, Authentication ownerAuthentication, int jockeyStatus, Authentication jockeyAuthentication,
                                        int trainerStatus, Authentication trainerAuthentication);
}
