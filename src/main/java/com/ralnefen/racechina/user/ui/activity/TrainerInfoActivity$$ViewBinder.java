/*
 * Connects TrainerInfoActivity to its layout. bind finds the recycler view by id and stores it in
 * recyclerView, and gives the back icon a debounced click listener that calls back(). Both ids are
 * required, so a layout lacking either stops binding with an exception. unbind clears only
 * recyclerView.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class TrainerInfoActivity$$ViewBinder<T extends TrainerInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_trainer_info, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_trainer_info, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_trainer_info_back, "method 'back'");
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
  }
}
