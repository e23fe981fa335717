/*
 * Stand-in for the X5 browser kit's WebViewClient: WebView asks it about each link a page opens.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    /**
     * True when the client has dealt with the link itself; false, the default, lets the view load
     * it.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
