/*
 * Wraps the result map of a payment call and keeps only its status string.
 */
package com.ralnefen.racechina.user.model.entity;

import java.util.Map;

/**
 * The outcome of a payment, read out of the map that PayTask.payV2 returns.
 */
public class PayResult {

    /**
     * "9000" means the payment succeeded; null when the map has no such entry.
     */
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves resultStatus null, just like a map without that key.
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
