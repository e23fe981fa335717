/*
 * Copies the race list and its pull-to-refresh layout from an inflated fragment view into the
 * fragment's package-private fields, and the finder fails if either id is missing. unbind sets
 * both fields to null so the fragment stops holding destroyed views.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.ralnefen.racechina.R;

public class RaceFragment$$ViewBinder<T extends RaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_race, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_race, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_race, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_race, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
