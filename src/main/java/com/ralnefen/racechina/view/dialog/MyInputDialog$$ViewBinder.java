/*
 * ButterKnife binder for MyInputDialog. It assigns the edit field and the title view from
 * dialog_input and sends debounced clicks on the confirm button and close icon to confirm and
 * close. If an id is missing, findRequiredView fails and its description names the field or method
 * affected. unbind nulls edt_input and tv_title only.
 */
package com.ralnefen.racechina.view.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class MyInputDialog$$ViewBinder<T extends MyInputDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_dialog_input, "field 'edt_input'");
    target.edt_input = finder.<EditText>castView(view, R.id.edt_dialog_input, "field 'edt_input'");
    view = finder.findRequiredView(source, R.id.tv_dialog_input_title, "field 'tv_title'");
    target.tv_title = finder.<TextView>castView(view, R.id.tv_dialog_input_title, "field 'tv_title'");
    // The confirm button only gets a listener and is not kept in a field.
    view = finder.findRequiredView(source, R.id.btn_dialog_input_confirm, "method 'confirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.confirm();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_dialog_input_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override public void unbind(T target) {
    target.edt_input = null;
    target.tv_title = null;
  }
}
