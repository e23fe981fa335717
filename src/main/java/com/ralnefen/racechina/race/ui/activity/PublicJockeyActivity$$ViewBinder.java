/*
 * Binds the jockey list screen's views by id into the activity's fields and wires the back icon to
 * back(). unbind clears the same three fields, so later code can check them for null.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class PublicJockeyActivity$$ViewBinder<T extends PublicJockeyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks this id, findRequiredView fails at once with the quoted field
    // description, so a renamed id shows up at bind time rather than as a null field.
    view = finder.findRequiredView(source, R.id.recyclerview_public_jockey, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_public_jockey, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.llayout_public_jockey_tip, "field 'llayoutTip'");
    target.llayoutTip = finder.castView(view, R.id.llayout_public_jockey_tip, "field 'llayoutTip'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_public_jockey, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_public_jockey, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_public_jockey_back, "method 'back'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.llayoutTip = null;
    target.swipeRefreshLayout = null;
  }
}
