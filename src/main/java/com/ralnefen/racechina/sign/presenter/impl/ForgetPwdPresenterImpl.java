/*
 * Validates the reset-password form, calls ForgetPwdModelImpl and acts as its listener, turning
 * model results into view calls. A code request starts the CountButton countdown and on mode 0
 * shows a sent message; a reset shows a loading dialog and on mode 1 hides it, shows success and
 * calls resetSuccess. Invalid input only shows a toast and never reaches the model.
 */
package com.ralnefen.racechina.sign.presenter.impl;

import android.text.TextUtils;

import com.ralnefen.racechina.sign.model.ForgetPwdModel;
import com.ralnefen.racechina.sign.model.impl.ForgetPwdModelImpl;
import com.ralnefen.racechina.sign.presenter.ForgetPwdPresenter;
import com.ralnefen.racechina.sign.presenter.listener.OnForgetPwdListener;
import com.ralnefen.racechina.sign.ui.custom.CountButton;
import com.ralnefen.racechina.sign.ui.view.ForgetPwdView;
import com.ralnefen.racechina.util.StringUtil;

/**
 * 功能描述：忘记密码数据业务接口实现类
 */

public class ForgetPwdPresenterImpl implements ForgetPwdPresenter, OnForgetPwdListener {

    private static final String DIALOG_RESET_PASSWORD = "重置密码";

    private static final String TOAST_PHONE_NULL = "手机号不能为空";
    private static final String TOAST_PHONE_INVALID = "手机号无效";
    private static final String TOAST_GET_VERIFICATION_CODE = "验证码已发送";
    private static final String TOAST_CHECKCODE_NULL = "校验码不能为空";
    private static final String TOAST_CHECKCODE_INVALID = "校验码不正确";
    private static final String TOAST_PASSWORD_NULL = "密码不能为空";
    private static final String TOAST_PASSWORD_INVALID = "密码至少含有数字和字母，长度为6-16";
    private static final String TOAST_RESET_PASSWORD_SUCCESS = "密码重置成功";

    /**
     * Set to null by release; the listener methods check for null and drop late results, but
     * getCheckCode and resetPassword use it directly, so they must not be called after release.
     */
    private ForgetPwdView forgetPwdView;
    private ForgetPwdModel forgetPwdModel;

    public ForgetPwdPresenterImpl(ForgetPwdView forgetPasswordView) {
        this.forgetPwdView = forgetPasswordView;
        forgetPwdModel = new ForgetPwdModelImpl();
    }

    /**
     * 获取校验码
     */
    @Override
    public void getCheckCode(String phone, CountButton countButton) {
        if (TextUtils.isEmpty(phone)) {
            forgetPwdView.showMessage(TOAST_PHONE_NULL);
        } else if (phone.length() != 11) {
            forgetPwdView.showMessage(TOAST_PHONE_INVALID);
        } else {
            // The countdown starts before the request is sent and the result callbacks never touch
            // it.
            countButton.startCount();
            forgetPwdModel.getCheckCode(phone, this);
        }
    }

    /**
     * 重置密码
     */
    @Override
    public void resetPassword(String phone, String checkCode, String password) {
        if (TextUtils.isEmpty(phone)) {
            forgetPwdView.showMessage(TOAST_PHONE_NULL);
        } else if (phone.length() != 11) {
            forgetPwdView.showMessage(TOAST_PHONE_INVALID);
        } else if (TextUtils.isEmpty(checkCode)) {
            forgetPwdView.showMessage(TOAST_CHECKCODE_NULL);
        } else if (checkCode.length() != 6) {
            forgetPwdView.showMessage(TOAST_CHECKCODE_INVALID);
        } else if (TextUtils.isEmpty(password)) {
            forgetPwdView.showMessage(TOAST_PASSWORD_NULL);
        } else if (StringUtil.isLetter(password)
                || StringUtil.isNumeric(password)
                || password.length() < 6
                || password.length() > 16) {
            forgetPwdView.showMessage(TOAST_PASSWORD_INVALID);
        } else {
            forgetPwdView.showLoading(DIALOG_RESET_PASSWORD);
            forgetPwdModel.resetPassword(phone, checkCode, password, this);
        }
    }

    @Override
    public void release() {
        forgetPwdView = null;
    }

    @Override
    public void onSuccess(int mode) {
        if (forgetPwdView != null) {
            // Mode 0 comes from the model's getCheckCode and mode 1 from its resetPassword; any
            // other value does nothing.
            if (mode == 0) {
                forgetPwdView.showMessage(TOAST_GET_VERIFICATION_CODE);
            } else if (mode == 1) {
                forgetPwdView.hideLoading();
                forgetPwdView.showMessage(TOAST_RESET_PASSWORD_SUCCESS);
                forgetPwdView.resetSuccess();
            }
        }
    }

    @Override
    public void onError(String error) {
        if (forgetPwdView != null) {
            forgetPwdView.hideLoading();
            // Only this exact message is replaced with a network-error text; any other is shown as
            // received.
            if (error.equals("java.net.UnknownHostException")) {
                error = "网络连接异常";
            }
            forgetPwdView.showMessage(error);
        }
    }

}
