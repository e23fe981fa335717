/*
 * Wires the fragment's layout to its fields and click handlers: bind looks up each view by
 * resource id inside source, casts it to the field's declared type and assigns it into the
 * target's package-private fields, then attaches listeners that call the target's handler methods.
 * unbind clears only the fields, so the handlers stay attached to the views. The fragment reaches
 * this binder through ButterKnife.bind(this, view).
 */
package com.ralnefen.racechina.race.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ms.square.android.expandabletextview.ExpandableTextView;
import com.ralnefen.racechina.R;

/**
 * Generic over T so the same binding serves RaceDetailFragment or any subclass of it.
 */
public class RaceDetailFragment$$ViewBinder<T extends com.ralnefen.racechina.race.ui.fragment.RaceDetailFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids makes findRequiredView throw
   * instead of leaving a null field; the quoted description names the field or method in that
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_race_detail_name, "field 'tvName'");
    // castView checks the found view against the declared type, so a layout using another widget
    // class for this id fails at bind time rather than at first use.
    target.tvName = finder.<TextView>castView(view, R.id.tv_race_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_type, "field 'tvType'");
    target.tvType = finder.<TextView>castView(view, R.id.tv_race_detail_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_track_type, "field 'tvTrackType'");
    target.tvTrackType = finder.<TextView>castView(view, R.id.tv_race_detail_track_type, "field 'tvTrackType'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_horse_sort, "field 'tvHorseSort'");
    target.tvHorseSort = finder.<TextView>castView(view, R.id.tv_race_detail_horse_sort, "field 'tvHorseSort'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_bonus, "field 'tvBonus'");
    target.tvBonus = finder.<TextView>castView(view, R.id.tv_race_detail_bonus, "field 'tvBonus'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_racecourse, "field 'tvRacecourse'");
    target.tvRacecourse = finder.<TextView>castView(view, R.id.tv_race_detail_racecourse, "field 'tvRacecourse'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_place, "field 'tvPlace'");
    target.tvPlace = finder.<TextView>castView(view, R.id.tv_race_detail_place, "field 'tvPlace'");
    // This one id feeds both the tvDate field and the clickDate handler, which is why the
    // description names both.
    view = finder.findRequiredView(source, R.id.tv_race_detail_date, "field 'tvDate' and method 'clickDate'");
    target.tvDate = finder.<TextView>castView(view, R.id.tv_race_detail_date, "field 'tvDate'");
    // The debouncing listener keeps a burst of rapid taps from running the handler repeatedly and
    // opening several copies of the same screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDate();
      }
    });
    view = finder.findRequiredView(source, R.id.expand_text_view_event_detail_desc, "field 'expandableTextView'");
    target.expandableTextView = finder.<ExpandableTextView>castView(view, R.id.expand_text_view_event_detail_desc, "field 'expandableTextView'");
    view = finder.findRequiredView(source, R.id.llayout_race_detail_bottom, "field 'llayoutApply'");
    target.llayoutApply = finder.<LinearLayout>castView(view, R.id.llayout_race_detail_bottom, "field 'llayoutApply'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_apply, "field 'tvApply'");
    target.tvApply = finder.<TextView>castView(view, R.id.tv_race_detail_apply, "field 'tvApply'");
    view = finder.findRequiredView(source, R.id.tv_race_detail_submit, "field 'tvSubmit'");
    target.tvSubmit = finder.<TextView>castView(view, R.id.tv_race_detail_submit, "field 'tvSubmit'");
    // This view is looked up only to receive a listener; no field keeps it, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_race_detail_qualification, "method 'clickQualification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickQualification();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_race_detail_bonus_distribution, "method 'clickBonusDistribution'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBonusDistribution();
      }
    });
    // The fragment's clickDateText just forwards to clickDate, so tapping this label or the date
    // itself opens the same screen.
    view = finder.findRequiredView(source, R.id.tv_race_detail_date_text, "method 'clickDateText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickDateText();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_apply, "method 'clickApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickApply();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_group, "method 'clickGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickGroup();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_result, "method 'clickResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickResult();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_detail_report, "method 'clickReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickReport();
      }
    });
  }

  /**
   * Only the twelve view fields are nulled, dropping the fragment's hold on the old view tree; the
   * listeners set in bind stay on the views and still capture the target.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvType = null;
    target.tvTrackType = null;
    target.tvHorseSort = null;
    target.tvBonus = null;
    target.tvRacecourse = null;
    target.tvPlace = null;
    target.tvDate = null;
    target.expandableTextView = null;
    target.llayoutApply = null;
    target.tvApply = null;
    target.tvSubmit = null;
  }
}
