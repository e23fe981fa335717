/*
 * Connects a SignUpFragment to its layout. bind stores four text fields and the countdown button
 * in the fragment's package-visible fields. It attaches debounced click listeners that forward to
 * getCheckcode, back, clickBack and reg. Every lookup uses findRequiredView, so the layout must
 * contain all nine ids. unbind nulls the five stored fields.
 */
package com.ralnefen.racechina.sign.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class SignUpFragment$$ViewBinder<T extends com.ralnefen.racechina.sign.ui.fragment.SignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted field or method name appears in the
    // message.
    view = finder.findRequiredView(source, R.id.edt_signup_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_signup_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_signup_checkcode, "field 'edtCheckcode'");
    target.edtCheckcode = finder.castView(view, R.id.edt_signup_checkcode, "field 'edtCheckcode'");
    view = finder.findRequiredView(source, R.id.edt_signup_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edt_signup_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.edt_signup_nickname, "field 'edtNickname'");
    target.edtNickname = finder.castView(view, R.id.edt_signup_nickname, "field 'edtNickname'");
    // This single lookup both stores the view as btnCheckcode and wires it to getCheckcode.
    view = finder.findRequiredView(source, R.id.btn_signup_checkcode, "field 'btnCheckcode' and method 'getCheckcode'");
    target.btnCheckcode = finder.castView(view, R.id.btn_signup_checkcode, "field 'btnCheckcode'");
    // Debouncing filters out rapid repeat taps, so one press requests a single check code.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.getCheckcode();
      }
    });
    // The image and text back controls get separate listeners that call back and clickBack.
    view = finder.findRequiredView(source, R.id.iv_signup_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signup_back, "method 'clickBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBack();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_signup_reg, "method 'reg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reg();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The fragment is retained across recreation, so clearing these references releases the old
    // view tree. Calls through the fields after this would find null.
    target.edtPhone = null;
    target.edtCheckcode = null;
    target.edtPassword = null;
    target.edtNickname = null;
    target.btnCheckcode = null;
  }
}
