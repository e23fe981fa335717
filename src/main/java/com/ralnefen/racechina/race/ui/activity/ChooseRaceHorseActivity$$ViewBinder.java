/*
 * Connects ChooseRaceHorseActivity to its layout. bind looks up the horse list and the empty-state
 * tip by id, stores them in the activity's fields, and routes the back icon to back(). unbind
 * nulls those two fields so the activity no longer points at the views; the click listener stays
 * on its view.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ChooseRaceHorseActivity$$ViewBinder<T extends ChooseRaceHorseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field or method in that failure.
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_choose_race_horse, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_choose_race_horse, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_choose_race_horse_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_choose_race_horse_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.iv_choose_race_horse_back, "method 'back'");
    // The debouncing listener keeps a quick double tap from running back() twice.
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
  }
}
