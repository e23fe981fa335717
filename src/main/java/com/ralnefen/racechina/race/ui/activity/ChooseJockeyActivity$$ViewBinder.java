/*
 * Wires ChooseJockeyActivity to its layout. The result list and the empty-state tip are looked up
 * by id and stored in the activity's fields, and the back and search images call back and search
 * through debouncing listeners. Any missing view makes bind fail with the description given for
 * it. unbind nulls only the two fields, so both click listeners remain attached.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

// Generated code from Butter Knife. Do not modify!
public class ChooseJockeyActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.ChooseJockeyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_choose_jockey, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_choose_jockey, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_choose_jockey_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_choose_jockey_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.iv_choose_jockey_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_jockey_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
  }
}
