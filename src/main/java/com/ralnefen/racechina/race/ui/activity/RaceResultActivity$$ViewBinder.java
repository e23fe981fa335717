/*
 * Connects RaceResultActivity's result list and tip layout fields to views found by id in the
 * source, and routes taps on the back button to back(); unbind nulls the two fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceResultActivity$$ViewBinder<T extends RaceResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_race_result, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_race_result, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_race_result_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_race_result_tip, "field 'llayoutTip'");
    // The back button is looked up only to attach the listener, and a missing id fails binding
    // just like a missing field.
    view = finder.findRequiredView(source, R.id.iv_race_result_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
  }
}
