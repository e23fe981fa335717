/*
 * Callbacks for race fee payment: getting an Alipay order, completing the payment, or an error.
 */
package com.ralnefen.racechina.race.presenter.listener;

/**
 * @Description: 赛事缴费相关请求，回调接口，定义了相关逻辑操作的函数（成功或失败）
 */

public interface OnRacePayListener {
    void getAlipayOrderSuccess();

    void alipaySuccess();

    void onError(String message);
}
