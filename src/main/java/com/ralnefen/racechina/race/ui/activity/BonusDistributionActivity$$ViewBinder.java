/*
 * Assigns BonusDistributionActivity's total bonus text and list views by id and connects the back
 * image to back through a debouncing listener that drops repeated quick taps. A missing view makes
 * bind fail with the given description. unbind clears the two fields and leaves the listener in
 * place.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

// Generated code from Butter Knife. Do not modify!
public class BonusDistributionActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.BonusDistributionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bonus_distribution_bonus, "field 'tvBonus'");
    target.tvBonus = finder.castView(view, R.id.tv_bonus_distribution_bonus, "field 'tvBonus'");
    view = finder.findRequiredView(source, R.id.recyclerview_bonus_distribution, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_bonus_distribution, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_bonus_distribution_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvBonus = null;
    target.recyclerView = null;
  }
}
