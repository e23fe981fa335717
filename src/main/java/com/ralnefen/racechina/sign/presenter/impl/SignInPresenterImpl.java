/*
 * Checks the phone and password form, shows a loading dialog and passes the sign-in to
 * SignInModelImpl, taking the result itself as OnSignInListener. Success hides the dialog and
 * calls signInSuccess; an error hides it and shows the message. release nulls the view so results
 * that arrive later are dropped.
 */
package com.ralnefen.racechina.sign.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.ralnefen.racechina.sign.model.SignInModel;
import com.ralnefen.racechina.sign.model.impl.SignInModelImpl;
import com.ralnefen.racechina.sign.presenter.SignInPresenter;
import com.ralnefen.racechina.sign.presenter.listener.OnSignInListener;
import com.ralnefen.racechina.sign.ui.view.SignInView;

/**
 * 功能描述：登陆数据业务接口实现类
 */

public class SignInPresenterImpl implements SignInPresenter, OnSignInListener {

    private static final String DIALOG_SIGN_IN = "登录";
    private static final String DIALOG_SIGN_UP_THIRD_PARTY = "授权登录中";
    private static final String TOAST_PHONE_NULL = "手机号不能为空";
    private static final String TOAST_PASSWORD_NULL = "密码不能为空";

    private Context context;
    private SignInView signInView;
    private SignInModel signInModel;

    public SignInPresenterImpl(Context context, SignInView signInView) {
        this.context = context;
        this.signInView = signInView;
        this.signInModel = new SignInModelImpl();
    }

    /**
     * 登录
     */
    @Override
    public void signIn(String phone, String password) {
        // Only emptiness is checked here, with no length or format rule; the server decides
        // whether the pair is valid.
        if (TextUtils.isEmpty(phone)) {
            signInView.showMessage(TOAST_PHONE_NULL);
        } else if (TextUtils.isEmpty(password)) {
            signInView.showMessage(TOAST_PASSWORD_NULL);
        } else {
            signInView.showLoading(DIALOG_SIGN_IN);
            signInModel.signIn(phone, password, this);
        }
    }

    /**
     * 微信登录
     */
    @Override
    public void signInByWx() {
    }

    /**
     * 微博登录
     */
    @Override
    public void signInByWb() {
    }

    /**
     * QQ登录
     */
    @Override
    public void signInByQQ() {
    }

    @Override
    public void release() {
        // signIn uses the view without a null check, so it must not be called after release.
        signInView = null;
    }

    @Override
    public void onSuccess() {
        if (signInView != null) {
            signInView.hideLoading();
            signInView.signInSuccess();
        }
    }

    @Override
    public void onError(String error) {
        if (signInView != null) {
            signInView.hideLoading();
            // That exception-class message is replaced with a network-error text; other messages
            // are shown as received.
            if (error.equals("java.net.UnknownHostException")) {
                error = "网络连接异常";
            }
            signInView.showMessage(error);
        }
    }

}
