/*
 * Binds RaceApplyActivity's views from a view source. bind finds each required view by resource id
 * and casts it into the activity's package-visible fields. It also attaches click listeners that
 * forward to the activity's click methods, and unbind clears the fields again. bind has to run
 * after the layout holding these ids is set and before the activity reads any of the fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class RaceApplyActivity$$ViewBinder<T extends RaceApplyActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws, naming the field or method from its description string, when an id is
   * missing, and castView throws when the view's type does not fit the field. So a layout change
   * that drops or retypes one of these ids makes the whole bind fail rather than leaving one field
   * null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_race_apply_horse, "field 'tvHorse'");
    target.tvHorse = finder.castView(view, R.id.tv_race_apply_horse, "field 'tvHorse'");
    view = finder.findRequiredView(source, R.id.tv_race_apply_jockey, "field 'tvJockey'");
    target.tvJockey = finder.castView(view, R.id.tv_race_apply_jockey, "field 'tvJockey'");
    view = finder.findRequiredView(source, R.id.tv_race_apply_trainer, "field 'tvTrainer'");
    target.tvTrainer = finder.castView(view, R.id.tv_race_apply_trainer, "field 'tvTrainer'");
    view = finder.findRequiredView(source, R.id.iv_race_apply_coat, "field 'ivCoat'");
    target.ivCoat = finder.castView(view, R.id.iv_race_apply_coat, "field 'ivCoat'");
    view = finder.findRequiredView(source, R.id.tv_race_apply_suit, "field 'tvSuit'");
    target.tvSuit = finder.castView(view, R.id.tv_race_apply_suit, "field 'tvSuit'");
    view = finder.findRequiredView(source, R.id.tv_race_apply_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_race_apply_title, "field 'tvTitle'");
    // DebouncingOnClickListener drops further clicks on this or any other debounced view until the
    // current click has been handled, so a quick double tap opens one chooser screen, not two.
    view = finder.findRequiredView(source, R.id.rlayout_race_apply_horse, "method 'clickHorse'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickHorse();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_apply_jockey, "method 'clickJockey'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJockey();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_apply_trainer, "method 'clickTrainer'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrainer();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_apply_coat, "method 'clickCoat'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickCoat();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_race_apply_suit, "method 'clickSuit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickSuit();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_race_apply_back, "method 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // The same debouncing keeps a quick double tap from calling the presenter's submit twice in a
    // row.
    view = finder.findRequiredView(source, R.id.tv_race_apply_submit, "method 'submit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit();
      }
    });
  }

  /**
   * Only the six view fields are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.tvHorse = null;
    target.tvJockey = null;
    target.tvTrainer = null;
    target.ivCoat = null;
    target.tvSuit = null;
    target.tvTitle = null;
  }
}
