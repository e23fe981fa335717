/*
 * Binds FavoriteActivity's views and click handlers to the inflated layout. bind looks up each
 * view by id through the Finder and stores eight of them in the activity's package-visible fields,
 * casting the text, refresh and list views. It attaches click listeners to four more views, which
 * call the activity's clickRace, clickRaceHorse, clickJockey and back. unbind clears the eight
 * stored fields but leaves the listeners in place.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class FavoriteActivity$$ViewBinder<T extends com.ralnefen.racechina.user.ui.activity.FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_favorite_race, "field 'tvRace'");
    target.tvRace = finder.castView(view, R.id.tv_favorite_race, "field 'tvRace'");
    view = finder.findRequiredView(source, R.id.tv_favorite_horse, "field 'tvHorse'");
    target.tvHorse = finder.castView(view, R.id.tv_favorite_horse, "field 'tvHorse'");
    view = finder.findRequiredView(source, R.id.tv_favorite_jockey, "field 'tvJockey'");
    target.tvJockey = finder.castView(view, R.id.tv_favorite_jockey, "field 'tvJockey'");
    view = finder.findRequiredView(source, R.id.line_favorite_race, "field 'lineRace'");
    // The three underline views are kept as plain View, so they are stored without a cast.
    target.lineRace = view;
    view = finder.findRequiredView(source, R.id.line_favorite_horse, "field 'lineHorse'");
    target.lineHorse = view;
    view = finder.findRequiredView(source, R.id.line_favorite_jockey, "field 'lineJockey'");
    target.lineJockey = view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_favorite, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_favorite, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_favorite, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_favorite, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rlayout_favorite_race, "method 'clickRace'");
    // DebouncingOnClickListener drops clicks that arrive right after an accepted one, so a quick
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRace();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_favorite_horse, "method 'clickRaceHorse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickRaceHorse();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_favorite_jockey, "method 'clickJockey'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.clickJockey();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_favorite_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the activity's view fields are null; the activity's delayed list updates test
    // swipeRefreshLayout for null to notice this.
    target.tvRace = null;
    target.tvHorse = null;
    target.tvJockey = null;
    target.lineRace = null;
    target.lineHorse = null;
    target.lineJockey = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
  }
}
