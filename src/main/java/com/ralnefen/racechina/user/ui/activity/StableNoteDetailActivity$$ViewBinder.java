/*
 * Connects StableNoteDetailActivity to its layout. bind finds six views by id and casts each into
 * the matching activity field, and gives the back icon a debounced click listener that calls
 * back(). The four iv fields and tvHorseCheck are declared as TextView in the activity, so those
 * ids must be text views for the casts to succeed. unbind nulls all six fields but leaves the
 * listener on its view.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class StableNoteDetailActivity$$ViewBinder<T extends StableNoteDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing any of these ids stops binding with an
    // exception. The message carries the quoted field or method name.
    view = finder.findRequiredView(source, R.id.tv_stable_note_detail_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_stable_note_detail_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.iv_stable_note_detail_horse_check, "field 'ivHorseCheck'");
    target.ivHorseCheck = finder.castView(view, R.id.iv_stable_note_detail_horse_check, "field 'ivHorseCheck'");
    view = finder.findRequiredView(source, R.id.iv_stable_note_detail_equipment_check, "field 'ivEquipmentCheck'");
    target.ivEquipmentCheck = finder.castView(view, R.id.iv_stable_note_detail_equipment_check, "field 'ivEquipmentCheck'");
    view = finder.findRequiredView(source, R.id.iv_stable_note_detail_source_check, "field 'ivSourceCheck'");
    target.ivSourceCheck = finder.castView(view, R.id.iv_stable_note_detail_source_check, "field 'ivSourceCheck'");
    view = finder.findRequiredView(source, R.id.iv_stable_note_detail_security_check, "field 'ivSecurityCheck'");
    target.ivSecurityCheck = finder.castView(view, R.id.iv_stable_note_detail_security_check, "field 'ivSecurityCheck'");
    view = finder.findRequiredView(source, R.id.tv_stable_note_detail_horse_check, "field 'tvHorseCheck'");
    target.tvHorseCheck = finder.castView(view, R.id.tv_stable_note_detail_horse_check, "field 'tvHorseCheck'");
    // DebouncingOnClickListener passes only one click through at a time, so rapid taps on back
    // call back() once.
    view = finder.findRequiredView(source, R.id.iv_stable_note_detail_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDate = null;
    target.ivHorseCheck = null;
    target.ivEquipmentCheck = null;
    target.ivSourceCheck = null;
    target.ivSecurityCheck = null;
    target.tvHorseCheck = null;
  }
}
