/*
 * Wires the add-jockey-log screen's views into the activity's fields and sends taps to its handler
 * methods. bind finds each view by id in the source and casts it into the matching field. For the
 * six tappable views it also attaches a debounced listener that calls the handler on the same
 * target. unbind clears only the seven view fields. bind must run after the layout is set, because
 * every lookup is required and fails when its id is absent.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class AddJockeyLogActivity$$ViewBinder<T extends AddJockeyLogActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each description string is used only in the error raised when an id is missing from the layout
   * or the view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvDate = finder.castView(finder.findRequiredView(source, R.id.tv_add_jockey_log_date, "field 'tvDate'"), R.id.tv_add_jockey_log_date, "field 'tvDate'");
    View view;
    // One lookup serves both the field and the click listener, so the view is kept in a local and
    // reused.
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_check_yes, "field 'ivCheckYes' and method 'clickCheckYes'");
    target.ivCheckYes = finder.castView(view, R.id.iv_add_jockey_log_check_yes, "field 'ivCheckYes'");
    // The debouncing listener drops a repeat tap that arrives before the earlier one has been
    // handled, so a double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCheckYes();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_check_no, "field 'ivCheckNo' and method 'clickCheckNo'");
    target.ivCheckNo = finder.castView(view, R.id.iv_add_jockey_log_check_no, "field 'ivCheckNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickCheckNo();
      }
    });
    target.llayoutHorse = finder.castView(finder.findRequiredView(source, R.id.llayout_add_jockey_log_horse, "field 'llayoutHorse'"), R.id.llayout_add_jockey_log_horse, "field 'llayoutHorse'");
    target.llayoutTrain = finder.castView(finder.findRequiredView(source, R.id.llayout_add_jockey_log_train, "field 'llayoutTrain'"), R.id.llayout_add_jockey_log_train, "field 'llayoutTrain'");
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_maintain_yes, "field 'ivMaintainYes' and method 'clickMaintainYes'");
    target.ivMaintainYes = finder.castView(view, R.id.iv_add_jockey_log_maintain_yes, "field 'ivMaintainYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickMaintainYes();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_maintain_no, "field 'ivMaintainNo' and method 'clickMaintainNo'");
    target.ivMaintainNo = finder.castView(view, R.id.iv_add_jockey_log_maintain_no, "field 'ivMaintainNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickMaintainNo();
      }
    });
    // Back and save are click-only, so no field holds them and unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_jockey_log_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.save();
      }
    });
  }

  /**
   * Nulling the fields lets the activity drop its view references, while the listeners set in bind
   * stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.ivCheckYes = null;
    target.ivCheckNo = null;
    target.llayoutHorse = null;
    target.llayoutTrain = null;
    target.ivMaintainYes = null;
    target.ivMaintainNo = null;
  }
}
