/*
 * Binds SuitActivity's suit list field by id and sends clicks on the back and submit views to
 * back() and submit(); unbind clears only the list field, since the two buttons are not stored.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class SuitActivity$$ViewBinder<T extends SuitActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_suit, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_suit, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_suit_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // submit is debounced like back, so quick repeated taps on the submit view call submit() once.
    view = finder.findRequiredView(source, R.id.tv_suit_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
