/*
 * Reset-password actions from the screen: request a code while driving a CountButton, reset the
 * password, release the view.
 */
package com.ralnefen.racechina.sign.presenter;

import com.ralnefen.racechina.sign.ui.custom.CountButton;

/**
 * 功能描述：忘记密码数据业务接口
 */

public interface ForgetPwdPresenter {

    void getCheckCode(String phone, CountButton countButton);

    void resetPassword(String phone, String checkCode, String password);

    void release();

}
