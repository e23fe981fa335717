/*
 * Connects RacePayActivity to its layout: bind stores the cost and subject text views in the
 * activity's fields, sends back-icon taps to back and pay-button taps to pay, and unbind clears
 * only the two text-view fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RacePayActivity$$ViewBinder<T extends RacePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_race_pay_cost, "field 'tvCost'");
    target.tvCost = finder.castView(view, R.id.tv_race_pay_cost, "field 'tvCost'");
    view = finder.findRequiredView(source, R.id.tv_race_pay_subject, "field 'tvSubject'");
    target.tvSubject = finder.castView(view, R.id.tv_race_pay_subject, "field 'tvSubject'");
    view = finder.findRequiredView(source, R.id.iv_race_pay_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
    // Each pay tap that gets past the debounce starts a new order request through pay.
    view = finder.findRequiredView(source, R.id.btn_race_pay, "method 'pay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.pay();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvCost = null;
    target.tvSubject = null;
  }
}
