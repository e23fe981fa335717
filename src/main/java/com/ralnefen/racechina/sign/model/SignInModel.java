/*
 * Sign-in operations: phone and password, or third-party auth data with a nickname and icon URL
 * that the implementation uses for first-time setup; each reports to the given listener.
 */
package com.ralnefen.racechina.sign.model;

import android.content.Context;

import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.sign.presenter.listener.OnSignInListener;

/**
 * 功能描述：登录数据接口
 */

public interface SignInModel {

    void signIn(String phone, String password, OnSignInListener onSignInListener);

    void thirdPartySignIn(Context context, AVUser.AVThirdPartyUserAuth authData, String nickname, String iconUrl, OnSignInListener onSignInListener);

}
