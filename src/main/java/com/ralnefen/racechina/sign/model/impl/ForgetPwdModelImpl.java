/*
 * Runs the SMS password reset on AVUser: getCheckCode asks the server to text a reset code to the
 * phone, and resetPassword submits that code with the new password. Both return at once and report
 * later through the listener, with mode 0 for a sent code and mode 1 for a finished reset, which
 * is how the presenter tells the two apart.
 */
package com.ralnefen.racechina.sign.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.RequestMobileCodeCallback;
import com.avos.avoscloud.UpdatePasswordCallback;
import com.ralnefen.racechina.sign.model.ForgetPwdModel;
import com.ralnefen.racechina.sign.presenter.listener.OnForgetPwdListener;

/**
 * 功能描述：忘记密码数据接口实现类
 */

public class ForgetPwdModelImpl implements ForgetPwdModel {

    @Override
    public void getCheckCode(String phone, final OnForgetPwdListener listener) {
        AVUser.requestPasswordResetBySmsCodeInBackground(phone, new RequestMobileCodeCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {// 验证码已发送
                    listener.onSuccess(0);
                } else {
                    e.printStackTrace();
                    // The raw exception message goes to the presenter, which rewrites only the
                    // unknown-host case.
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String phone, String code, String password, final OnForgetPwdListener listener) {
        AVUser.resetPasswordBySmsCodeInBackground(code, password, new UpdatePasswordCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {// 密码已重置
                    listener.onSuccess(1);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

}
