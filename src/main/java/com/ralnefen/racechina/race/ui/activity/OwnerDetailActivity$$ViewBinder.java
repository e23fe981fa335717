/*
 * Binds the owner detail screen's icon, name and horse list to OwnerDetailActivity's fields, and
 * sends a tap on the back icon to back() through a DebouncingOnClickListener. Each id is found
 * with findRequiredView and cast with castView. unbind clears only the three fields and leaves the
 * back listener in place.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class OwnerDetailActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.OwnerDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_owner_detail_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_owner_detail_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_owner_detail_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_owner_detail_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.recyclerview_owner_detail, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_owner_detail, "field 'recyclerView'");
    // The back icon is used only for its click, so no field holds it.
    view = finder.findRequiredView(source, R.id.iv_owner_detail_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.recyclerView = null;
  }
}
