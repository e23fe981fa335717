/*
 * Connects a ForgetPwdFragment to its inflated layout. bind looks up each required id in source,
 * casts the views and stores the three text fields and the countdown button in the fragment's
 * package-visible fields. It then attaches debounced click listeners that call getCheckCode, back,
 * clickBack and reset. unbind clears the four stored fields only.
 */
package com.ralnefen.racechina.sign.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ForgetPwdFragment$$ViewBinder<T extends com.ralnefen.racechina.sign.ui.fragment.ForgetPwdFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, so the layout must contain every
    // id looked up here. Its error message names the quoted field or method.
    view = finder.findRequiredView(source, R.id.edt_forget_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_forget_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_forget_checkcode, "field 'edtCheckcode'");
    target.edtCheckcode = finder.castView(view, R.id.edt_forget_checkcode, "field 'edtCheckcode'");
    view = finder.findRequiredView(source, R.id.edt_forget_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edt_forget_password, "field 'edtPassword'");
    // One lookup serves both purposes: the view is stored as btnCheckcode and also gets the
    // check-code listener.
    view = finder.findRequiredView(source, R.id.btn_forget_checkcode, "field 'btnCheckcode' and method 'getCheckCode'");
    target.btnCheckcode = finder.castView(view, R.id.btn_forget_checkcode, "field 'btnCheckcode'");
    // The debouncing listener filters out rapid repeat clicks, so a double tap does not send two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCheckCode();
      }
    });
    // The two back controls are found only to attach listeners; the fragment keeps no reference to
    // them.
    view = finder.findRequiredView(source, R.id.iv_forget_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_forget_back, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_forget_reset, "method 'reset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reset();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the retained fragment outlive its view without holding the old
    // widgets.
    target.edtPhone = null;
    target.edtCheckcode = null;
    target.edtPassword = null;
    target.btnCheckcode = null;
  }
}
