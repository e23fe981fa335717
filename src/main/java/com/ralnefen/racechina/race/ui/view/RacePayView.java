/*
 * Callbacks for a payment screen: dialog show and dismiss, alipaySuccess, messages.
 */
package com.ralnefen.racechina.race.ui.view;

/**
 * 功能描述：比赛支付视图接口
 */

public interface RacePayView {

    void showDialog(String message);

    void dismissDialog();

    void alipaySuccess();

    void showMessage(String message);

}
