/*
 * Connects the stable-note screen's views to its fields and click handlers through ButterKnife.
 * bind looks up each view by resource id in the given source and casts it into the matching field
 * of the target. For the six yes/no views and the back and save views, it also attaches a click
 * listener that calls the target's handler method. unbind later clears the eight fields it filled.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

/**
 * The bound T lets one binder serve the activity and its subclasses. Fields are written directly,
 * so they must stay non-private and in this package.
 */
public class AddStableNoteActivity$$ViewBinder<T extends AddStableNoteActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each block assigns it, then casts it, attaches a
    // listener, or both, before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field or method in that error, so renaming a field, method or id means updating that text
    // too.
    view = finder.findRequiredView(source, R.id.tv_add_stable_note_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_add_stable_note_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.llayout_add_stable_note_horse_check, "field 'llayoutHorse'");
    target.llayoutHorse = finder.castView(view, R.id.llayout_add_stable_note_horse_check, "field 'llayoutHorse'");
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_equipment_check_yes, "field 'ivEquipmentCheckYes' and method 'clickEquipmentCheckYes'");
    target.ivEquipmentCheckYes = finder.castView(view, R.id.iv_add_stable_note_equipment_check_yes, "field 'ivEquipmentCheckYes'");
    // DebouncingOnClickListener suppresses rapid repeat taps. The clicked view p0 is ignored
    // because the handler takes no arguments.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickEquipmentCheckYes(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_equipment_check_no, "field 'ivEquipmentCheckNo' and method 'clickEquipmentCheckNo'");
    target.ivEquipmentCheckNo = finder.castView(view, R.id.iv_add_stable_note_equipment_check_no, "field 'ivEquipmentCheckNo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickEquipmentCheckNo(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_source_check_yes, "field 'ivSourceCheckYes' and method 'clickSourceCheckYes'");
    target.ivSourceCheckYes = finder.castView(view, R.id.iv_add_stable_note_source_check_yes, "field 'ivSourceCheckYes'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickSourceCheckYes(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_source_check_no, "field 'ivSourceCheckNo' and method 'clickSourceCheckNo'");
    target.ivSourceCheckNo = finder.castView(view, R.id.iv_add_stable_note_source_check_no, "field 'ivSourceCheckNo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickSourceCheckNo(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_security_check_yes, "field 'ivSecurityCheckYes' and method 'clickSecurityCheckYes'");
    target.ivSecurityCheckYes = finder.castView(view, R.id.iv_add_stable_note_security_check_yes, "field 'ivSecurityCheckYes'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickSecurityCheckYes(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_security_check_no, "field 'ivSecurityCheckNo' and method 'clickSecurityCheckNo'");
    target.ivSecurityCheckNo = finder.castView(view, R.id.iv_add_stable_note_security_check_no, "field 'ivSecurityCheckNo'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickSecurityCheckNo(
        );
      }
    });
    // The back and save views have no fields, only listeners, so unbind has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_back, "method 'back'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.back(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add_stable_note_save, "method 'save'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.save(
        );
      }
    });
  }

  /**
   * Nulls the eight view fields so the target no longer refers to them. The listeners set in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.llayoutHorse = null;
    target.ivEquipmentCheckYes = null;
    target.ivEquipmentCheckNo = null;
    target.ivSourceCheckYes = null;
    target.ivSourceCheckNo = null;
    target.ivSecurityCheckYes = null;
    target.ivSecurityCheckNo = null;
  }
}
