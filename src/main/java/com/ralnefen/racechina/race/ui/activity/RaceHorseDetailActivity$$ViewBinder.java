/*
 * Connects RaceHorseDetailActivity to its layout. bind finds the icon, name, sort, age,
 * race-number, bonus and love views by id and stores them in the activity's fields. It also routes
 * taps on the love view to clickLove and taps on the back icon to back. findRequiredView throws if
 * an id is missing from the layout, and the exception message uses the description string, which
 * names the field or method. unbind nulls all seven view fields; the click listeners are left on
 * the views.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceHorseDetailActivity$$ViewBinder<T extends RaceHorseDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_race_horse_detail_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_race_horse_detail_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_detail_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_race_horse_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_detail_sort, "field 'tvSort'");
    target.tvSort = finder.castView(view, R.id.tv_race_horse_detail_sort, "field 'tvSort'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_detail_age, "field 'tvAge'");
    target.tvAge = finder.castView(view, R.id.tv_race_horse_detail_age, "field 'tvAge'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_detail_race_number, "field 'tvRaceNumber'");
    target.tvRaceNumber = finder.castView(view, R.id.tv_race_horse_detail_race_number, "field 'tvRaceNumber'");
    view = finder.findRequiredView(source, R.id.tv_race_horse_detail_bonus, "field 'tvBonus'");
    target.tvBonus = finder.castView(view, R.id.tv_race_horse_detail_bonus, "field 'tvBonus'");
    // The view with the love id is cast to the activity's TextView field, so the layout must hold
    // a TextView there. The same view both fills the field and gets the clickLove listener.
    view = finder.findRequiredView(source, R.id.iv_race_horse_detail_love, "field 'tvLove' and method 'clickLove'");
    target.tvLove = finder.castView(view, R.id.iv_race_horse_detail_love, "field 'tvLove'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.clickLove();
      }
    });
    // The back icon is only given a listener, not stored in a field.
    view = finder.findRequiredView(source, R.id.iv_race_horse_detail_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvSort = null;
    target.tvAge = null;
    target.tvRaceNumber = null;
    target.tvBonus = null;
    target.tvLove = null;
  }
}
