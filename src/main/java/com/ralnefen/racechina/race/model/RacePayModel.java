/*
 * Declares two payment calls: one builds an Alipay order from user, application and price data,
 * and the other takes an order id and a Context to pay.
 */
package com.ralnefen.racechina.race.model;

import android.content.Context;

import com.ralnefen.racechina.race.presenter.listener.OnRacePayListener;

public interface RacePayModel {
    void getAlipayOrder(String userId, String subject,
                        String body, float price, String raceApplyId,
                        OnRacePayListener listener);

    void alipay(Context context, String orderId,
                     String subject, String body, float price,
                     OnRacePayListener listener);
}
