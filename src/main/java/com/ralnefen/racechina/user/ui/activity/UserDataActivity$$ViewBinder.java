/*
 * Connects an activity's views to its fields and click handlers. It looks up every view by id in
 * the given source, fails with the quoted description if a required view is absent, and casts each
 * to its field's type. It then attaches one tap listener per control, each forwarding to a
 * no-argument method on the target. Six view fields are assigned, nine views get listeners, and
 * the icon image gets both. unbind later drops the six field references but leaves the listeners
 * on the views.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class UserDataActivity$$ViewBinder<T extends UserDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same icon view is needed twice, once as the ivIcon field and once for the clickIcon tap,
    // so it is kept in the local variable rather than looked up again.
    view = finder.findRequiredView(source, R.id.iv_userdata_icon, "field 'ivIcon' and method 'clickIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_userdata_icon, "field 'ivIcon'");
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick call, so a
    // double tap does not open two dialogs or start two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickIcon();
      }
    });
    // These five text views only show values; taps are caught on the surrounding rows bound below,
    // so the whole row acts as the touch target.
    target.tvNickname = finder.castView(finder.findRequiredView(source, R.id.tv_userdata_nickname, "field 'tvNickname'"), R.id.tv_userdata_nickname, "field 'tvNickname'");
    target.tvGender = finder.castView(finder.findRequiredView(source, R.id.tv_userdata_gender, "field 'tvGender'"), R.id.tv_userdata_gender, "field 'tvGender'");
    target.tvAge = finder.castView(finder.findRequiredView(source, R.id.tv_userdata_age, "field 'tvAge'"), R.id.tv_userdata_age, "field 'tvAge'");
    target.tvHeight = finder.castView(finder.findRequiredView(source, R.id.tv_userdata_height, "field 'tvHeight'"), R.id.tv_userdata_height, "field 'tvHeight'");
    target.tvWeight = finder.castView(finder.findRequiredView(source, R.id.tv_userdata_weight, "field 'tvWeight'"), R.id.tv_userdata_weight, "field 'tvWeight'");
    // The view local is reused for each row, because after setOnClickListener only the listener
    // needs the view.
    view = finder.findRequiredView(source, R.id.rlayout_userdata_nickname, "method 'clickNickname'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickNickname();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_userdata_gender, "method 'clickGender'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGender();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_userdata_age, "method 'clickAge'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAge();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_userdata_height, "method 'clickHeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.rlayout_userdata_weight, "method 'clickWeight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWeight();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_userdata_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_userdata_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_userdata_logout, "method 'logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logout();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are cleared, so the target stops holding them; click listeners
    // set in bind stay attached to their views.
    target.ivIcon = null;
    target.tvNickname = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvHeight = null;
    target.tvWeight = null;
  }
}
