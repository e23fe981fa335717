/*
 * Shows a race with a video player on top and two tabs below, race details and comments, each a
 * fragment in the same container. Switching tabs hides every existing fragment, then shows the
 * chosen one or adds it the first time it is picked. After the activity is recreated, the
 * fragments are found again by tag instead of being added twice. The activity forwards its
 * lifecycle to the video view and, as that view's listener, changes orientation and window flags
 * for full screen. Back leaves full screen before it leaves the screen.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.custom.VideoView;
import com.ralnefen.racechina.race.ui.fragment.RaceCommentFragment;
import com.ralnefen.racechina.race.ui.fragment.RaceDetailFragment;
import com.ralnefen.racechina.util.BaseUtil;

public class RaceDetailActivity extends BaseActivity implements VideoView.onVideoViewListener {

    //页面标志
    private static final int PAGE_RACE = 0;
    private static final int PAGE_COMMENT = 1;

    TextView tvRace;
    TextView tvComment;
    View lineRace;
    View lineComment;
    VideoView videoView;

    private RaceDetailFragment raceDetailFragment;
    private RaceCommentFragment raceCommentFragment;
    private FragmentManager fragmentManager;

    private Race race;
    /**
     * Starts at PAGE_RACE to match setTabSelection(PAGE_RACE) in initView. clickRace and
     * clickComment skip all work when their tab is already current.
     */
    private int currentPage = PAGE_RACE;

    /**
     * Window size read in onCreate and read again on each handled configuration change, then
     * passed to the video view's setFull.
     */
    private int screenWidth;
    private int screenHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_detail);

        // 保存参数
        race = getIntent().getParcelableExtra("race");

        //获取屏幕宽高
        screenWidth = BaseUtil.getWindowWidth(RaceDetailActivity.this);
        screenHeight = BaseUtil.getWindowHeight(RaceDetailActivity.this);

        videoView.setListener(this);

        // 初始化Fragment
        initView(savedInstanceState);

        // 设置视频直播
        initVideoView();
    }

    private void initVideoView() {
        // A live status of 1 plays the race's live URL as "livestream"; any other status plays it
        // as "videoondemand".
        String videoType = race.getLiveStatus() == 1 ? "livestream" : "videoondemand";
        videoView.initVideoPlayView(race.getLiveUrl(), videoType, null,
                false, false);
    }


    private void initView(Bundle savedInstanceState) {
        // 处理Fragment
        fragmentManager = getSupportFragmentManager();
        // On recreation this is a new instance, so both fields start null. The fragments the
        // FragmentManager restored are found by the same tags setTabSelection uses when adding
        // them. One that was never added stays null and is created on its first selection.
        if (savedInstanceState != null) {
            //如果savedInstanceState != null说明发生Activity销毁后又重建
            //就不再创建新的fragment，而是采用原有的，否则会发生重叠
            if (raceDetailFragment == null) {
                raceDetailFragment = (RaceDetailFragment) this.fragmentManager.findFragmentByTag("raceDetailFragment");
            }
            if (raceCommentFragment == null) {
                raceCommentFragment = (RaceCommentFragment) this.fragmentManager.findFragmentByTag("raceCommentFragment");
            }
        }
        // After a restore this also hides a restored comments fragment, so the race tab is the one
        // shown, in step with currentPage's starting value.
        setTabSelection(PAGE_RACE);
    }

    /**
     * 设置选中项，同时设置fragment显示
     *
     * @param index 选择项
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        // Example: the first visit to comments creates a RaceCommentFragment, gives it the race
        // and adds it with tag "raceCommentFragment". Later visits only show it, so each fragment
        // keeps its state across tab switches. An index other than the two pages leaves every
        // fragment hidden.
        switch (index) {
            case PAGE_RACE:
                if (this.raceDetailFragment == null) {
                    // 如果RaceDetailFragment为空，则创建一个并添加到界面上
                    this.raceDetailFragment = RaceDetailFragment.getInstance();
                    this.raceDetailFragment.setRace(race);
                    transaction.add(R.id.flayout_race_detail, this.raceDetailFragment, "raceDetailFragment");
                } else {
                    // 如果RaceDetailFragment不为空，则直接将它显示出来
                    transaction.show(this.raceDetailFragment);
                }
                break;
            case PAGE_COMMENT:
                if (this.raceCommentFragment == null) {
                    // 如果RaceCommentFragment为空，则创建一个并添加到界面上
                    this.raceCommentFragment = RaceCommentFragment.getInstance();
                    this.raceCommentFragment.setRace(race);
                    transaction.add(R.id.flayout_race_detail, this.raceCommentFragment, "raceCommentFragment");
                } else {
                    // 如果RaceCommentFragment不为空，则直接将它显示出来
                    transaction.show(this.raceCommentFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss lets the commit run even after the activity state has been
        // saved, accepting that such a change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks cover fragments not created yet, since each is added only on its first
        // selection.
        if (this.raceDetailFragment != null) {
            transaction.hide(this.raceDetailFragment);
        }
        if (this.raceCommentFragment != null) {
            transaction.hide(this.raceCommentFragment);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        videoView.onDestroy();
    }

    void clickRace() {
        // setTabSelection never changes tab colours or underlines; only this handler and
        // clickComment do, and only when the tab actually changes.
        if (currentPage != PAGE_RACE) {
            currentPage = PAGE_RACE;
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color
                    .baseRedTagColor));
            tvComment.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color
                    .baseTextAssistColor));
            lineRace.setVisibility(View.VISIBLE);
            lineComment.setVisibility(View.GONE);
            setTabSelection(PAGE_RACE);
        }
    }

    void clickComment() {
        if (currentPage != PAGE_COMMENT) {
            currentPage = PAGE_COMMENT;
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color
                    .baseTextAssistColor));
            tvComment.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color
                    .baseRedTagColor));
            lineRace.setVisibility(View.GONE);
            lineComment.setVisibility(View.VISIBLE);
            setTabSelection(PAGE_COMMENT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes the activity handles itself. The video view's full
        // state flips each time: when not full it gets the freshly read window size with true, and
        // when full it gets it with false. The size is read after the change, so the video matches
        // the new window.
        if (!videoView.isFull()) {
            screenWidth = BaseUtil.getWindowWidth(RaceDetailActivity.this);
            screenHeight = BaseUtil.getWindowHeight(RaceDetailActivity.this);
            videoView.setFull(screenWidth, screenHeight, true);
        } else {
            screenWidth = BaseUtil.getWindowWidth(RaceDetailActivity.this);
            screenHeight = BaseUtil.getWindowHeight(RaceDetailActivity.this);
            videoView.setFull(screenWidth, screenHeight, false);
        }
    }

    @Override
    public void changeOrientationLand() {
        // Requests landscape and hides the status bar. If the activity handles the resulting
        // orientation change itself, onConfigurationChanged then switches the video view to full.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public void changeOrientationPort() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears the fullscreen flag through the window attributes and also clears
        // FLAG_LAYOUT_NO_LIMITS, so the window is kept within the screen bounds again.
        params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * Called by the video view through its listener; it closes the screen the same way the back
     * key does outside full screen.
     */
    @Override
    public void back() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press is handled here; repeats from a held key go to the
        // default handling. In full screen the press returns to portrait instead of leaving, and
        // in both cases true marks the key as consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (videoView.isFull()) {
                changeOrientationPort();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
