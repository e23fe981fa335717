/*
 * Immutable holder for the six payment fields of one order. All are set once in the constructor
 * and only read afterwards, through getters whose underscored names become the JSON keys.
 */
package com.ralnefen.racechina.race.model.entity;

/**
 * The business part of a payment order, sent as the "bizContent" JSON of the orderInfo request.
 * fastjson names each property after its getter, so the getters carry the payment's own names
 * (timeout_express, product_code, total_amount, subject, body, out_trade_no).
 */
public class BizContent {

    private String timeout_express;
    private String product_code;
    private String total_amount;
    private String subject;
    private String body;
    private String out_trade_no;

    /**
     * Arguments go straight into the fields in the order given, so swapping two Strings at a call
     * site still compiles and silently swaps the JSON values.
     */
    public BizContent(String timeout_express, String product_code, String total_amount, String subject,
                      String body, String out_trade_no) {
        this.timeout_express = timeout_express;
        this.product_code = product_code;
        this.total_amount = total_amount;
        this.subject = subject;
        this.body = body;
        this.out_trade_no = out_trade_no;
    }

    public String getTimeout_express() {
        return timeout_express;
    }

    public String getProduct_code() {
        return product_code;
    }

    /**
     * The amount is a String, so whatever formatting the caller gives is passed through unchanged.
     */
    public String getTotal_amount() {
        return total_amount;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }
}
