/*
 * Connects the schedule layout to RaceScheduleActivity. bind finds each required view by id and
 * casts nine of them into the activity's package-private fields. It also attaches debounced click
 * listeners that call back, clickCost1 and clickCost2. unbind nulls those nine fields and leaves
 * the listeners in place.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceScheduleActivity$$ViewBinder<T extends RaceScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This layout is both a field, whose visibility initStatus sets by horse sort, and the click
    // target for the second payment.
    view = finder.findRequiredView(source, R.id.rlayout_race_schedule_cost2, "field 'rlayoutCost2' and method 'clickCost2'");
    target.rlayoutCost2 = finder.castView(view, R.id.rlayout_race_schedule_cost2, "field 'rlayoutCost2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCost2();
      }
    });
    // The eight icons bound from here on are the images initStatus switches between the success
    // and fail resources.
    view = finder.findRequiredView(source, R.id.iv_race_schedule_cost1, "field 'ivCost1'");
    target.ivCost1 = finder.castView(view, R.id.iv_race_schedule_cost1, "field 'ivCost1'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_group, "field 'ivGroup'");
    target.ivGroup = finder.castView(view, R.id.iv_race_schedule_group, "field 'ivGroup'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_check1, "field 'ivCheck1'");
    target.ivCheck1 = finder.castView(view, R.id.iv_race_schedule_check1, "field 'ivCheck1'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_cost2, "field 'ivCost2'");
    target.ivCost2 = finder.castView(view, R.id.iv_race_schedule_cost2, "field 'ivCost2'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_result, "field 'ivResult'");
    target.ivResult = finder.castView(view, R.id.iv_race_schedule_result, "field 'ivResult'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_check2, "field 'ivCheck2'");
    target.ivCheck2 = finder.castView(view, R.id.iv_race_schedule_check2, "field 'ivCheck2'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_bonus, "field 'ivBonus'");
    target.ivBonus = finder.castView(view, R.id.iv_race_schedule_bonus, "field 'ivBonus'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_end, "field 'ivEnd'");
    target.ivEnd = finder.castView(view, R.id.iv_race_schedule_end, "field 'ivEnd'");
    view = finder.findRequiredView(source, R.id.iv_race_schedule_back, "method 'back'");
    // Debouncing drops a repeat tap that arrives before the first is handled, so back runs finish
    // only once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The first-payment row is click-only, so it has no field to bind or to clear.
    view = finder.findRequiredView(source, R.id.rlayout_race_schedule_cost1, "method 'clickCost1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCost1();
      }
    });
  }

  /**
   * Only fields are released; the back and payment listeners still reference the target.
   */
  @Override public void unbind(T target) {
    target.rlayoutCost2 = null;
    target.ivCost1 = null;
    target.ivGroup = null;
    target.ivCheck1 = null;
    target.ivCost2 = null;
    target.ivResult = null;
    target.ivCheck2 = null;
    target.ivBonus = null;
    target.ivEnd = null;
  }
}
