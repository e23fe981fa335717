/*
 * Validates sign-up form input and forwards it to SignUpModelImpl, then turns the model's
 * callbacks into view updates. Each request method checks its fields in a fixed order and stops at
 * the first failure with a single toast, so the model is reached only with input that passed every
 * check. The presenter passes itself to the model as the OnSignUpListener. Every callback checks
 * the view for null, so results that arrive after release() are dropped.
 */
package com.ralnefen.racechina.sign.presenter.impl;

import android.text.TextUtils;

import com.ralnefen.racechina.sign.model.SignUpModel;
import com.ralnefen.racechina.sign.model.impl.SignUpModelImpl;
import com.ralnefen.racechina.sign.presenter.SignUpPresenter;
import com.ralnefen.racechina.sign.presenter.listener.OnSignUpListener;
import com.ralnefen.racechina.sign.ui.custom.CountButton;
import com.ralnefen.racechina.sign.ui.view.SignUpView;
import com.ralnefen.racechina.util.StringUtil;

public class SignUpPresenterImpl implements SignUpPresenter,OnSignUpListener {
    private static final String DIALOG_SIGN_UP = "注册";
    private static final String TOAST_GET_VERIFICATION_CODE = "验证码已发送";
    private static final String TOAST_VERIFICATION_CODE_FAILURE = "验证码校验失败";
    private static final String TOAST_PHONE_NULL = "手机号不能为空";
    private static final String TOAST_PHONE_INVALID = "手机号无效";
    private static final String TOAST_CHECKCODE_NULL = "校验码不能为空";
    private static final String TOAST_CHECKCODE_INVALID = "校验码不正确";
    private static final String TOAST_PASSWORD_NULL = "密码不能为空";
    private static final String TOAST_PASSWORD_INVALID = "密码至少含有数字和字母，长度为6-16";
    private static final String TOAST_NICKNAME_NULL = "昵称不能为空";
    private static final String TOAST_NICKNAME_INVALID = "昵称长度为2-12";

    /**
     * Created in the constructor. The view is supplied by the caller and cleared by release().
     */
    private SignUpModel signUpModel;
    private SignUpView signUpView;

    public SignUpPresenterImpl(SignUpView signUpView) {
        this.signUpView = signUpView;
        this.signUpModel = new SignUpModelImpl();
    }

    @Override
    public void getCheckCode(String phone, CountButton countButton) {
        if(TextUtils.isEmpty(phone)){
            signUpView.showMessage(TOAST_PHONE_NULL);
            return;
        }
        if(phone.length()!=11){
            signUpView.showMessage(TOAST_PHONE_INVALID);
            return;
        }
        // The countdown starts before the request is sent, and only once the phone passes the
        // empty and 11-character checks. A 10-character input such as 1380013800 stops earlier
        // with TOAST_PHONE_INVALID.
        countButton.startCount();
        signUpModel.getCheckCode(phone,this);
    }

    @Override
    public void signUp(String phone, String checkCode,String password,String nickname) {
        if(TextUtils.isEmpty(phone)){
            signUpView.showMessage(TOAST_PHONE_NULL);
            return;
        }
        if(phone.length()!=11){
            signUpView.showMessage(TOAST_PHONE_INVALID);
            return;
        }
        if(TextUtils.isEmpty(checkCode)){
            signUpView.showMessage(TOAST_CHECKCODE_NULL);
            return;
        }
        if(checkCode.length()!=6){
            signUpView.showMessage(TOAST_CHECKCODE_INVALID);
            return;
        }
        if(TextUtils.isEmpty(password)){
            signUpView.showMessage(TOAST_PASSWORD_NULL);
            return;
        }
        // Rejected if either StringUtil check returns true or the length falls outside 6 to 16
        // inclusive. A 5-character password fails here, while 16 characters passes the length
        // test.
        if(StringUtil.isLetter(password)||StringUtil.isNumeric(password)||password.length()<6||password.length()>16){
            signUpView.showMessage(TOAST_PASSWORD_INVALID);
            return;
        }
        if(TextUtils.isEmpty(nickname)){
            signUpView.showMessage(TOAST_NICKNAME_NULL);
            return;
        }
        if(nickname.length()<2||nickname.length()>12){
            signUpView.showMessage(TOAST_NICKNAME_INVALID);
            return;
        }
        // The listener is this presenter, and the loading dialog opened next is closed by
        // onSuccess or onError.
        signUpModel.signUp(phone,checkCode,password,nickname,this);
        signUpView.showLoading(DIALOG_SIGN_UP);
    }

    @Override
    public void release() {
        // After this, callbacks still delivered by the model reach no view.
        signUpView=null;
    }

    @Override
    public void sendCheckCodeSuccess() {
        if(signUpView!=null){
            signUpView.showMessage(TOAST_GET_VERIFICATION_CODE);
        }
    }

    @Override
    public void onSuccess() {
        if(this.signUpView!=null){
            this.signUpView.hideLoading();
            signUpView.signUpSuccess();
        }
    }

    @Override
    public void onError(String message) {
        if(this.signUpView!=null){
            this.signUpView.hideLoading();
            // Only this exact exception text is replaced with a fixed connection-error message;
            // any other text is shown as received.
            if(message.equals("java.net.UnknownHostException")){
                message = "网络连接异常";
            }
            this.signUpView.showMessage(message);
        }
    }


}
