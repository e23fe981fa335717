/*
 * Connects the chooser screen's views to its activity. bind finds each view by id through the
 * finder, which rejects a missing view, and stores the list and tip views in the target's fields.
 * It also gives the back and search buttons debouncing click listeners that call back() and
 * search(). unbind nulls only those two fields and leaves the listeners in place.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ChooseBaseInfoActivity$$ViewBinder<T extends com.ralnefen.racechina.user.ui.activity.ChooseBaseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_choose_baseinfo,"field 'recyclerView'");
    target.recyclerView = finder.castView(view,R.id.recyclerview_choose_baseinfo, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_choose_baseinfo_tip,"field 'llayoutTip'");
    target.llayoutTip = finder.castView(view,R.id.llayout_choose_baseinfo_tip, "field 'llayoutTip'");
    // The one local is reused; no field holds the buttons, only their listeners do.
    view = finder.findRequiredView(source, R.id.iv_choose_baseinfo_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_choose_baseinfo_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.search();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
  }
}
