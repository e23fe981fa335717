/*
 * Looks up MyApplyActivity's four views by id, stores them in its fields, and wires the add view
 * to apply and the back view to back. unbind clears the four stored fields.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class MyApplyActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.MyApplyActivity> implements ButterKnife.ViewBinder<T> {
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
		// Every lookup is required, so a layout without one of these ids fails binding with the
		// quoted field name.
		view = finder.findRequiredView(source, R.id.recyclerview_my_apply, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerview_my_apply, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.llayout_my_apply_tip, "field 'llayoutTip'");
		target.llayoutTip = finder.castView(view, R.id.llayout_my_apply_tip, "field 'llayoutTip'");
		view = finder.findRequiredView(source, R.id.tv_my_apply_title, "field 'tvTitle'");
		target.tvTitle = finder.castView(view, R.id.tv_my_apply_title, "field 'tvTitle'");
		// The add view is both tvAdd and the only trigger of apply, so hiding tvAdd also removes
		// the way into apply.
		view = finder.findRequiredView(source, R.id.iv_my_apply_add, "field 'tvAdd' and method 'apply'");
		target.tvAdd = finder.castView(view, R.id.iv_my_apply_add, "field 'tvAdd'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView
			) {
				target.apply();
			}
		});
		// The back view only gets a listener and is not stored.
		view = finder.findRequiredView(source, R.id.iv_my_apply_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView
			) {
				target.back();
			}
		});
		}

		@Override
		public void unbind(T target) {
			// Only the stored fields are cleared; listeners stay on the views.
			target.recyclerView = null;
			target.llayoutTip = null;
			target.tvTitle = null;
			target.tvAdd = null;
		}
	}
