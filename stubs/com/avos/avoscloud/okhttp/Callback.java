/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the OkHttp 2 shapes it bundles,
 * handing on to com.squareup.okhttp 2.7.5.
 */
package com.avos.avoscloud.okhttp;

import java.io.IOException;

/** Called on OkHttp's worker thread. */
public interface Callback {

    void onFailure(Request request, IOException e);

    void onResponse(Response response) throws IOException;
}
