/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the OkHttp 2 shapes it bundles,
 * handing on to com.squareup.okhttp 2.7.5.
 */
package com.avos.avoscloud.okhttp;

import java.io.IOException;

/** One request, run by enqueue on OkHttp's worker thread. */
public class Call {

    private final Request request;
    private final com.squareup.okhttp.Call delegate;

    Call(Request request, com.squareup.okhttp.Call delegate) {
        this.request = request;
        this.delegate = delegate;
    }

    public void enqueue(final Callback callback) {
        delegate.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request r, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(com.squareup.okhttp.Response response) throws IOException {
                callback.onResponse(new Response(response));
            }
        });
    }
}
