/*
 * Copies four views of the schedule layout into the fragment's fields and connects a click on the
 * year label to clickYear through a debouncing listener, which ignores a click that comes too soon
 * after another. The finder fails if any of these ids is missing. unbind clears the four fields
 * but leaves the click listener on the year view.
 */
package com.ralnefen.racechina.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ScheduleFragment$$ViewBinder<T extends ScheduleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_schedule_year, "field 'tvYear' and method 'clickYear'");
    target.tvYear = finder.castView(view, R.id.tv_schedule_year, "field 'tvYear'");
    // The listener captures target, so every click on this view calls the bound fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickYear();
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview_schedule, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_schedule, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout_schedule, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout_schedule, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.llayout_schedule_tip, "field 'llayoutSchedule'");
    target.llayoutSchedule = finder.castView(view, R.id.llayout_schedule_tip, "field 'llayoutSchedule'");
  }

  @Override
  public void unbind(T target) {
    target.tvYear = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.llayoutSchedule = null;
  }
}
