/*
 * Lists the signed-in user's race horses, newest first, and opens the race apply screen for the
 * horse that is tapped. onCreate reads the isTho extra and then calls initData, which runs a
 * background query. Its callback maps each record into raceHorses and then either shows the empty
 * tip or builds the list through initRecyclerView. The adapter and the click handler both read
 * raceHorses, so a row position indexes that same list.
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
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.bumptech.glide.Glide;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseRaceHorseActivity extends BaseActivity {

    @Bind(R.id.recyclerview_choose_race_horse)
    RecyclerView recyclerView;

    @Bind(R.id.llayout_choose_race_horse_tip)
    LinearLayout llayoutTip;

    // only list thoroughbred horses when set
    private boolean isTho = false;

    /**
     * Filled once by the query callback and handed to the adapter, which reads it by row position;
     * nothing else adds to it or clears it.
     */
    private List<RaceHorse> raceHorses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_race_horse);
        // The ARGB value has full alpha, so the status bar colour is opaque.
        StatusBarCompat.setStatusBarColor(ChooseRaceHorseActivity.this, 0XFFDD3333);
        // A missing extra gives false, which lists every horse of the user.
        isTho = getIntent().getBooleanExtra("isTho", false);
        initData();
    }

    @OnClick(R.id.iv_choose_race_horse_back)
    void back() {
        finish();
    }

    private void initData() {
        AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
        // Matches records whose user is the signed-in user. The thoroughbred filter below is added
        // to the same query, so a record must meet both conditions.
        query.whereEqualTo("user", AVUser.getCurrentUser());
        if (isTho){
            query.whereEqualTo("isThoroughbred", true);
        }
        query.orderByDescending("createdAt");
        // Results arrive asynchronously, so onCreate returns before the list is filled, and the
        // views are touched only from this callback.
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null){
                    for (AVObject avObject : list){
                        RaceHorse raceHorse = new RaceHorse();
                        raceHorse.setId(avObject.getObjectId());
                        raceHorse.setName(avObject.getString("name"));
                        // The icon file is optional. A horse without one keeps a null icon, which
                        // the adapter turns into the default picture.
                        if (avObject.getAVFile("icon") != null){
                            raceHorse.setIcon(avObject.getAVFile("icon").getUrl());
                        }
                        raceHorse.setSort(avObject.getString("sort"));
                        raceHorse.setAge(avObject.getString("age"));
                        raceHorse.setTho(avObject.getBoolean("isThoroughbred"));
                        // Only the id of the linked baseInfo record is kept, not its fields.
                        AVObject baseInfo = avObject.getAVObject("baseInfo");
                        if (baseInfo != null){
                            raceHorse.setBaseInfo(baseInfo.getObjectId());
                        }
                        raceHorse.setBonus(avObject.getInt("bonus"));
                        raceHorse.setRaceNumber(avObject.getInt("raceNumber"));
                        raceHorse.setLastRaceDate(avObject.getString("lastRaceDate"));
                        raceHorses.add(raceHorse);
                    }
                    // An empty result and a failed query both leave the tip showing without an
                    // adapter. The list is built only when there is at least one horse.
                    if (raceHorses.size() == 0){
                        llayoutTip.setVisibility(View.VISIBLE);
                    }else {
                        llayoutTip.setVisibility(View.GONE);
                        initRecyclerView();
                    }
                }else {
                    e.printStackTrace();
                    llayoutTip.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void initRecyclerView() {
        // Runs only after a successful, non-empty load, and sets one layout manager and one
        // adapter over raceHorses.
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseRaceHorseActivity.this));
        CommonAdapter<RaceHorse> adapter = new CommonAdapter<RaceHorse>(this, R.layout.layout_race_horse_item, raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse raceHorse, int position) {
                // Rows are recycled. The empty-icon branch therefore cancels any Glide load still
                // bound to the view before setting the default image, so an earlier row's picture
                // cannot arrive on it later.
                if (!TextUtils.isEmpty(raceHorse.getIcon())){
                    holder.setImageURL(getApplicationContext(), R.id.iv_race_horse_item, raceHorse.getIcon());
                } else {
                    Glide.clear(holder.<View>getView(R.id.iv_race_horse_item));
                    holder.setImageResource(R.id.iv_race_horse_item, R.mipmap.img_default_horse);
                }
                holder.setText(R.id.tv_race_horse_item_name, raceHorse.getName());
                // Sort and age are joined with two spaces. For example, sort "A" and age "3" give
                // "A  3".
                holder.setText(R.id.tv_race_horse_item_desc, raceHorse.getSort() + "  " + raceHorse.getAge());
                // A zero bonus shows no amount, as the layout defines it, also on a recycled row.
                if (raceHorse.getBonus() != 0) {
                    holder.setText(R.id.tv_race_horse_item_bonus, raceHorse.getBonus() + "");
                } else {
                    holder.setText(R.id.tv_race_horse_item_bonus, "");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The apply screen learns the horse case from APPLY_TYPE_HORSE and reads the horse
                // itself from the raceHorse extra.
                Intent intent = new Intent(ChooseRaceHorseActivity.this, RaceApplyActivity.class);
                intent.putExtra("type", RaceApplyActivity.APPLY_TYPE_HORSE);
                // RaceHorse is Parcelable, so the horse travels in the extra as it is.
                intent.putExtra("raceHorse", raceHorses.get(position));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
    }
}
