/*
 * Binds RaceDetailActivity's two tab labels, two underline views and video view into its fields.
 * It also sets debounced click listeners on the two tab rows that call clickRace and clickComment,
 * and unbind clears the five fields. Every id is required, so a missing or wrongly typed view
 * makes bind throw.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceDetailActivity$$ViewBinder<T extends RaceDetailActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_race_detail_race, "field 'tvRace'");
    target.tvRace = finder.castView(view, R.id.tv_race_detail_race, "field 'tvRace'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_comment, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_race_detail_comment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.line_race_detail_race, "field 'lineRace'");
    // The underline fields are plain View, so the found view is stored without a cast.
    target.lineRace = view;
    view = finder.findRequiredView(source, R.id.line_race_detail_comment, "field 'lineComment'");
    target.lineComment = view;
    view = finder.findRequiredView(source, R.id.video_race_detail, "field 'videoView'");
    target.videoView = finder.castView(view, R.id.video_race_detail, "field 'videoView'");
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_race, "method 'clickRace'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickRace();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_comment, "method 'clickComment'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickComment();
      }
    });
  }

  /**
   * The tab rows' click listeners are not removed here; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.tvRace = null;
    target.tvComment = null;
    target.lineRace = null;
    target.lineComment = null;
    target.videoView = null;
  }
}
