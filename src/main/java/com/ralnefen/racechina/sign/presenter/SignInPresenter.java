/*
 * Sign-in actions from the screen, three third-party variants, and release.
 */
package com.ralnefen.racechina.sign.presenter;

/**
 * 功能描述：登录数据业务接口
 */

public interface SignInPresenter {

    void signIn(String phone, String password);

    void signInByWx();

    void signInByWb();

    void signInByQQ();

    void release();

}
