/*
 * Stand-in for the payment SDK's PayTask. Billing is not rebuilt here: payV2 always answers
 * unpaid (resultStatus "6001", the user left the payment), unless a test has called
 * answerNextPaymentForTest. Nothing else makes it pay.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public class PayTask {

    /** The status payV2 answers when no test has set one: the payment was not made. */
    public static final String STATUS_NOT_PAID = "6001";

    private static final AtomicReference<String> nextStatusForTest = new AtomicReference<String>();

    public PayTask(Activity activity) {
    }

    /**
     * Answers the payment's outcome as a map with "resultStatus", "memo" and "result". With no
     * billing service it is unpaid, unless a test set the answer of this one call.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        // Unlike the SDK, which blocks while its payment pages run from the activity given, this
        // returns at once and ignores orderInfo and showLoading.
        String status = nextStatusForTest.getAndSet(null);
        Map<String, String> result = new HashMap<String, String>();
        if (status == null) {
            result.put("resultStatus", STATUS_NOT_PAID);
            result.put("memo", "No payment service in this build; nothing was paid");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "Answer set by a test");
        }
        result.put("result", "");
        return result;
    }

    /**
     * For tests only: the next payV2 call, and that one only, answers this resultStatus ("9000"
     * for paid). The app never calls it.
     */
    public static void answerNextPaymentForTest(String resultStatus) {
        nextStatusForTest.set(resultStatus);
    }
}
