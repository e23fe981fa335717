/*
 * Binds the my-race screen's views: bind finds the recycler view and the swipe refresh layout by
 * id, stores them on the activity, and gives the back icon a debounced click listener that calls
 * back(). unbind nulls both view fields. The delayed task in MyRaceActivity.showRaces returns
 * early when swipeRefreshLayout is null, as it is after unbind.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class MyRaceActivity$$ViewBinder<T extends MyRaceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_my_race, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_my_race, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_my_race, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_my_race, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_my_race_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
