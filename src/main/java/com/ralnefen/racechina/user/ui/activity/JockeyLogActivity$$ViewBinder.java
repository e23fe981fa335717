/*
 * Connects the calendar screen to its layout. It looks up the date label, stores it in the
 * activity's tvDate field, and makes the back and add icons call back() and add(); unbind clears
 * the stored label.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class JockeyLogActivity$$ViewBinder<T extends JockeyLogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the field text when the layout lacks this id,
    // so the layout must contain it.
    view = finder.findRequiredView(source, R.id.tv_jockey_log_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_jockey_log_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_jockey_log_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_jockey_log_add, "method 'add'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.add();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
  }
}
