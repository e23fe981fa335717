/*
 * Binds the two text views of the qualification screen by id and sends back-icon taps to back().
 * unbind nulls only the two text fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class QualificationActivity$$ViewBinder<T extends QualificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail immediately with this field description instead of
    // leaving tvQualification null.
    view = finder.findRequiredView(source, R.id.tv_qualification_qualification, "field 'tvQualification'");
    target.tvQualification = finder.castView(view, R.id.tv_qualification_qualification, "field 'tvQualification'");
    view = finder.findRequiredView(source, R.id.tv_qualification_weight_info, "field 'tvWeightInfo'");
    target.tvWeightInfo = finder.castView(view, R.id.tv_qualification_weight_info, "field 'tvWeightInfo'");
    view = finder.findRequiredView(source, R.id.iv_qualification_back, "method 'back'");
    // DebouncingOnClickListener drops quick repeat taps, so a double tap finishes the activity
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvQualification = null;
    target.tvWeightInfo = null;
  }
}
