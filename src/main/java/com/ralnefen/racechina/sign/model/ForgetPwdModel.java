/*
 * Password reset operations: request a code for a phone, then reset with that code and a new
 * password, reporting to the listener.
 */
package com.ralnefen.racechina.sign.model;

import com.ralnefen.racechina.sign.presenter.listener.OnForgetPwdListener;

/**
 * 功能描述：忘记密码数据接口
 */

public interface ForgetPwdModel {

    void getCheckCode(String phone, OnForgetPwdListener onForgetPwdListener);

    void resetPassword(String phone, String code, String password, OnForgetPwdListener onForgetPwdListener);

}
