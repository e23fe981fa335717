/*
 * Shows a web page whose address comes in the url intent extra, in a WebView with JavaScript
 * enabled. Redirects and tapped links load in the same view. The back key steps through the view's
 * history before it closes the activity, while the on-screen back button closes it at once.
 */
package com.ralnefen.racechina.home.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class NewsDetailActivity extends BaseActivity {

    // bound by NewsDetailActivity$$ViewBinder
    WebView webview;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
        // Read before initView, which loads it straight away.
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView() {
        webview.loadUrl(url);
        webview.getSettings().setJavaScriptEnabled(true);//支持js
        webview.setWebViewClient(new WebViewClient() {

            // Every requested URL is loaded in this same view and true is returned, so links never
            // open outside this activity.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.loadUrl(url);//当加载的网页需要重定向的时候就会回调这个函数告知我们应用程序是否需要接管控制网页加载，如果应用程序接管，
                //则返回true,不接管则默认返回false
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the view has history, back goes to the previous page; only when none is left does
        // the key fall through and close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webview.canGoBack()) {
                webview.goBack();
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs from the back button click wired in NewsDetailActivity$$ViewBinder, and finishes
     * whatever web history there is, unlike the back key.
     */
    void back() {
        finish();
    }
}
