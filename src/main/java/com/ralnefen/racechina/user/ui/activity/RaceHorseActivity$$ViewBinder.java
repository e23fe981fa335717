/*
 * Binds RaceHorseActivity's list, empty-list tip and refresh layout fields to their views by id.
 * It also sets debounced clicks on the back and add icons that call back and add. unbind sets the
 * three fields to null but leaves the listeners attached.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceHorseActivity$$ViewBinder<T extends com.ralnefen.racechina.user.ui.activity.RaceHorseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_race_horse, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_race_horse, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_race_horse_tip, "field 'llayoutTip'");
    // The tip view is cast to LinearLayout to match the field's declared type.
    target.llayoutTip = finder.castView(view, R.id.llayout_race_horse_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_race_horse, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_race_horse, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_race_horse_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_race_horse_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once this runs, swipeRefreshLayout is null, which the activity's delayed list update checks
    // before it touches any view.
    target.recyclerView = null;
    target.llayoutTip = null;
    target.swipeRefreshLayout = null;
  }
}
