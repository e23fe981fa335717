package com.ralnefen.racechina.user.ui.view;

import com.ralnefen.racechina.user.model.entity.Authentication;

public interface AuthenticationView {

    void showLoding(String message);
    void dismissLoding();
    void showMessage(String message);
    /**
     * Receives a status and record for each of the personal, company and other authentications.
     */
    void getAuthenticationStatusSuccess(int personalStatus, Authentication personalAuthentication, int companyStatus, Authentication companyAuthentication,
                                        int otherStatus, Authentication otherAuthentication);
}
