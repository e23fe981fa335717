/*
 * Contract for searching base info by name during race sign-up.
 */
package com.ralnefen.racechina.user.presenter;

/**
 *
 * 比赛报名选择基础信息界面接口
 */
public interface ChooseBaseInfoPresenter {

    void searchBaseInfo(String baseInfoName);

    void release();

}
