/*
 * Connects the AuthenticationActivity layout to the activity's fields and click handlers. bind
 * looks up each view by resource id in source, casts it into the matching field, and attaches
 * debounced click listeners that call clickOwner, clickJockey, clickTrainer and back. unbind
 * clears the nine view fields again. The activity's fields must stay non-private and in this
 * package for these direct assignments to compile.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class AuthenticationActivity$$ViewBinder<T extends AuthenticationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for the four clickable views; each listener captures target, not this variable,
        // so reassigning it is harmless.
        View view;
        // findRequiredView throws instead of returning null when the id is absent; the description
        // string only names the field and method for that error message.
        view = (View) finder.findRequiredView(source, R.id.rlayout_authentication_owner, "field 'rlayoutOwner' and method 'clickOwner'");
        target.rlayoutOwner = (RelativeLayout) finder.castView(view, R.id.rlayout_authentication_owner, "field 'rlayoutOwner'");
        // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap on the row
        // reaches clickOwner once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickOwner();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlayout_authentication_jockey, "field 'rlayoutJockey' and method 'clickJockey'");
        target.rlayoutJockey = (RelativeLayout) finder.castView(view, R.id.rlayout_authentication_jockey, "field 'rlayoutJockey'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickJockey();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rlayout_authentication_trainer, "field 'rlayoutTrainer' and method 'clickTrainer'");
        target.rlayoutTrainer = (RelativeLayout) finder.castView(view, R.id.rlayout_authentication_trainer, "field 'rlayoutTrainer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTrainer();
            }
        });
        // The six status labels get no listeners; the activity's updateUI writes their text,
        // background and visibility.
        target.tvOwnerStatus1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_owner_status1, "field 'tvOwnerStatus1'"), R.id.tv_authentication_owner_status1, "field 'tvOwnerStatus1'");
        target.tvOwnerStatus2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_owner_status2, "field 'tvOwnerStatus2'"), R.id.tv_authentication_owner_status2, "field 'tvOwnerStatus2'");
        target.tvJockeyStatus1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_jockey_status1, "field 'tvJockeyStatus1'"), R.id.tv_authentication_jockey_status1, "field 'tvJockeyStatus1'");
        target.tvJockeyStatus2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_jockey_status2, "field 'tvJockeyStatus2'"), R.id.tv_authentication_jockey_status2, "field 'tvJockeyStatus2'");
        target.tvTrainerStatus1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_trainer_status1, "field 'tvTrainerStatus1'"), R.id.tv_authentication_trainer_status1, "field 'tvTrainerStatus1'");
        target.tvTrainerStatus2 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_authentication_trainer_status2, "field 'tvTrainerStatus2'"), R.id.tv_authentication_trainer_status2, "field 'tvTrainerStatus2'");
        // The back icon has no field, so it is looked up only to attach the listener, and unbind
        // has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.iv_authentication_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
    // Only the field references are dropped; the listeners attached in bind stay on the views and
    // still hold target.
    target.rlayoutOwner = null;
    target.rlayoutJockey = null;
    target.rlayoutTrainer = null;
    target.tvOwnerStatus1 = null;
    target.tvOwnerStatus2 = null;
    target.tvJockeyStatus1 = null;
    target.tvJockeyStatus2 = null;
    target.tvTrainerStatus1 = null;
    target.tvTrainerStatus2 = null;
    }
}
