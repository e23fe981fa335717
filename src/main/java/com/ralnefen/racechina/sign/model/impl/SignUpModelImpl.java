/*
 * Registers a user by phone number with AVOSCloud SMS codes and reports through OnSignUpListener.
 * getCheckCode requests the code and reports sendCheckCodeSuccess; signUp chains three background
 * steps: sign up or log in with phone and code, save password and nickname on that user, then log
 * in again with phone and the new password. Success comes only after the last step, and any
 * failing step ends the chain with onError carrying its exception message.
 */
package com.ralnefen.racechina.sign.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.sign.model.SignUpModel;
import com.ralnefen.racechina.sign.presenter.listener.OnSignUpListener;

/**
 * 功能描述：注册数据接口实现类
 */

public class SignUpModelImpl implements SignUpModel {

    /**
     * 获取验证码
     */
    @Override
    public void getCheckCode(String phone, final OnSignUpListener signUpListener) {
        // The code requested here is the one signUp later passes to
        // signUpOrLoginByMobilePhoneInBackground.
        AVOSCloud.requestSMSCodeInBackground(phone, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {// 调用成功
                    signUpListener.sendCheckCodeSuccess();
                } else {
                    signUpListener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 注册
     */
    @Override
    public void signUp(final String phone, final String code, final String password, final String nickname, final OnSignUpListener signUpListener) {
        // 在手机号未注册的情况下注册，或已注册的情况下登录并设置密码
        AVUser.signUpOrLoginByMobilePhoneInBackground(phone, code, new LogInCallback<AVUser>() {
            @Override
            public void done(final AVUser avUser, AVException e) {
                if (e == null) {// 登录成功
                    // Password and nickname are set only after the code is accepted, and are then
                    // saved together on the user that the code signed up or in.
                    avUser.setPassword(password);
                    avUser.put("nickname", nickname);
                    avUser.saveInBackground(new SaveCallback() {
                        @Override
                        public void done(AVException e) {
                            if (e == null) {
                                // Logging in with the password just saved confirms it works before
                                // success is reported; a failure here still leaves the saved
                                // password and nickname in place.
                                AVUser.loginByMobilePhoneNumberInBackground(phone, password, new LogInCallback<AVUser>() {
                                    @Override
                                    public void done(AVUser avUser, AVException e) {
                                        if (e == null) {// 登录成功
                                            signUpListener.onSuccess();
                                        } else {
                                            signUpListener.onError(e.getMessage());
                                        }
                                    }
                                });
                            } else {
                                signUpListener.onError(e.getMessage());
                            }
                        }
                    });
                } else {
                    // A rejected code or other failure of the first step ends here, before any
                    // field is saved.
                    signUpListener.onError(e.getMessage());
                }
            }
        });
    }

}
