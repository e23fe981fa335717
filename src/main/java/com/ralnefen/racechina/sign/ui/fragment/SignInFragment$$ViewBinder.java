/*
 * Connects a SignInFragment to its layout. The phone and password fields are looked up by id, cast
 * and stored. Four views get debounced click listeners that forward to back, reg, login and
 * forgetPwd. unbind nulls the two stored fields only.
 */
package com.ralnefen.racechina.sign.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class SignInFragment$$ViewBinder<T extends com.ralnefen.racechina.sign.ui.fragment.SignInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the id is missing from source, and the quoted description appears in
    // the error.
    view = finder.findRequiredView(source, R.id.edt_signin_phone, "field 'edtPhone'");
    target.edtPhone = finder.castView(view, R.id.edt_signin_phone, "field 'edtPhone'");
    view = finder.findRequiredView(source, R.id.edt_signin_password, "field 'edtPassword'");
    target.edtPassword = finder.castView(view, R.id.edt_signin_password, "field 'edtPassword'");
    view = finder.findRequiredView(source, R.id.iv_signin_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_signin_reg, "method 'reg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.reg();
      }
    });
    // The login button is found only for its listener, and debouncing keeps a fast double tap from
    // starting two sign-ins.
    view = finder.findRequiredView(source, R.id.btn_signin_login, "method 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.login();
      }
    });
    // Any view type works here, since only setOnClickListener is used on it.
    view = finder.findRequiredView(source, R.id.llayout_signin_forget, "method 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.forgetPwd();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners stay on the views being discarded.
    target.edtPhone = null;
    target.edtPassword = null;
  }
}
