/*
 * Connects AddCommentActivity's annotated fields and click handlers to the views of its layout.
 * bind looks each view up by id and fails with the given description if the view is missing. It
 * assigns the comment button and input to the activity's fields, and routes clicks on the button
 * and on the cancel text to addComment and cancel through debouncing listeners that drop quick
 * repeated taps. unbind clears only the two fields, so the listeners stay on the views.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

// Generated code from Butter Knife. Do not modify!
public class AddCommentActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.AddCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_add_comment, "field 'btnComment' and method 'addComment'");
    target.btnComment = finder.castView(view, R.id.btn_add_comment, "field 'btnComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.addComment();
      }
    });
    view = finder.findRequiredView(source, R.id.edt_add_comment, "field 'edtComment'");
    target.edtComment = finder.castView(view, R.id.edt_add_comment, "field 'edtComment'");
    view = finder.findRequiredView(source, R.id.tv_add_comment_cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    target.btnComment = null;
    target.edtComment = null;
  }
}
