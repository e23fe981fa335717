/*
 * Handles Alipay payment for a race registration in two steps. getAlipayOrder saves an AlipayOrder
 * record with status 0 that links the trade number, amount, registration and current user. alipay
 * sends the order parameters to the cloud function orderInfo, which returns an order string. It
 * then runs the Alipay SDK's PayTask with that string as a background task and reports the result
 * status through the listener.
 */
package com.ralnefen.racechina.race.model.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.avos.avoscloud.AVCloud;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FunctionCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.race.model.RacePayModel;
import com.ralnefen.racechina.race.model.entity.BizContent;
import com.ralnefen.racechina.race.presenter.listener.OnRacePayListener;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.user.model.entity.PayResult;
import com.ralnefen.racechina.util.TimeUtil;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Map;

public class RacePayModelImpl implements RacePayModel {

    /**
     * 应用AppID
     */
    private static final String APPID = "YOUR_ALIPAY_APP_ID";

    @Override
    public void getAlipayOrder(String outTradeNo, String productName, String productDesc, float payFee, String raceRegistrationObjId, final OnRacePayListener listener) {
        AVObject object = new AVObject("AlipayOrder");
        object.put("out_trade_no", outTradeNo);
        object.put("subject", productName);
        object.put("body", productDesc);
        object.put("total_amount", payFee);
        object.put("raceRegistration", AVObject.createWithoutData("RaceRegistration", raceRegistrationObjId));
        object.put("user", AVUser.getCurrentUser());
        object.put("status", 0);
        object.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    listener.getAlipayOrderSuccess();
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void alipay(final Context context, final String out_trade_no, String subject, String body, float payFee, final OnRacePayListener listener) {
        // The amount becomes text through float concatenation, so 100f becomes "100.0" and 12.5f
        // becomes "12.5".
        BizContent bizContent = new BizContent("30m", "QUICK_MSECURITY_PAY", payFee + "", subject, body, out_trade_no);
        Map<String, String> map = new HashMap<>();
        map.put("appId", APPID);
        map.put("bizContent", JSON.toJSONString(bizContent));
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("signType", "RSA");
        // The full TimeUtil.getDate() string is sent here, unlike the 16-character form saved on
        // comments and registrations.
        map.put("timestamp", TimeUtil.getDate());
        map.put("version", "V1.0");
        // The app sends the parameters to the cloud function and does not sign anything itself;
        // the returned string is passed to payV2 unchanged.
        AVCloud.callFunctionInBackground("orderInfo", map, new FunctionCallback<String>() {
            @Override
            public void done(final String orderInfo, AVException e) {
                if (e == null) {
                    Logger.i("签名成功" + orderInfo);
                    // payV2 blocks until the payment screen finishes, so it runs as an executor
                    // task. Listener calls made inside run() happen on the thread the executor
                    // uses, not on the thread of this callback.
                    SmartExecutor smartExecutor = new SmartExecutor();
                    smartExecutor.submit(new Runnable() {
                        @Override
                        public void run() {
                            // 构造PayTask 对象
                            PayTask alipay = new PayTask((Activity) context);
                            // 调用支付接口，获取支付结果
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Logger.i(result.toString());
                            PayResult payResult = new PayResult(result);
                            String resultStatus = payResult.getResultStatus();
                            // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知
                                listener.alipaySuccess();
                            } else {
                                // Any status other than 9000 ends here with the fixed message 支付失败
                                // (payment failed), and the status itself is not passed on.
                                listener.onError("支付失败");
                            }
                        }
                    });
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
