/*
 * Connects RaceReportActivity's six view fields and its back() handler to views looked up by id in
 * the given source. bind resolves each id, casts the view to the field's type and stores it, then
 * attaches a click listener to the back button; unbind nulls the same six fields so the activity
 * no longer holds them.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceReportActivity$$ViewBinder<T extends RaceReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in source,
    // so every id listed here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.rlayout_race_report, "field 'rlayoutReport'");
    target.rlayoutReport = finder.castView(view, R.id.rlayout_race_report, "field 'rlayoutReport'");
    view = finder.findRequiredView(source, R.id.tv_race_report_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_race_report_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_race_report_site, "field 'tvSite'");
    target.tvSite = finder.castView(view, R.id.tv_race_report_site, "field 'tvSite'");
    view = finder.findRequiredView(source, R.id.tv_race_report_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_race_report_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_race_report_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_race_report_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llayout_race_report_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_race_report_tip, "field 'llayoutTip'");
    // The back view is not stored, only given a listener; the debouncing listener ignores clicks
    // that follow too quickly, so a double tap calls back() once.
    view = finder.findRequiredView(source, R.id.iv_race_report_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlayoutReport = null;
    target.tvDate = null;
    target.tvSite = null;
    target.tvStatus = null;
    target.tvContent = null;
    target.llayoutTip = null;
  }
}
