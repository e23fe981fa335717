/*
 * Connects an OwnerStableActivity to its layout. bind looks up each view by id, casts it into the
 * matching field, and sets debounced click listeners that call back, add, clickJockey and
 * clickTrainer. unbind sets the six view fields back to null. Each lookup is required, so bind
 * must run once the layout holding all these ids is in place.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class OwnerStableActivity$$ViewBinder<T extends com.ralnefen.racechina.user.ui.activity.OwnerStableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each result is stored or given a listener before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_owner_stable, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_owner_stable, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_owner_stable, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_owner_stable, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_owner_stable_jockey, "field 'tvJockey'");
    target.tvJockey = finder.castView(view, R.id.tv_owner_stable_jockey, "field 'tvJockey'");
    view = finder.findRequiredView(source, R.id.tv_owner_stable_trainer, "field 'tvTrainer'");
    target.tvTrainer = finder.castView(view, R.id.tv_owner_stable_trainer, "field 'tvTrainer'");
    view = finder.findRequiredView(source, R.id.line_owner_stable_jockey, "field 'lineJockey'");
    // The underline views are stored as plain View, so they need no cast, unlike the fields above.
    target.lineJockey = view;
    view = finder.findRequiredView(source, R.id.line_owner_stable_trainer, "field 'lineTrainer'");
    target.lineTrainer = view;
    view = finder.findRequiredView(source, R.id.iv_owner_stable_back, "method 'back'");
    // The debounced listener turns rapid repeated taps into a single call, so a double tap on back
    // does not run finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_owner_stable_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // The whole tab rows are the click targets, not just their labels, so tapping anywhere in a
    // row switches tabs.
    view = finder.findRequiredView(source, R.id.rlayout_owner_stable_jockey, "method 'clickJockey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJockey();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_owner_stable_trainer, "method 'clickTrainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTrainer();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views. Afterwards
    // swipeRefreshLayout is null, which the activity's delayed list update checks before it
    // touches any view.
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.tvJockey = null;
    target.tvTrainer = null;
    target.lineJockey = null;
    target.lineTrainer = null;
  }
}
