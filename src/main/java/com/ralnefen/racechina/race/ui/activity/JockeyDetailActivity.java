/*
 * Shows one jockey from the intent, lets the signed-in user follow or unfollow that jockey, and
 * lists race horses linked to the jockey. onCreate fills the header from the Jockey extra. It then
 * starts two independent background chains: one goes from the jockey to a linked user and on to
 * that user's horses, and the other looks for a Favorite row tying the current user to this
 * jockey. The isLoved field is the follow state shared by that lookup, clickLove, and the follow
 * and unfollow callbacks. The love view is disabled while a save or delete runs, so another tap
 * starts nothing until the callback enables it again.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.sign.ui.activity.SignActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class JockeyDetailActivity extends BaseActivity {
    /**
     * These fields are assigned by JockeyDetailActivity$$ViewBinder.bind and set to null by its
     * unbind. They are package-private so the binder can write them.
     */
    ImageView ivIcon;
    TextView tvName;
    TextView tvLevel;
    TextView tvRaceNumber;
    TextView tvBonus;
    RecyclerView recyclerView;
    TextView tvLove;

    /**
     * Stays false until a Favorite lookup finds a row. clickLove reads it to choose between follow
     * and unfollow, and only the callbacks change it.
     */
    private boolean isLoved = false;

    /**
     * Read from the "jockey" parcelable extra. initUI and every query dereference it, so the
     * activity needs that extra.
     */
    private Jockey jockey;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jockey_detail);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);


        // Read before initUI and the queries, because they all use it.
        jockey = getIntent().getParcelableExtra("jockey");
        initUI();

        // Both calls return at once, and their callbacks may run in either order.
        getRaceHorses();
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

    private void initUI() {
        ImageLoader.with(getApplicationContext(), jockey.getPic(), R.mipmap.img_default_user, ivIcon);

        tvName.setText(jockey.getName());
        // An empty or null level leaves the text that the layout gave the view.
        if (!TextUtils.isEmpty(jockey.getLevel())) {
            tvLevel.setText(jockey.getLevel());
        }
        // Appending an empty string hands setText text, not a number. An int passed on its own
        // would be taken as a string resource id.
        tvRaceNumber.setText(jockey.getRaceNumber() + "");
        tvBonus.setText(jockey.getBonus() + "");
    }

    void back() {
        finish();
    }

    /**
     * Without a signed-in user this only opens sign-in, and onRestart re-reads the follow state on
     * return. With a user, isLoved picks delete or save. The view is disabled first, and both
     * callbacks enable it again on success and on failure.
     */
    void clickLove() {
        AVUser avUser = AVUser.getCurrentUser();
        if (null == avUser) {
            startActivity(new Intent(this, SignActivity.class));
        } else {
            if (isLoved) {
                //已经爱了
                tvLove.setEnabled(false);
                unfollowJockey(avUser);
            } else {
                tvLove.setEnabled(false);
                followJockey(avUser);
            }
        }
    }

    /*********************************    Model Ops     ******************************************/
    private void isLoved() {
        // Looks for a Favorite row whose user is the current user and whose jockey is a pointer
        // built from the jockey's object id without fetching it. If a row is found, isLoved is set
        // and the filled red icon is shown. A null result clears isLoved and shows the view with
        // its icon as it was. A query error only prints the trace. Without a user, the view is
        // simply shown, so a tap leads to sign-in.
        AVUser avUser = AVUser.getCurrentUser();
        if (avUser != null) {
            AVQuery<AVObject> query = new AVQuery<>("Favorite");
            query.whereEqualTo("user", avUser);
            query.whereEqualTo("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
            query.getFirstInBackground(new GetCallback<AVObject>() {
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
     * Adds a Favorite row linking the user to the jockey pointer, with type 2 stored as given.
     * clickLove calls this only while isLoved is false.
     */
    private void followJockey(AVUser avUser) {
        AVObject avObject = new AVObject("Favorite");
        avObject.put("user", avUser);
        avObject.put("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
        avObject.put("type", 2);
        avObject.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                // On success the state and icon change together: isLoved becomes true and the
                // filled icon turns red. On failure only the view is enabled again, so isLoved
                // keeps its old value.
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
     * deleteAllInBackground removes every Favorite row that matches this user and jockey, not just
     * the first. On success the outline icon is shown in white.
     */
    private void unfollowJockey(AVUser avUser) {
        AVQuery<AVObject> query = new AVQuery<>("Favorite");
        query.whereEqualTo("user", avUser);
        query.whereEqualTo("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
        query.deleteAllInBackground(new DeleteCallback() {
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

    /**
     * Two-step lookup. The first UserRelation row that points at this jockey gives a user, and
     * then all RaceHorse rows of that user are fetched. A missing relation, a missing user, an
     * empty list or an error at either step attaches no adapter, so neither the header nor any
     * horse appears.
     */
    private void getRaceHorses() {
        AVQuery<AVObject> query = new AVQuery<>("UserRelation");
        query.whereEqualTo("jockey", AVObject.createWithoutData("Jockey", jockey.getObjectId()));
        query.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    if (avObject != null) {
                        // Only the user reference is needed; it becomes the filter of the horse
                        // query.
                        AVObject user = avObject.getAVObject("user");
                        if (user != null) {
                            AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
                            query.whereEqualTo("user", user);
                            query.findInBackground(new FindCallback<AVObject>() {
                                @Override
                                public void done(List<AVObject> list, AVException e) {
                                    if (e == null) {
                                        // Each server row is copied into a RaceHorse so the list
                                        // can be passed in an intent later. The adapter is built
                                        // only after the whole list is ready.
                                        if (list.size() > 0) {
                                            List<RaceHorse> raceHorses = new ArrayList<RaceHorse>();
                                            for (AVObject avObject : list) {
                                                RaceHorse result = new RaceHorse();
                                                result.setId(avObject.getObjectId());
                                                result.setName(avObject.getString("name"));
                                                // The icon file may be absent. The check keeps
                                                // getUrl off a null file and leaves the icon unset,
                                                // which convert later tests with isEmpty.
                                                if (avObject.getAVFile("icon") != null) {
                                                    result.setIcon(avObject.getAVFile("icon").getUrl());
                                                }
                                                result.setSort(avObject.getString("sort"));
                                                result.setAge(avObject.getString("age"));
                                                result.setTho(avObject.getBoolean("isThoroughbred"));
                                                AVObject baseInfo = avObject.getAVObject("baseInfo");
                                                if (baseInfo != null) {
                                                    // Only the object id of baseInfo is kept, not the
                                                    // object itself.
                                                    result.setBaseInfo(baseInfo.getObjectId());
                                                }
                                                result.setBonus(avObject.getInt("bonus"));
                                                result.setRaceNumber(avObject.getInt("raceNumber"));
                                                result.setLastRaceDate(avObject.getString("lastRaceDate"));
                                                raceHorses.add(result);
                                            }
                                            initRecyclerView(raceHorses);
                                        }
                                    } else {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView(final List<RaceHorse> raceHorses) {
        // Four columns, scrolling vertically.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        // An empty icon or name leaves that part of the item view as it already is.
        CommonAdapter<RaceHorse> adapter = new CommonAdapter<RaceHorse>(this, R.layout.layout_jockey_detail_item, raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse raceHorse, int position) {
                if (!TextUtils.isEmpty(raceHorse.getIcon())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_jockey_detail_item_icon,
                            raceHorse.getIcon());
                }
                if (!TextUtils.isEmpty(raceHorse.getName())) {
                    holder.setText(R.id.tv_jockey_detail_item_name, raceHorse.getName());
                }
            }
        };
        // The wrapper puts the header before the adapter's rows, so the positions the wrapper
        // hands out run one ahead of the indices into raceHorses.
        HeaderAndFooterWrapper headerAndFooterWrapper = new HeaderAndFooterWrapper(adapter);
        View headerView1 = LayoutInflater.from(getApplicationContext())
                .inflate(R.layout.layout_jockey_detail_header, null);
        headerAndFooterWrapper.addHeaderView(headerView1);
        recyclerView.setAdapter(headerAndFooterWrapper);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position counts the header row
                Intent intent = new Intent(JockeyDetailActivity.this, RaceHorseDetailActivity.class);
                // With the header at position 0, a tap on position 3 opens raceHorses.get(2).
                intent.putExtra("raceHorse", raceHorses.get(position - 1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }
}
