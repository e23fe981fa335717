/*
 * Shows one race on a single screen. It has a three-page image gallery with dot indicators, two
 * tabs (details and comments) that swap fragments in one container, and a love button that follows
 * or unfollows the race through "Favorite" records on the AVOS cloud. onCreate reads the Race from
 * the "race" intent extra. It then selects the details tab, builds the gallery, marks the first
 * dot, resolves image URLs off the UI thread and queries the follow state. isLoved is written by
 * the query and save callbacks and read by clickLove. tvLove stays disabled while a follow or
 * unfollow request is running.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.adapter.RaceDetailViewpagerAdapter;
import com.ralnefen.racechina.race.ui.fragment.RaceCommentFragment;
import com.ralnefen.racechina.race.ui.fragment.RaceDetailFragment;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class NorRaceDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    TextView tvRace;
    TextView tvComment;
    View lineRace;
    View lineComment;
    ViewPager viewPager;
    LinearLayout llayoutDot;
    TextView tvLove;

    private FragmentManager fragmentManager;
    private RaceDetailFragment raceDetailFragment;
    private RaceCommentFragment raceCommentFragment;

    private RaceDetailViewpagerAdapter vpAdapter;

    /**
     * Holds the three gallery dots, taken from llayoutDot's children. The dot for the page on
     * screen is the one that is disabled.
     */
    private ImageView[] dots;

    /**
     * Index of the dot that is disabled now, from 0 to 2. setCurrentDot compares against it to
     * re-enable the old dot.
     */
    private int currentIndex;

    private final static int PAGE_RACE = 0;
    private final static int PAGE_COMMENT = 1;

    private Race race;
    /**
     * Tells clickLove whether a tap should delete or create a Favorite. It is set only by query or
     * save callbacks, never by the tap itself.
     */
    private boolean isLoved = false;

    /**
     * The tab on screen. clickRace and clickComment do nothing when their own tab is already
     * selected.
     */
    private int currentPage = PAGE_RACE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nor_race_detail);

        StatusBarCompat.setStatusBarColor(this,0xFFDD3333);

        // The race's objectId and image list are used by every later step, so this must run before
        // the init calls.
        race = getIntent().getParcelableExtra("race");

        // The order matters: initImages needs vpAdapter from initViewpager, and initDots expects
        // llayoutDot to already have its dot children.
        initView(savedInstanceState);
        initViewpager();
        initDots();
        initImages();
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

    private void initView(Bundle savedInstanceState){
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already put back the tagged fragments. Looking
        // them up by tag makes setTabSelection show the restored fragment instead of adding a
        // second copy.
        if (savedInstanceState != null) {
            if (raceDetailFragment == null) {
                raceDetailFragment = (RaceDetailFragment)fragmentManager.findFragmentByTag("raceDetailFragment");
            }
            if (raceCommentFragment == null) {
                raceCommentFragment = (RaceCommentFragment)fragmentManager.findFragmentByTag("raceCommentFragment");
            }
        }

        setTabSelection(PAGE_RACE);
    }

    /**
     * Makes three gallery pages from the same layout. The image list starts empty, and initImages
     * fills it later through updateImages.
     */
    private void initViewpager(){
        LayoutInflater inflater = LayoutInflater.from(this);

        List<View> list = new ArrayList<>();
        List<String> images = new ArrayList<>();

        View view1 = inflater.inflate(R.layout.layout_race_detail_gallery,null);
        View view2 = inflater.inflate(R.layout.layout_race_detail_gallery,null);
        View view3 = inflater.inflate(R.layout.layout_race_detail_gallery,null);

        list.add(view1);
        list.add(view2);
        list.add(view3);

        vpAdapter = new RaceDetailViewpagerAdapter(list,images,this);
        viewPager.setAdapter(vpAdapter);
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * 初始化底部小图标
     */
    private void initDots() {


        // The size 3 must match the gallery's page count. llayoutDot must have at least three
        // ImageView children, because getChildAt returns null past the last child.
        dots = new ImageView[3];

        for (int i = 0; i < dots.length; i++){
            dots[i] = (ImageView)llayoutDot.getChildAt(i);
            dots[i].setEnabled(true);
        }

        currentIndex = 0;
        dots[currentIndex].setEnabled(false);

    }

    /**
     * 设置当前的小圆点
     * @param position
     */
    private void setCurrentDot(int position){
        // Ignores positions outside 0 to 2 and the dot already current. Example: moving from page
        // 0 to page 2 disables dot 2, re-enables dot 0 and sets currentIndex to 2.
        if (position < 0 || position > dots.length - 1
                || currentIndex == position) {
            return;
        }

        dots[position].setEnabled(false);
        dots[currentIndex].setEnabled(true);

        currentIndex = position;
    }

    private void setTabSelection(int index) {
        // Every existing tab fragment is hidden first, then only the chosen one is added or shown,
        // so the two never overlap in flayout_race_detail.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);

        switch (index) {
            case PAGE_RACE:
                // A fragment is created the first time its tab is chosen and gets the race before
                // it is added. The tag lets initView find it again after recreation.
                if (raceDetailFragment == null) {
                    raceDetailFragment = RaceDetailFragment.getInstance();
                    raceDetailFragment.setRace(race);
                    transaction.add(R.id.flayout_race_detail,raceDetailFragment,"raceDetailFragment");
                } else {
                    transaction.show(raceDetailFragment);
                }
                break;
            case PAGE_COMMENT:
                if (raceCommentFragment == null) {
                    raceCommentFragment = RaceCommentFragment.getInstance();
                    raceCommentFragment.setRace(race);
                    transaction.add(R.id.flayout_race_detail, raceCommentFragment, "raceCommentFragment");
                } else {
                    transaction.show(raceCommentFragment);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the state has already been saved. In that case
        // this tab change may not survive restoration.
        transaction.commitAllowingStateLoss();
    }

    private void hideFragments(FragmentTransaction transaction) {
        if (raceDetailFragment != null) {
            transaction.hide(raceDetailFragment);
        }
        if (raceCommentFragment != null) {
            transaction.hide(raceCommentFragment);
        }
    }

    void back(){
        finish();
    }

    /**
     * A signed-out user is sent to SignActivity and nothing is saved. Otherwise the button is
     * disabled until the request callback re-enables it, on success or failure, so repeated taps
     * can't send overlapping requests.
     */
    void clickLove(){
        AVUser currentUser = AVUser.getCurrentUser();
        if (currentUser == null) {
            startActivity(new Intent(this, SignActivity.class));
        } else {
            if (isLoved) {
                tvLove.setEnabled(false);
                unfollowRace(currentUser);
            } else {
                tvLove.setEnabled(false);
                followRace(currentUser);
            }
        }
    }

    void clickRace(){
        // Switches the red label and underline to the race tab, then swaps the fragment.
        // clickComment does the same for the comment tab.
        if (currentPage != PAGE_RACE) {
            currentPage = PAGE_RACE;
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            tvComment.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            lineRace.setVisibility(View.VISIBLE);
            lineComment.setVisibility(View.GONE);

            setTabSelection(currentPage);
        }
    }

    void clickComment(){
        if (currentPage != PAGE_COMMENT) {
            currentPage = PAGE_COMMENT;
            tvRace.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseTextAssistColor));
            tvComment.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
            lineRace.setVisibility(View.GONE);
            lineComment.setVisibility(View.VISIBLE);

            setTabSelection(currentPage);
        }
    }

    /**
     * Only the final selected page matters for the dots, so scroll progress and state changes are
     * ignored.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setCurrentDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 使用线程池 获取比赛赛图
     */
    private void initImages(){
        // Each entry is a file objectId. AVFile.withObjectId blocks while it looks the file up, so
        // the loop runs on a SmartExecutor thread. A file that fails is logged and skipped, so the
        // URL list can be shorter than avFiles. With a null list no work is sent and the gallery
        // stays without images.
        final List<String> avFiles = race.getImages();
        if (avFiles != null) {
            new SmartExecutor().submit(new Runnable() {
                @Override
                public void run() {
                    final List<String> images = new ArrayList<>();

                    for (String img : avFiles) {
                        try {
                            AVFile file = AVFile.withObjectId(img);
                            String src = file.getUrl();
                            images.add(src);
                        } catch (AVException | FileNotFoundException e) {
                            e.printStackTrace();
                        }
                    }

                    // The adapter feeds views, so the finished URL list is handed over on the UI
                    // thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            vpAdapter.updateImages(images);
                        }
                    });
                }
            });
        }
    }

    /**
     * Looks for a Favorite that points to both this user and this race. If one exists, the love
     * icon turns filled and red. If none exists, isLoved is cleared and the icon is shown as it
     * is. On an error, isLoved and tvLove are left as they were. A signed-out user just sees the
     * button.
     */
    private void isLoved(){

        AVUser currentUser = AVUser.getCurrentUser();
        if (currentUser != null) {
            AVQuery<AVObject> query = new AVQuery<>("Favorite");
            query.whereEqualTo("user", currentUser);
            // createWithoutData makes a pointer from the race's objectId without fetching the
            // Race, which is enough for matching.
            query.whereEqualTo("race", AVObject.createWithoutData("Race", race.getObjectId()));
            query.getFirstInBackground(new GetCallback<AVObject>() {
                @Override
                public void done(AVObject avObject, AVException e) {
                    if (e == null) {
                        if (avObject != null) {
                            isLoved = true;
                            tvLove.setVisibility(View.VISIBLE);
                            tvLove.setText(R.string.fa_icon_love2);
                            tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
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

    private void followRace(AVUser user){
        // Saves a new Favorite linking the user and race with type 0. On success or failure the
        // callback re-enables tvLove. Only on success does it set isLoved and switch to the filled
        // red icon.
        AVObject favorite = new AVObject("Favorite");
        favorite.put("user", user);
        favorite.put("race", AVObject.createWithoutData("Race", race.getObjectId()));
        favorite.put("type", 0);
        favorite.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "已关注");
                    isLoved = true;
                    tvLove.setEnabled(true);
                    tvLove.setText(R.string.fa_icon_love2);
                    tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseRedTagColor));
                } else {
                    e.printStackTrace();
                    ToastUtil.showShortToast(getApplicationContext(), "关注失败");
                    tvLove.setEnabled(true);
                }
            }
        });
    }

    private void unfollowRace(AVUser user){
        // Deletes every Favorite matching this user and race, so duplicates made by earlier
        // follows are removed together. On success the icon returns to the white outline.
        AVQuery<AVObject> query = new AVQuery<>("Favorite");
        query.whereEqualTo("user", user);
        query.whereEqualTo("race", AVObject.createWithoutData("Race", race.getObjectId()));
        query.deleteAllInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    ToastUtil.showShortToast(getApplicationContext(), "已取消关注");
                    isLoved = false;
                    tvLove.setEnabled(true);
                    tvLove.setText(R.string.fa_icon_love);
                    tvLove.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.baseWhiteColor));
                } else {
                    e.printStackTrace();
                    ToastUtil.showShortToast(getApplicationContext(), "取消关注失败");
                    tvLove.setEnabled(true);
                }
            }
        });
    }
}
