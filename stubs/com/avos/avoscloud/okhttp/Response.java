/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the OkHttp 2 shapes it bundles,
 * handing on to com.squareup.okhttp 2.7.5.
 */
package com.avos.avoscloud.okhttp;

import com.squareup.okhttp.ResponseBody;

/** An HTTP response. */
public class Response {

    private final com.squareup.okhttp.Response delegate;

    Response(com.squareup.okhttp.Response delegate) {
        this.delegate = delegate;
    }

    public ResponseBody body() {
        return delegate.body();
    }
}
