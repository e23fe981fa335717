/*
 * Assigns AnnouncementActivity's list and empty-state tip views by id and connects the back image
 * to back through a debouncing listener. Each lookup fails with the given description when the
 * view is missing from the layout. unbind nulls the two fields but leaves the click listener on
 * the view.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

// Generated code from Butter Knife. Do not modify!
public class AnnouncementActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.AnnouncementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_announcement, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_announcement, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_announcement_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_announcement_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.iv_announcement_back, "method 'back'");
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
    target.recyclerView = null;
    target.llayoutTip = null;
  }
}
