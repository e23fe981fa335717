/*
 * ButterKnife binder that wires MyAlternativeChooseDialog once its layout is set. It stores the
 * two buttons in the dialog's package-visible fields and attaches debounced click listeners that
 * forward to clickLeft, clickRight and close. unbind clears only the two button fields; the close
 * icon is never stored in a field.
 */
package com.ralnefen.racechina.view.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class MyAlternativeChooseDialog$$ViewBinder<T extends MyAlternativeChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the inflated layout, and the description
    // string names the field and method that needed it.
    view = finder.findRequiredView(source, R.id.btn_dialog_left, "field 'btnLeft' and method 'clickLeft'");
    target.btnLeft = finder.castView(view, R.id.btn_dialog_left, "field 'btnLeft'");
    // The debouncing listener drops rapid repeat clicks, so one tap reaches clickLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickLeft();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_dialog_right, "field 'btnRight' and method 'clickRight'");
    target.btnRight = finder.castView(view, R.id.btn_dialog_right, "field 'btnRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRight();
      }
    });
    // The close icon is looked up only to attach a listener, so it has no field to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.iv_dialog_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnLeft = null;
    target.btnRight = null;
  }
}
