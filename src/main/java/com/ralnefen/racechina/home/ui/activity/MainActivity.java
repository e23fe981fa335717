/*
 * Hosts four tab fragments (races, schedule, news and user) in one container and switches between
 * them by hiding all of them, then showing or adding the chosen one. onCreate starts a background
 * fetch of a launch image and restores fragment references by tag after recreation. It then
 * selects the first tab and starts a chain of permission requests: storage first, then phone
 * state, whatever the storage answer. initRadioGroup uses radioGroup, so the field must already be
 * bound by then.
 */
package com.ralnefen.racechina.home.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.GetCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.ui.fragment.NewsFragment;
import com.ralnefen.racechina.home.ui.fragment.RaceFragment;
import com.ralnefen.racechina.home.ui.fragment.ScheduleFragment;
import com.ralnefen.racechina.home.ui.fragment.UserFragment;
import com.ralnefen.racechina.util.SPUtil;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.zhy.m.permission.MPermissions;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * These request codes must stay equal to the 0 and 1 cases in MainActivity$$PermissionProxy,
     * which dispatches on them.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_PHONE = 1;

    // bound by MainActivity$$ViewBinder
    RadioGroup radioGroup;

    /**
     * Holds one fragment per tab, created lazily on first selection and kept afterwards; a null
     * field means the tab has not been added yet.
     */
    private FragmentManager fragmentManager;
    private RaceFragment raceFragment;
    private ScheduleFragment scheduleFragment;
    private NewsFragment newsFragment;
    private UserFragment userFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The callback only writes shared preferences and warms the image cache, so this screen
        // does not wait on it.
        getLaunchImg();

        StatusBarCompat.translucentStatusBar(this);
        fragmentManager = getSupportFragmentManager();

        // After recreation, the FragmentManager has already restored the fragments. Looking them
        // up by the tags used in setTabSelection stops a second copy of each from being added over
        // the restored one.
        if (savedInstanceState != null) {
            if (raceFragment == null) {
                raceFragment = (RaceFragment) fragmentManager.findFragmentByTag("raceFragment");
            }
            if (scheduleFragment == null) {
                scheduleFragment = (ScheduleFragment) fragmentManager.findFragmentByTag("scheduleFragment");
            }
            if (newsFragment == null) {
                newsFragment = (NewsFragment) fragmentManager.findFragmentByTag("newsFragment");
            }
            if (userFragment == null) {
                userFragment = (UserFragment) fragmentManager.findFragmentByTag("userFragment");
            }
        }

        initRadioGroup();
        requestPermission();
    }

    /**
     * setTabSelection is called directly, so the first tab is shown without needing a check-change
     * event.
     */
    public void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(this);
        setTabSelection(0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button id to a tab index; any other id changes nothing.
        switch (checkedId) {
            case R.id.radiobtn_main_race:
                setTabSelection(0);
                break;
            case R.id.radiobtn_main_schedule:
                setTabSelection(1);
                break;
            case R.id.radiobtn_main_news:
                setTabSelection(2);
                break;
            case R.id.radiobtn_main_user:
                setTabSelection(3);
                break;
        }
    }

    /**
     * Builds one transaction: every existing fragment is hidden, then the chosen one is shown, or
     * is created and added to fl_main under its tag. For example, index 1 on first use hides the
     * race fragment and adds a new fragment tagged scheduleFragment. These tags must match the
     * ones looked up in onCreate.
     */
    private void setTabSelection(int index) {
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case 0:
                if (raceFragment == null) {
                    raceFragment = RaceFragment.getInstance();
                    transaction.add(R.id.fl_main, raceFragment, "raceFragment");
                    // The race tab gets a translucent status bar while the other three get a solid
                    // color; the status bar changes at once, before the transaction is committed.
                    StatusBarCompat.translucentStatusBar(this);
                } else {
                    transaction.show(raceFragment);
                    StatusBarCompat.translucentStatusBar(this);
                }
                break;
            case 1:
                if (scheduleFragment == null) {
                    scheduleFragment = ScheduleFragment.getInstance();
                    transaction.add(R.id.fl_main, scheduleFragment, "scheduleFragment");
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                } else {
                    transaction.show(scheduleFragment);
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                }
                break;
            case 2:
                if (newsFragment == null) {
                    newsFragment = NewsFragment.getInstance();
                    transaction.add(R.id.fl_main, newsFragment, "newsFragment");
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                } else {
                    transaction.show(newsFragment);
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                }
                break;
            case 3:
                if (userFragment == null) {
                    userFragment = UserFragment.getInstance();
                    transaction.add(R.id.fl_main, userFragment, "userFragment");
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                } else {
                    transaction.show(userFragment);
                    StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
                }
                break;
        }
        // commitAllowingStateLoss lets a tab switch go through even after the state has been
        // saved, at the cost of losing that change if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Null fields are skipped, because a tab that was never opened has no fragment to hide.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (raceFragment != null) {
            transaction.hide(raceFragment);
        }
        if (scheduleFragment != null) {
            transaction.hide(scheduleFragment);
        }
        if (newsFragment != null) {
            transaction.hide(newsFragment);
        }
        if (userFragment != null) {
            transaction.hide(userFragment);
        }
    }

    private void requestPermission() {
        // Starts the chain: the result for code 0 comes back through the proxy to
        // requestStorageSuccess or requestStorageFailed.
        MPermissions.requestPermissions(this, REQUEST_CODE_STORAGE, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the proxy before the superclass sees it.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    // permission callbacks are dispatched by MainActivity$$PermissionProxy
    public void requestStorageSuccess() {
        MPermissions.requestPermissions(this, REQUEST_CODE_PHONE, "android.permission.READ_PHONE_STATE");
    }

    /**
     * Makes the same request as on success, so phone state is asked for whether or not storage was
     * granted.
     */
    public void requestStorageFailed() {
        MPermissions.requestPermissions(this, REQUEST_CODE_PHONE, "android.permission.READ_PHONE_STATE");
    }

    /**
     * Ends the chain: neither phone outcome leads to any further work.
     */
    public void requestPhoneSuccess() {

    }

    public void requestPhoneFailed() {

    }

    /**
     * Fetches one fixed LunchImg record in the background. On an error, a missing record or a
     * missing img file, the callback returns and changes nothing. Otherwise it stores the file's
     * URL in shared preferences under lunchimg and has Glide download the image.
     */
    private void getLaunchImg() {
        AVQuery<AVObject> query = new AVQuery<>("LunchImg");
        query.getInBackground("5ed0f760333551000621dc23", new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e != null || avObject == null || avObject.getAVFile("img") == null) {
                    return;
                }
                // The URL is saved before the download starts, so it is stored even if fetching
                // the image later fails.
                SPUtil.saveString(MainActivity.this,"lunchimg",avObject.getAVFile("img").getUrl());
                // load into an empty target so the image ends up in Glide's cache
                Glide.with(MainActivity.this).load(avObject.getAVFile("img").getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {

                    }
                });
            }
        });
    }
}
