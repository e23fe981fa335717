/*
 * Binds the race detail screen's views to fields of NorRaceDetailActivity and sends taps on four
 * views to its methods. bind finds each id with findRequiredView, casts it to the field's type
 * with castView, and for clickable ids sets a DebouncingOnClickListener that calls the matching
 * method on the target. The description strings name the field or method so that a missing id can
 * be reported. unbind clears the seven view fields, but the click listeners stay on the views. The
 * activity's view fields are null until bind has run.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class NorRaceDetailActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_race_detail_race, "field 'tvRace'");
    target.tvRace = finder.castView(view, R.id.tv_race_detail_race, "field 'tvRace'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_race_detail_comment, "field 'tvComment'");
    // lineRace and lineComment are stored as plain View, so no castView step is needed.
    view = finder.findRequiredView(source, R.id.line_race_detail_race, "field 'lineRace'");
    target.lineRace = view;
    view = finder.findRequiredView(source, R.id.line_race_detail_comment, "field 'lineComment'");
    target.lineComment = view;
    view = finder.findRequiredView(source, R.id.viewpager_nor_race_detail, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager_nor_race_detail, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.llayout_nor_race_detail_dot, "field 'llayoutDot'");
    target.llayoutDot = finder.castView(view, R.id.llayout_nor_race_detail_dot, "field 'llayoutDot'");
    // This id both fills tvLove and takes the click that calls clickLove, so its description names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.iv_race_detail_love, "field 'tvLove' and method 'clickLove'");
    target.tvLove = finder.castView(view, R.id.iv_race_detail_love, "field 'tvLove'");
    // DebouncingOnClickListener calls doClick for a tap but drops repeats that arrive too close
    // together, so one tap cannot start clickLove twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickLove();
        }
      });
    // The back, race tab and comment tab views only take clicks and are not kept in fields.
    view = finder.findRequiredView(source, R.id.iv_nor_race_detail_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_race, "method 'clickRace'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickRace();
        }
      });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_comment, "method 'clickComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickComment();
        }
      });
  }

  /**
   * Only fields are cleared here. A click after unbind still reaches the target through the
   * captured listener.
   */
  @Override public void unbind(T target) {
    target.tvRace = null;
    target.tvComment = null;
    target.lineRace = null;
    target.lineComment = null;
    target.viewPager = null;
    target.llayoutDot = null;
    target.tvLove = null;
  }
}
