/*
 * Connects the stable screen's layout to its activity. bind looks up views by id, stores six of
 * them in the activity's package-private fields, and wires seven click targets to activity
 * methods. unbind clears those fields again. Every lookup goes through the ButterKnife Finder, so
 * the same code serves whatever source object it is given. If a required view is missing from the
 * source, findRequiredView throws, and the quoted description in the message names the field or
 * method that needed it.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ralnefen.racechina.R;

public class TrainerStableActivity$$ViewBinder<T extends TrainerStableActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One lookup feeds both the field and the click handler, so the description names both
        // uses, and a missing view reports each of them.
        view = finder.findRequiredView(source, R.id.rlayout_trainer_stable_img, "field 'rlayoutImg' and method 'clickImg'");
        target.rlayoutImg = finder.castView(view, R.id.rlayout_trainer_stable_img, "field 'rlayoutImg'");
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a quick double tap calls clickImg once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickImg();
            }
        });

        // Display-only views are found and cast in one expression, because nothing else here needs
        // the raw view.
        target.ivImg = finder.castView(finder.findRequiredView(source, R.id.iv_trainer_stable_img, "field 'ivImg'"), R.id.iv_trainer_stable_img, "field 'ivImg'");

        view = finder.findRequiredView(source, R.id.llayout_trainer_stable_add, "field 'llayoutAdd' and method 'addImg'");
        target.llayoutAdd = finder.castView(view, R.id.llayout_trainer_stable_add, "field 'llayoutAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addImg();
            }
        });


        view = finder.findRequiredView(source, R.id.tv_trainer_stable_racecourse, "field 'tvRaceCourse' and method 'clickRaceCourse'");
        target.tvRaceCourse = finder.castView(view, R.id.tv_trainer_stable_racecourse, "field 'tvRaceCourse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickRaceCourse();
            }
        });

        target.recyclerViewJockey = finder.castView(finder.findRequiredView(source, R.id.recyclerview_trainer_stable_jockey, "field 'recyclerViewJockey'"), R.id.recyclerview_trainer_stable_jockey, "field 'recyclerViewJockey'");
        target.recyclerViewHorse = finder.castView(finder.findRequiredView(source, R.id.recyclerview_trainer_stable_horse, "field 'recyclerViewHorse'"), R.id.recyclerview_trainer_stable_horse, "field 'recyclerViewHorse'");

        // The four remaining buttons are never stored in fields; only their listeners are
        // attached, so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.iv_trainer_stable_save, "method 'save'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.save();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_trainer_stable_add_jockey, "method 'addJockey'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addJockey();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_trainer_stable_add_horse, "method 'addHorse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addHorse();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_trainer_stable_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Resets exactly the six fields that bind assigned; the click listeners set in bind stay
        // attached to their views.
        target.rlayoutImg = null;
        target.ivImg = null;
        target.llayoutAdd = null;
        target.tvRaceCourse = null;
        target.recyclerViewJockey = null;
        target.recyclerViewHorse = null;
    }
}
