/*
 * ButterKnife binder for MyChooseDialog. It fills the wheel and tvTitle fields from the
 * dialog_choose layout and sends debounced clicks on the submit button and close icon to submit
 * and close. The explicit castView type arguments check each found view against AbstractWheel and
 * TextView. unbind nulls only the two fields and leaves the listeners on the views.
 */
package com.ralnefen.racechina.view.dialog;

import android.view.View;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class MyChooseDialog$$ViewBinder<T extends MyChooseDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wheel_dialog_choose, "field 'wheel'");
    target.wheel = finder.<AbstractWheel>castView(view, R.id.wheel_dialog_choose, "field 'wheel'");
    view = finder.findRequiredView(source, R.id.tv_dialog_choose_title, "field 'tvTitle'");
    target.tvTitle = finder.<TextView>castView(view, R.id.tv_dialog_choose_title, "field 'tvTitle'");
    // The submit button is looked up only to attach its listener, and no field keeps it.
    view = finder.findRequiredView(source, R.id.btn_dialog_choose_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dialog_choose_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.wheel = null;
    target.tvTitle = null;
  }
}
