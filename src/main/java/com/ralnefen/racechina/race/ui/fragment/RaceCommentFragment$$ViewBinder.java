/*
 * ButterKnife binder for RaceCommentFragment: bind looks up the recycler view and swipe layout in
 * the inflated view and stores them in the fragment's package-visible fields. Clicks on the
 * comment text go to clickComment through a debouncing listener. unbind clears the two fields but
 * leaves the click listener on the view.
 */
package com.ralnefen.racechina.race.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceCommentFragment$$ViewBinder<T extends RaceCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_race_comment, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_race_comment, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_race_comment, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_race_comment, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.tv_race_comment_comment, "method 'clickComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
