/*
 * Shows one owner: the avatar and nickname passed in the intent, above a grid of that owner's race
 * horses. onCreate reads the userId, icon and nickname extras, fills the header views, and then
 * queries "RaceHorse" objects whose user pointer matches userId. When results arrive, each record
 * becomes a RaceHorse. The list goes into a four-column staggered grid behind a header row.
 * Tapping a horse opens RaceHorseDetailActivity with that horse.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.ImageLoader;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;
import com.ralnefen.racechina.view.recycler.wrapper.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

public class OwnerDetailActivity extends BaseActivity {


    ImageView ivIcon;
    TextView tvName;
    RecyclerView recyclerView;

    private String userId;
    private String icon;
    private String nickname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_detail);

        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);

        userId = getIntent().getStringExtra("userId");
        icon = getIntent().getStringExtra("icon");
        nickname = getIntent().getStringExtra("nickname");

        initUI();

        getRaceHorses();
    }

    private void initUI() {

        // ImageLoader gets the icon URL from the intent along with a default user image resource
        // and the target view.
        ImageLoader.with(getApplicationContext(), icon, R.mipmap.img_default_user, ivIcon);

        tvName.setText(nickname);

    }

    void back() {
        finish();
    }

    private void getRaceHorses() {
        AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
        // The _User pointer is made from the id alone, without a fetch, which is enough to match
        // the user field.
        query.whereEqualTo("user", AVObject.createWithoutData("_User", userId));
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty result leaves the RecyclerView without an adapter, so neither the
                    // header row nor any items appear.
                    if (list.size() > 0) {
                        List<RaceHorse> raceHorses = new ArrayList<>();

                        for (AVObject object : list) {
                            RaceHorse raceHorse = new RaceHorse();
                            raceHorse.setId(object.getObjectId());
                            raceHorse.setName(object.getString("name"));
                            // Icon and baseInfo are optional. A horse without an icon file keeps a
                            // null icon, and only baseInfo's objectId is copied, not its fields.
                            if (object.getAVFile("icon") != null) {
                                raceHorse.setIcon(object.getAVFile("icon").getUrl());
                            }
                            raceHorse.setSort(object.getString("sort"));
                            raceHorse.setAge(object.getString("age"));
                            raceHorse.setTho(object.getBoolean("isThoroughbred"));

                            AVObject baseInfo = object.getAVObject("baseInfo");
                            if (baseInfo != null) {
                                raceHorse.setBaseInfo(baseInfo.getObjectId());
                            }
                            raceHorse.setBonus(object.getInt("bonus"));
                            raceHorse.setRaceNumber(object.getInt("raceNumber"));
                            raceHorse.setLastRaceDate(object.getString("lastRaceDate"));

                            raceHorses.add(raceHorse);
                        }

                        initRecyclerView(raceHorses);
                    }
                } else {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView(final List<RaceHorse> raceHorses) {
        // Four spans in a vertical list, so horses fill rows four across.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        CommonAdapter<RaceHorse> adapter = new CommonAdapter<RaceHorse>(this, R.layout.layout_owner_detail_item, raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse raceHorse, int position) {
                // Empty icon or name leaves that part of the item as the layout defines it.
                if (!TextUtils.isEmpty(raceHorse.getIcon())) {
                    holder.setImageURL(getApplicationContext(), R.id.iv_owner_detail_item_icon, raceHorse.getIcon());
                }
                if (!TextUtils.isEmpty(raceHorse.getName())) {
                    holder.setText(R.id.tv_owner_detail_item_name, raceHorse.getName());
                }
            }
        };
        // The wrapper puts the header at adapter position 0, which shifts every horse down by one.
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        wrapper.addHeaderView(LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_owner_detail_header, null));
        recyclerView.setAdapter(wrapper);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Example: the first horse is drawn at position 1, so raceHorses.get(0) is sent.
                Intent intent = new Intent(OwnerDetailActivity.this, RaceHorseDetailActivity.class);
                // position counts the header view
                intent.putExtra("raceHorse", raceHorses.get(position - 1));
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled, so the view can treat them in its
                // default way.
                return false;
            }
        });
    }
}
