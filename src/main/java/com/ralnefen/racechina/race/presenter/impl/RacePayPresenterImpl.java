/*
 * Runs a two-step payment for a race entry. getAlipayOrder fills the order fields from the race
 * and asks the model for an order. When the model reports success, the presenter dismisses the
 * dialog and starts the Alipay payment with the same fields and the context. The order fields are
 * shared between the two steps, so a second request before the first completes overwrites them.
 * Callbacks reach the view only until release.
 */
package com.ralnefen.racechina.race.presenter.impl;

import android.content.Context;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.RacePayModel;
import com.ralnefen.racechina.race.model.impl.RacePayModelImpl;
import com.ralnefen.racechina.race.presenter.RacePayPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnRacePayListener;
import com.ralnefen.racechina.race.ui.view.RacePayView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class RacePayPresenterImpl implements RacePayPresenter, OnRacePayListener {
    private Context context;
    private RacePayModel racePayModel;
    private RacePayView racePayView;

    /**
     * Order number, subject, body and amount are kept so the payment step reuses exactly what was
     * sent in the order request.
     */
    private String out_trade_no;
    private String subject;
    private String body;
    private float total_amount;

    public RacePayPresenterImpl(Context context, RacePayView racePayView) {
        this.context = context;
        this.racePayView = racePayView;
        racePayModel = new RacePayModelImpl();
    }

    @Override
    public void getAlipayOrder(Race race, String raceQuantity) {
        // 生成订单号
        out_trade_no = getOutTradeNo();
        // 商品描述
        if (race.getHorseSort().equals("纯血马")) {
            subject = "比赛宣布出赛费";
        } else {
            subject = "比赛报名费";
        }
        body = race.getName() + "比赛费用";
        // 费用
        total_amount = race.getCost();
        racePayView.showDialog("获取订单中...");
        racePayModel.getAlipayOrder(out_trade_no, subject, body, total_amount, raceQuantity, this);
    }

    @Override
    public void release() {
        racePayView = null;
    }

    /**
     * 生成订单号
     */
    private static String getOutTradeNo() {
        SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss", Locale.getDefault());
        Date date = new Date();
        String key = format.format(date);

        Random r = new Random();
        key = key + r.nextInt();
        // The result is ten timestamp digits plus the random int's text, cut to 15 characters. The
        // number therefore keeps the first five characters of the random part, which may start
        // with a minus sign.
        key = key.substring(0, 15);
        return key;
    }

    @Override
    public void getAlipayOrderSuccess() {
        if (racePayView != null) {
            racePayView.dismissDialog();
            racePayModel.alipay(context, out_trade_no, subject, body, total_amount, this);
        }
    }

    @Override
    public void alipaySuccess() {
        if (racePayView != null) {
            racePayView.alipaySuccess();
        }
    }

    @Override
    public void onError(String message) {
        if (racePayView != null) {
            racePayView.dismissDialog();
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            racePayView.showMessage(message);
        }
    }
}
