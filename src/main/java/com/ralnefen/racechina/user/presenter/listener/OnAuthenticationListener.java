package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.user.model.entity.Authentication;

/**
 * Delivers three status and authentication pairs together in one callback.
 */
public interface OnAuthenticationListener {
    void getAuthenticationStatusSuccess(int status1, Authentication auth1,
                                        int status2, Authentication auth2,
                                        int status3, Authentication auth3);

    void onError(String errorMsg);
}
