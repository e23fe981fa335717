/*
 * Binds JockeyDetailActivity's view fields to views found by id in the given source, and routes
 * taps on two of those views to its clickLove and back methods. unbind sets the stored fields back
 * to null.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class JockeyDetailActivity$$ViewBinder<T extends com.ralnefen.racechina.race.ui.activity.JockeyDetailActivity> implements ButterKnife.ViewBinder<T> {
		@Override
		public void bind(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
		// findRequiredView fails with the quoted description if the id is absent, so a layout
		// without any of these ids stops binding. castView then gives the found view the type of
		// the target field.
		view = finder.findRequiredView(source, R.id.iv_jockey_detail_icon, "field 'ivIcon'");
		target.ivIcon = finder.castView(view, R.id.iv_jockey_detail_icon, "field 'ivIcon'");
		view = finder.findRequiredView(source, R.id.tv_jockey_detail_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_jockey_detail_name, "field 'tvName'");
		view = finder.findRequiredView(source, R.id.tv_jockey_detail_level, "field 'tvLevel'");
		target.tvLevel = finder.castView(view, R.id.tv_jockey_detail_level, "field 'tvLevel'");
		view = finder.findRequiredView(source, R.id.tv_jockey_detail_race_number, "field 'tvRaceNumber'");
		target.tvRaceNumber = finder.castView(view, R.id.tv_jockey_detail_race_number, "field 'tvRaceNumber'");
		view = finder.findRequiredView(source, R.id.tv_jockey_detail_bonus, "field 'tvBonus'");
		target.tvBonus = finder.castView(view, R.id.tv_jockey_detail_bonus, "field 'tvBonus'");
		view = finder.findRequiredView(source, R.id.recyclerview_jockey_detail, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerview_jockey_detail, "field 'recyclerView'");
		// One view serves as both the tvLove field and the clickLove trigger, so the same
		// reference gets the listener before view is reassigned.
		view = finder.findRequiredView(source, R.id.iv_jockey_detail_love, "field 'tvLove' and method 'clickLove'");
		target.tvLove = finder.castView(view, R.id.iv_jockey_detail_love, "field 'tvLove'");
		// DebouncingOnClickListener drops taps that follow each other too quickly, so a fast
		// double tap reaches clickLove only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
				android.view.View clickedView
			) {
				target.clickLove();
			}
		});
		// The back view is only given a listener and is kept in no field, so unbind has nothing to
		// clear for it.
		view = finder.findRequiredView(source, R.id.iv_jockey_detail_back, "method 'back'");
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
			// Only the stored references are cleared; the click listeners set in bind stay on the
			// views.
			target.ivIcon = null;
			target.tvName = null;
			target.tvLevel = null;
			target.tvRaceNumber = null;
			target.tvBonus = null;
			target.recyclerView = null;
			target.tvLove = null;
		}
	}
