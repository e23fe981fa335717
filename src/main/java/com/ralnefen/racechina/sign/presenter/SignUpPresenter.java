/*
 * Sign-up actions: request a check code with a CountButton countdown, submit the registration
 * fields, release the view.
 */
package com.ralnefen.racechina.sign.presenter;

import com.ralnefen.racechina.sign.ui.custom.CountButton;

/**
 * 功能描述：注册数据业务接口
 */

public interface SignUpPresenter {

    void getCheckCode(String phone, CountButton countButton);

    void signUp(String phone, String checkCode, String password, String nickname);

    void release();

}
