/*
 * Connects the log detail screen to its layout. It stores seven labels in the activity's fields,
 * from the date through the two failure texts, and makes the back icon call back(); unbind clears
 * each of those seven fields.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class JockeyLogDetailActivity$$ViewBinder<T extends JockeyLogDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_jockey_log_detail_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_jockey_log_detail_date, "field 'tvDate'");
    // The four iv fields hold TextViews. castView casts each view to the field's declared type, so
    // a layout view of another type fails here with an error naming the field.
    view = finder.findRequiredView(source, R.id.iv_jockey_log_detail_suit_check, "field 'ivSuitCheck'");
    target.ivSuitCheck = finder.castView(view, R.id.iv_jockey_log_detail_suit_check, "field 'ivSuitCheck'");
    view = finder.findRequiredView(source, R.id.iv_jockey_log_detail_horse_check, "field 'ivHorseCheck'");
    target.ivHorseCheck = finder.castView(view, R.id.iv_jockey_log_detail_horse_check, "field 'ivHorseCheck'");
    view = finder.findRequiredView(source, R.id.iv_jockey_log_detail_daily_train, "field 'ivDailyTrain'");
    target.ivDailyTrain = finder.castView(view, R.id.iv_jockey_log_detail_daily_train, "field 'ivDailyTrain'");
    view = finder.findRequiredView(source, R.id.iv_jockey_log_detail_suit_maintain, "field 'ivSuitMaintain'");
    target.ivSuitMaintain = finder.castView(view, R.id.iv_jockey_log_detail_suit_maintain, "field 'ivSuitMaintain'");
    view = finder.findRequiredView(source, R.id.tv_jockey_log_detail_horse_check, "field 'tvHorseCheck'");
    target.tvHorseCheck = finder.castView(view, R.id.tv_jockey_log_detail_horse_check, "field 'tvHorseCheck'");
    view = finder.findRequiredView(source, R.id.tv_jockey_log_detail_daily_train, "field 'tvDailyTrain'");
    target.tvDailyTrain = finder.castView(view, R.id.tv_jockey_log_detail_daily_train, "field 'tvDailyTrain'");
    view = finder.findRequiredView(source, R.id.iv_jockey_log_detail_back, "method 'back'");
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled, so back() runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clicked
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the layout's views once they are
    // unbound.
    target.tvDate = null;
    target.ivSuitCheck = null;
    target.ivHorseCheck = null;
    target.ivDailyTrain = null;
    target.ivSuitMaintain = null;
    target.tvHorseCheck = null;
    target.tvDailyTrain = null;
  }
}
