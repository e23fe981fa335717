/*
 * Connects the views of the user screen's layout to a UserFragment. bind looks up each view by
 * resource id in the given source, stores ten of them in the fragment's fields, and attaches click
 * listeners that forward to fifteen of its handler methods. The avatar and the owner label get
 * both a field and a handler, while the remaining clickable rows are only looked up and never
 * stored. unbind clears the same ten fields again. Because bind writes fields and calls handlers
 * directly on the target, all of them must stay non-private and in the same package, and every id
 * must exist in the inflated layout.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

/**
 * The type bound is UserFragment or a subclass of it, so any subtype that keeps these field and
 * method names can use this binder.
 */
public class UserFragment$$ViewBinder<T extends com.ralnefen.racechina.home.ui.fragment.UserFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception naming the field or method from its description string
   * when the id is absent, and castView reports a wrong view type the same way. A layout change
   * that drops or retypes one of these views therefore fails at bind time instead of leaving a
   * null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvOwnerRaceHorseNumber = finder.castView(finder.findRequiredView(source, R.id.tv_user_owner_race_horse_number, "field 'tvOwnerRaceHorseNumber'"), R.id.tv_user_owner_race_horse_number, "field 'tvOwnerRaceHorseNumber'");
    target.tvJockeyRaceHorseNumber = finder.castView(finder.findRequiredView(source, R.id.tv_user_jockey_race_horse_number, "field 'tvJockeyRaceHorseNumber'"), R.id.tv_user_jockey_race_horse_number, "field 'tvJockeyRaceHorseNumber'");
    // One local is reused for every view that also gets a click listener, because each listener is
    // attached right after its own lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivIcon' and method 'clickIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_user_icon, "field 'ivIcon'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on the
    // avatar does not start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickIcon();
      }
    });
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_user_nickname, "field 'tvNickname'"), R.id.tv_user_nickname, "field 'tvNickname'");
    // The owner label is stored so its visibility can be switched, and it is also clickable,
    // leading to clickOwner.
    view = finder.findRequiredView(source, R.id.tv_user_owner, "field 'tvOwner' and method 'clickOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_user_owner, "field 'tvOwner'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOwner();
      }
    });
    target.tvJockey = finder.castView(finder.findRequiredView(source, R.id.tv_user_jockey, "field 'tvJockey'"), R.id.tv_user_jockey, "field 'tvJockey'");
    target.tvTrainer = finder.castView(finder.findRequiredView(source, R.id.tv_user_trainer, "field 'tvTrainer'"), R.id.tv_user_trainer, "field 'tvTrainer'");
    target.llayoutOwner = finder.castView(finder.findRequiredView(source, R.id.llayout_user_owner, "field 'llayoutOwner'"), R.id.llayout_user_owner, "field 'llayoutOwner'");
    target.llayoutJockey = finder.castView(finder.findRequiredView(source, R.id.llayout_user_jockey, "field 'llayoutJockey'"), R.id.llayout_user_jockey, "field 'llayoutJockey'");
    target.llayoutTrainer = finder.castView(finder.findRequiredView(source, R.id.llayout_user_trainer, "field 'llayoutTrainer'"), R.id.llayout_user_trainer, "field 'llayoutTrainer'");
    // This row and the ones below are looked up only to attach listeners; the fragment keeps no
    // field for them, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rlayout_user_authentication, "method 'clickAuthentication'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAuthentication();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_msg, "method 'clickMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickMsg();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_favorite, "method 'clickFavorite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_owner_race_horse, "method 'clickOwnerRaceHorse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOwnerRaceHorse();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_owner_race, "method 'clickOwnerRace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOwnerRace();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_owner_stable, "method 'clickOwnerStable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickOwnerStable();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_jockey_race_horse, "method 'clickJockeyRaceHorse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJockeyRaceHorse();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_jockey_race, "method 'clickJockeyRace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJockeyRace();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_jockey_race_result, "method 'clickJockeyRaceResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJockeyRaceResult();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_jockey_log, "method 'clickJockeyLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickJockeyLog();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_trainer_log, "method 'clickTrainerLog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrainerLog();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_trainer_stable, "method 'clickTrainerStable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrainerStable();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_user_trainer_info, "method 'clickTrainerInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickTrainerInfo();
      }
    });
  }

  /**
   * Sets back to null exactly the ten fields that bind assigned, so the fragment drops its
   * references to the old view tree. Any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.tvOwnerRaceHorseNumber = null;
    target.tvJockeyRaceHorseNumber = null;
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvOwner = null;
    target.tvJockey = null;
    target.tvTrainer = null;
    target.llayoutOwner = null;
    target.llayoutJockey = null;
    target.llayoutTrainer = null;
  }
}
