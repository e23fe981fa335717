/*
 * Shows one race horse passed in the intent and lets the signed-in user follow or unfollow it.
 * onCreate fills the views from the parcelled RaceHorse. isLoved then looks up a Favorite record
 * linking the current user to the horse, sets the isLoved flag and shows the love view. clickLove
 * sends a user who is not signed in to SignActivity; otherwise it disables the love view and
 * creates or deletes the Favorite record. The callbacks then update the flag, icon and colour and
 * enable the view again.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;

public class RaceHorseDetailActivity extends BaseActivity {

    /**
     * Set once in onCreate from the "raceHorse" parcelable extra; its id links Favorite records to
     * this horse.
     */
    private RaceHorse raceHorse;

    ImageView ivIcon;
    TextView tvName;
    TextView tvSort;
    TextView tvAge;
    TextView tvRaceNumber;
    TextView tvBonus;
    TextView tvLove;

    /**
     * Whether a Favorite record for the current user and this horse is known to exist; clickLove
     * uses it to choose follow or unfollow. It stays false until the query in isLoved finds a
     * match.
     */
    private boolean isLoved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_horse_detail);
        StatusBarCompat.setStatusBarColor(this, 0xFFdd3333);

        raceHorse = getIntent().getParcelableExtra("raceHorse");

        initUI(raceHorse);

        isLoved();

    }

    /**
     * Back from another screen, sign-in above all: the follow state is read again for the user
     * signed in now, so a tap on love unfollows what that user already follows.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        isLoved();
    }

    private void initUI(RaceHorse raceHorse) {
        ImageLoader.with(getApplicationContext(), raceHorse.getIcon(), R.mipmap.img_default_horse, ivIcon);

        tvName.setText(raceHorse.getName());

        tvSort.setText(raceHorse.getSort());

        tvAge.setText(raceHorse.getAge());

        // Prefixing "" turns the value into a String, so setText never treats a number as a string
        // resource id.
        tvRaceNumber.setText("" + raceHorse.getRaceNumber());

        tvBonus.setText("" + raceHorse.getBonus());
    }

    void back() {
        finish();
    }

    /**
     * With no signed-in user the love view is just shown and the flag keeps its value. A match
     * sets the filled-heart text and the red colour. No match only shows the view and leaves its
     * text as it was. On an error nothing in the view changes.
     */
    private void isLoved() {
        AVUser avUser = AVUser.getCurrentUser();
        if (avUser != null) {
            AVQuery<AVObject> favoriteAVObjectAVQuery = new AVQuery<AVObject>("Favorite");
            favoriteAVObjectAVQuery.whereEqualTo("user", avUser);
            favoriteAVObjectAVQuery.whereEqualTo("raceHorse", AVObject.createWithoutData("RaceHorse",
                    raceHorse.getId()));
            favoriteAVObjectAVQuery.getFirstInBackground(new GetCallback<AVObject>() {
                @Override
                public void done(AVObject avObject, AVException e) {
                    if (e == null) {
                        if (avObject != null) {
                            isLoved = true;
                            tvLove.setVisibility(View.VISIBLE);
                            tvLove.setText(R.string.fa_icon_love2);
                            tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseRedTagColor));
                        } else {
                            isLoved = false;
                            tvLove.setVisibility(View.VISIBLE);
                        }
                    } else {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            tvLove.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disabling the love view before the request stops a second tap from starting another save or
     * delete while one is in flight; both callbacks enable it again.
     */
    void clickLove() {
        AVUser avUser = AVUser.getCurrentUser();
        if (avUser == null) {
            Intent intent = new Intent(RaceHorseDetailActivity.this, SignActivity.class);
            startActivity(intent);
        } else {
            if (isLoved) {
                tvLove.setEnabled(false);
                unfollowRaceHorse(avUser);
            } else {
                tvLove.setEnabled(false);
                followRaceHorse(avUser);
            }
        }
    }

    /**
     * Stores a Favorite with type 1 for the user and a pointer to this horse. On success the flag,
     * text and colour switch to the followed state. On failure only the view is enabled again, and
     * isLoved stays false.
     */
    private void followRaceHorse(AVUser avUser) {
        AVObject favoriteAVObject = new AVObject("Favorite");
        favoriteAVObject.put("user", avUser);
        favoriteAVObject.put("raceHorse", AVObject.createWithoutData("RaceHorse", raceHorse.getId()));
        favoriteAVObject.put("type", 1);
        favoriteAVObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "已关注");
                    isLoved = true;
                    tvLove.setEnabled(true);
                    tvLove.setText(R.string.fa_icon_love2);
                    tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseRedTagColor));
                } else {
                    ToastUtil.showShortToast(getApplicationContext(), "关注失败");
                    tvLove.setEnabled(true);
                }
            }
        });
    }

    /**
     * Deletes every Favorite that matches the user and this horse, so any duplicates are removed
     * in one call. On success the plain heart text and the white colour come back.
     */
    private void unfollowRaceHorse(AVUser avUser) {
        AVQuery<AVObject> favoriteAVObjectAVQuery = new AVQuery<AVObject>("Favorite");
        favoriteAVObjectAVQuery.whereEqualTo("user", avUser);
        favoriteAVObjectAVQuery.whereEqualTo("raceHorse", AVObject.createWithoutData("RaceHorse",
                raceHorse.getId()));
        favoriteAVObjectAVQuery.deleteAllInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "已取消关注");
                    isLoved = false;
                    tvLove.setEnabled(true);
                    tvLove.setText(R.string.fa_icon_love);
                    tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.baseWhiteColor));
                } else {
                    ToastUtil.showShortToast(getApplicationContext(), "取消关注失败");
                    tvLove.setEnabled(true);
                }
            }
        });
    }
}
