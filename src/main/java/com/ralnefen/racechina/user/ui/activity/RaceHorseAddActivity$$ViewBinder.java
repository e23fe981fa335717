/*
 * Connects the add-horse layout to RaceHorseAddActivity. bind looks up each view by id from the
 * source and stores six of them in the activity's package-private fields. It also wires seven
 * click targets to the activity's handler methods, and the activity's field reads and handlers
 * rely on these assignments. unbind clears the fields but leaves the listeners on the views.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceHorseAddActivity$$ViewBinder<T extends RaceHorseAddActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails, using the quoted description in its error, when the id is absent from
   * the inflated layout, so every id here must exist there. castView then converts the found view
   * to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_race_horse_add, "field 'ivIcon' and method 'clickIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_race_horse_add, "field 'ivIcon'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a quick double tap calls clickIcon only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_race_horse_add_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_race_horse_add_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_add_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_race_horse_add_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_add_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_race_horse_add_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_add_tho, "field 'tvTho'");
    target.tvTho = finder.castView(view, R.id.tv_race_horse_add_tho, "field 'tvTho'");
    // The same view object becomes the rlayoutTho field and the click target, so a tap anywhere in
    // this row runs clickTho.
    view = finder.findRequiredView(source, R.id.rlayout_race_horse_add_tho, "field 'rlayoutTho' and method 'clickTho'");
    target.rlayoutTho = finder.castView(view, R.id.rlayout_race_horse_add_tho, "field 'rlayoutTho'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTho();
      }
    });
    // Views bound only for clicks get no field, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_race_horse_add_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_horse_add_name, "method 'clickName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickName();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_horse_add_sort, "method 'clickSort'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSort();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_horse_add_age, "method 'clickAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAge();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_race_horse_add_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the six fields are nulled; the listeners stay attached to their views and still reference
   * the target.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvSort = null;
    target.tvAge = null;
    target.tvTho = null;
    target.rlayoutTho = null;
  }
}
