/*
 * Connects ColorCoatActivity to its layout. bind stores the two tab underline views and the grid
 * in the activity's fields. It also routes the back icon and the two tab rows to back(),
 * clickPublic() and clickPrivate(). The underline fields are plain View, so they are stored
 * without a cast. unbind nulls those three fields and leaves the listeners on their views.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class ColorCoatActivity$$ViewBinder<T extends ColorCoatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.line_color_coat_public, "field 'linePublic'");
    // The underline field is typed View, so the found view needs no castView.
    target.linePublic = view;
    view = finder.findRequiredView(source, R.id.line_color_coat_private, "field 'linePrivate'");
    target.linePrivate = view;
    view = finder.findRequiredView(source, R.id.recyclerview_color_coat, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview_color_coat, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.iv_color_coat_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Each tab row gets its own debounced listener, so a quick double tap on a tab handles the
    // switch once.
    view = finder.findRequiredView(source, R.id.rlayout_color_coat_public, "method 'clickPublic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPublic();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_color_coat_private, "method 'clickPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivate();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.linePublic = null;
    target.linePrivate = null;
    target.recyclerView = null;
  }
}
