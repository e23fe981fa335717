/*
 * Sign-up operations: request an SMS check code for a phone, then register with code, password and
 * nickname.
 */
package com.ralnefen.racechina.sign.model;

import com.ralnefen.racechina.sign.presenter.listener.OnSignUpListener;

/**
 * 功能描述：注册数据接口
 */

public interface SignUpModel {

    void getCheckCode(String phone, OnSignUpListener onSignUpListener);

    void signUp(String phone, String code, String password, String nickname, OnSignUpListener onSignUpListener);

}
