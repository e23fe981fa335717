/*
 * Binds the race horse list screen's views by id into the activity's fields and wires the back
 * icon to back(). unbind nulls the same three fields, which the activity's delayed runnables check
 * before touching views.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class PublicRaceHorseActivity$$ViewBinder<T extends PublicRaceHorseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails immediately with the quoted field description if this id is missing
    // from the layout, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.recyclerview_public_race_horse, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_public_race_horse, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_public_race_horse_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_public_race_horse_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_public_race_horse, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_public_race_horse, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_public_race_horse_back, "method 'back'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
    target.swipeRefreshLayout = null;
  }
}
