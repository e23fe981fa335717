/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the OkHttp 2 shapes it bundles,
 * handing on to com.squareup.okhttp 2.7.5.
 */
package com.avos.avoscloud.okhttp;

/** An HTTP client. */
public class OkHttpClient {

    private final com.squareup.okhttp.OkHttpClient delegate = new com.squareup.okhttp.OkHttpClient();

    public Call newCall(Request request) {
        return new Call(request, delegate.newCall(request.delegate));
    }
}
