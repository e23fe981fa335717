/*
 * Stand-in for the hosted backend SDK (com.avos.avoscloud): the OkHttp 2 shapes it bundles,
 * handing on to com.squareup.okhttp 2.7.5.
 */
package com.avos.avoscloud.okhttp;

/** An HTTP request, built by Builder. */
public class Request {

    final com.squareup.okhttp.Request delegate;

    private Request(com.squareup.okhttp.Request delegate) {
        this.delegate = delegate;
    }

    public static class Builder {

        private final com.squareup.okhttp.Request.Builder delegate = new com.squareup.okhttp.Request.Builder();

        public Builder url(String url) {
            delegate.url(url);
            return this;
        }

        public Request build() {
            return new Request(delegate.build());
        }
    }
}
