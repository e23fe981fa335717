/*
 * Binds the jockey race result screen's views: bind looks up the required recycler view and stores
 * it on the activity, then gives the back icon a debounced click listener that calls back().
 * unbind clears only the recycler view reference and leaves the listener in place.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class JockeyRaceResultActivity$$ViewBinder<T extends JockeyRaceResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_jockey_race_result, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_jockey_race_result, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_jockey_race_result_back, "method 'back'");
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
  }
}
