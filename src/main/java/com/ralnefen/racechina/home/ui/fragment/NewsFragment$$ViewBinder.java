/*
 * Connects NewsFragment to its inflated layout. bind looks up each required widget by id in the
 * source view, stores the list, the refresh layout and six tab underlines in the fragment's
 * fields, and attaches click listeners that call the fragment's jockey, horse and six tab
 * handlers. unbind clears the stored fields once the views are gone. bind must run before the
 * fragment touches any of these fields.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class NewsFragment$$ViewBinder<T extends com.ralnefen.racechina.home.ui.fragment.NewsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with a message built from the description string if the id is absent
    // from the layout; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.recyclerview_news, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_news, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_news, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_news, "field 'swipeRefreshLayout'");
    // The underlines are kept as plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.line_news_tag1, "field 'line1'");
    target.line1 = view;
    view = finder.findRequiredView(source, R.id.line_news_tag2, "field 'line2'");
    target.line2 = view;
    view = finder.findRequiredView(source, R.id.line_news_tag3, "field 'line3'");
    target.line3 = view;
    view = finder.findRequiredView(source, R.id.line_news_tag4, "field 'line4'");
    target.line4 = view;
    view = finder.findRequiredView(source, R.id.line_news_tag5, "field 'line5'");
    target.line5 = view;
    view = finder.findRequiredView(source, R.id.line_news_tag6, "field 'line6'");
    target.line6 = view;
    // These two rows are not stored in fields; only their click listeners are attached.
    view = finder.findRequiredView(source, R.id.llayout_news_jockey, "method 'clickJockey'");
    // The debouncing listener ignores a click that arrives immediately after one it has just
    // handled, so a rapid double tap does not open the screen twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickJockey();
        }
      });
    view = finder.findRequiredView(source, R.id.llayout_news_horse, "method 'clickHorse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickHorse();
        }
      });
    // The six tab rows call clickTag1 through clickTag6 in order, and these set newsTag from 0 to
    // 5.
    view = finder.findRequiredView(source, R.id.rlayout_news_tag1, "method 'clickTag1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag1();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_news_tag2, "method 'clickTag2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag2();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_news_tag3, "method 'clickTag3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag3();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_news_tag4, "method 'clickTag4'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag4();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_news_tag5, "method 'clickTag5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag5();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_news_tag6, "method 'clickTag6'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.clickTag6();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; listeners stay on the views. The fragment's delayed callbacks
    // test swipeRefreshLayout for null because of this.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.line5 = null;
    target.line6 = null;
  }
}
