/*
 * Connects StableNoteActivity to its layout. bind looks up the date label by id and casts it into
 * the activity's tvDate field. It then attaches debounced click listeners to the back and add
 * icons, which call back() and add() on the target. unbind clears only tvDate, and the listeners
 * stay on their views.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class StableNoteActivity$$ViewBinder<T extends StableNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the description string
    // names the field or method it was looking for.
    view = finder.findRequiredView(source, R.id.tv_stable_note_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_stable_note_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_stable_note_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_stable_note_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
  }
}
