/*
 * Lets the user find a jockey by name and hand the choice to another screen. Nothing is loaded at
 * start. The search image opens an input dialog, and a non-empty name runs a background query that
 * matches it against either the name or name2 field. Results replace the shared jockeys list and
 * initRecyclerView rebuilds the adapter over it. Tapping a row starts one of three screens, picked
 * by the type extra, and passes the selected jockey.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.bumptech.glide.Glide;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.ui.activity.OwnerStableActivity;
import com.ralnefen.racechina.user.ui.activity.TrainerStableActivity;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description: 选择骑师界面
 */

public class ChooseJockeyActivity extends BaseActivity {
    @Bind(R.id.recyclerview_choose_jockey)
    RecyclerView recyclerView;
    @Bind(R.id.llayout_choose_jockey_tip)
    LinearLayout llayoutTip;

    /**
     * Set from the intent in onCreate; it defaults to 0, the race application case, when no extra
     * is given.
     */
    private int type = 0;//选中后打开的界面 0：赛事报名，1：马主马房，2：练马师马房

    //List
    private List<Jockey> jockeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_jockey);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        // No query runs here, so the list and tip keep their layout state until the first search.
        type = getIntent().getIntExtra("type", 0);
    }

    @OnClick(R.id.iv_choose_jockey_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_choose_jockey_search)
    void search() {
        // A new dialog is created on each tap, and it passes the typed text to getMessage.
        MyInputDialog dialog = new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String name) {
                // An empty or null entry starts no search and leaves earlier results on screen.
                if (!TextUtils.isEmpty(name)) {
                    searchForData(name);
                }
            }
        });
        dialog.setTitle("请输入中文名或英文名");
        dialog.show();
    }

    private void searchForData(String name) {
        // Two contains queries combined with or match a jockey whose name or name2 holds the text
        // anywhere, so "Li" matches both "Li Ming" and "Ali".
        AVQuery q1 = new AVQuery("Jockey");
        q1.whereContains("name", name);//搜索中文名

        AVQuery q2 = new AVQuery("Jockey");
        q2.whereContains("name2", name);//搜索英文名

        AVQuery<AVObject> mainQuery = AVQuery.or(Arrays.asList(q1, q2));
        mainQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> avObjects, AVException e) {
                if (e == null) {
                    // Clearing here, inside the success branch, keeps the previous results if the
                    // query fails; the adapter built in initRecyclerView reads this same list.
                    jockeys.clear();
                    for (AVObject avObject : avObjects) {
                        Jockey jockey = new Jockey();

                        jockey.setObjectId(avObject.getObjectId());
                        jockey.setName(avObject.getString("name"));

                        // A jockey without a pic file keeps a null picture, which the row turns
                        // into the default icon.
                        AVFile file = avObject.getAVFile("pic");
                        if (file != null) {
                            jockey.setPic(file.getUrl());
                        }

                        jockey.setLevel(avObject.getString("level"));
                        jockey.setBonus(avObject.getInt("bonus"));
                        jockey.setRaceNumber(avObject.getInt("raceNumber"));
                        jockey.setLastRaceDate(avObject.getString("lastRaceDate"));

                        jockeys.add(jockey);
                    }

                    if (jockeys.size() == 0) {
                        ToastUtil.showShortToast(getApplicationContext(), "未搜索到符合的骑师");
                        llayoutTip.setVisibility(View.VISIBLE);
                        // The emptied list replaces the rows of an earlier search too.
                        initRecyclerView();
                    } else {
                        llayoutTip.setVisibility(View.GONE);

                        initRecyclerView();
                    }
                } else {
                    // On failure the tip appears, but the list and adapter from an earlier search
                    // stay as they were.
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // Each call sets a fresh layout manager and adapter, so results are redrawn from the first
        // row after every search.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonAdapter<Jockey> adapter = new CommonAdapter<Jockey>(this, R.layout.layout_race_user_item, jockeys) {
            @Override
            protected void convert(ViewHolder holder, Jockey jockey, int position) {
                if (!TextUtils.isEmpty(jockey.getPic())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_race_user_item_icon, jockey.getPic());
                } else {
                    // Clearing the pending Glide load first stops an image requested for a
                    // recycled row's earlier jockey from replacing the default icon.
                    Glide.clear(holder.<View>getView(R.id.iv_race_user_item_icon));
                    holder.setImageResource(R.id.iv_race_user_item_icon, R.mipmap.img_default_user);
                }

                holder.setText(R.id.tv_race_user_item_name, jockey.getName());

                // A bonus of 0 shows no amount, also on a recycled row. Other values are turned into
                // text with + "" so setText does not read them as resource ids.
                if (jockey.getBonus() != 0) {
                    holder.setText(R.id.tv_race_user_item_bonus, jockey.getBonus() + "");
                } else {
                    holder.setText(R.id.tv_race_user_item_bonus, "");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any type other than 0, 1 or 2 makes item clicks do nothing. Every target
                // receives type 1 and the chosen jockey, which travels as a Parcelable.
                switch (type) {
                    case 0:
                        Intent intent = new Intent(ChooseJockeyActivity.this, RaceApplyActivity.class);
                        intent.putExtra("type", RaceApplyActivity.APPLY_TYPE_JOCKEY);
                        // position indexes jockeys directly. This holds because the adapter was
                        // built over this list, and the list is only changed by a search that then
                        // rebuilds the adapter.
                        intent.putExtra("jockey", jockeys.get(position));
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent2 = new Intent(ChooseJockeyActivity.this, OwnerStableActivity.class);
                        intent2.putExtra("type", 1);
                        intent2.putExtra("jockey", jockeys.get(position));
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(ChooseJockeyActivity.this, TrainerStableActivity.class);
                        intent3.putExtra("type", TrainerStableActivity.CHOOSE_JOCKEY);
                        intent3.putExtra("jockey", jockeys.get(position));
                        startActivity(intent3);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true marks long presses as handled, so they do nothing.
                return true;
            }
        });
    }
}
