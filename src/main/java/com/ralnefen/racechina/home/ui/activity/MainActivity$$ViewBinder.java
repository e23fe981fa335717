/*
 * Binds MainActivity's radioGroup field to the radiogroup_main view, with the finder raising an
 * error naming the field if the view is missing. unbind clears the field.
 */
package com.ralnefen.racechina.home.ui.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

public class MainActivity$$ViewBinder<T extends com.ralnefen.racechina.home.ui.activity.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radiogroup_main, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radiogroup_main, "field 'radioGroup'");
  }

  @Override
  public void unbind(T target) {
    target.radioGroup = null;
  }
}
