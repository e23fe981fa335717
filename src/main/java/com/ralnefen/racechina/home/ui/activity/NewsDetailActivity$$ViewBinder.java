/*
 * Binds NewsDetailActivity's webview field and wires the back button to its back method. It uses a
 * debouncing click listener, which drops a click that follows another too closely. unbind clears
 * only the webview field; the click listener stays set on the view.
 */
package com.ralnefen.racechina.home.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;
import com.tencent.smtt.sdk.WebView;

public class NewsDetailActivity$$ViewBinder<T extends com.ralnefen.racechina.home.ui.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_brand_news_detail, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview_brand_news_detail, "field 'webview'");
    view = finder.findRequiredView(source, R.id.iv_news_detail_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
  }
}
