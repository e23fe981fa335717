/*
 * Connects ChooseTrainerActivity to its layout. bind stores the trainer list and the empty-state
 * tip in the activity's fields, and routes the back and search icons to back() and search().
 * unbind nulls only those two fields; the click listeners stay on their views.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ChooseTrainerActivity$$ViewBinder<T extends ChooseTrainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_choose_trainer, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_choose_trainer, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_choose_trainer_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_choose_trainer_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.iv_choose_trainer_back, "method 'back'");
    // Debouncing keeps a quick double tap from running back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // A separate debounced listener means a quick double tap on the search icon does not call
    // search() twice, so only one input dialog opens.
    view = finder.findRequiredView(source, R.id.iv_choose_trainer_search, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
