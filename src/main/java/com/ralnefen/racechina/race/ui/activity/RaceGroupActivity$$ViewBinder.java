/*
 * Connects RaceGroupActivity to its layout: bind finds the group list and the empty-result tip by
 * id and stores them in the activity's fields, and turns taps on the back icon into calls to back;
 * unbind nulls the two fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceGroupActivity$$ViewBinder<T extends RaceGroupActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_race_group, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_race_group, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_race_group_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_race_group_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.iv_race_group_back, "method 'back'");
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
  }
}
