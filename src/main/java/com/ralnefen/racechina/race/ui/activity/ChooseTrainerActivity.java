/*
 * Searches trainers by name and passes the chosen one to a screen picked by the type extra.
 * Nothing loads at start. search() opens an input dialog, and a non-empty entry runs
 * searchForData. The query callback refills trainers and rebuilds the list through
 * initRecyclerView. A tap reads trainers at the row position, then opens the race apply screen
 * when type is 0 or the stable screen when type is 1.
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
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.ui.activity.OwnerStableActivity;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseTrainerActivity extends BaseActivity {

    @Bind(R.id.recyclerview_choose_trainer)
    RecyclerView recyclerView;

    @Bind(R.id.llayout_choose_trainer_tip)
    LinearLayout llayoutTip;

    //    type 0 选择练马师  1 选择遛马师
    private int type = 0;

    /**
     * Shared by the search callback and each adapter built over it. It is cleared at the start of
     * every successful search.
     */
    private List<Trainer> trainers = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_trainer);
        StatusBarCompat.setStatusBarColor(ChooseTrainerActivity.this, 0XFFDD3333);
        // Without the extra, type stays 0, the race apply case.
        type = this.getIntent().getIntExtra("type", 0);
    }

    @OnClick(R.id.iv_choose_trainer_back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_choose_trainer_search)
    void search() {
        MyInputDialog dialog = new MyInputDialog(ChooseTrainerActivity.this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                // Null or empty input is ignored, so no query is sent.
                if (!TextUtils.isEmpty(message)) {
                    searchForData(message);
                }
            }
        });
        dialog.setTitle("请输入中文名或英文名");
        dialog.show();
    }

    private void searchForData(String text) {
        //        搜索中文名
        AVQuery<AVObject> query = new AVQuery<>("Trainer");
        // whereContains matches the text anywhere in the field. For example, "Li" matches any name
        // that has "Li" inside it.
        query.whereContains("name", text);

        AVQuery<AVObject> query2 = new AVQuery<>("Trainer");
        query2.whereContains("name2", text);

        // The combined query returns records that match either query, so the text is found in name
        // or in name2.
        AVQuery<AVObject> avQuery = AVQuery.or(Arrays.asList(query, query2));

        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // Clearing happens only on success, so a failed search keeps the earlier hits
                    // in the list.
                    trainers.clear();
                    for (AVObject avObject : list) {
                        Trainer trainer = new Trainer();
                        trainer.setObjectId(avObject.getObjectId());
                        trainer.setName(avObject.getString("name"));
                        trainer.setBonus(avObject.getInt("bonus"));
                        trainer.setRaceNumber(avObject.getInt("raceNumber"));
                        // The last race date is read from the lastDate column.
                        trainer.setLastRaceDate(avObject.getString("lastDate"));
                        trainers.add(trainer);
                    }
                    // Each search's hits replace the list. The toast and the tip show when there
                    // are none.
                    if (trainers.size() == 0) {
                        ToastUtil.showShortToast(ChooseTrainerActivity.this.getApplicationContext(), "未搜索到符合的练马师");
                        llayoutTip.setVisibility(View.VISIBLE);
                        // The emptied list replaces the rows of an earlier search too.
                        initRecyclerView();
                    } else {
                        llayoutTip.setVisibility(View.GONE);
                        // Each result sets a new layout manager and adapter over the same
                        // list.
                        initRecyclerView();
                    }
                } else {
                    // A failed query shows the tip but leaves the old rows and adapter in place.
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    private void initRecyclerView() {
        // Each call replaces the layout manager and the adapter, and both read the current
        // trainers list.
        recyclerView.setLayoutManager(new LinearLayoutManager(ChooseTrainerActivity.this));
        CommonAdapter<Trainer> adapter = new CommonAdapter<Trainer>(this, R.layout.layout_race_user_item, trainers) {
            @Override
            protected void convert(ViewHolder holder, Trainer trainer, int position) {
                holder.setText(R.id.tv_race_user_item_name, trainer.getName());
                // A zero bonus is written as an empty string, so a recycled row does not keep
                // another trainer's amount.
                if (trainer.getBonus() != 0) {
                    holder.setText(R.id.tv_race_user_item_bonus, trainer.getBonus() + "");
                } else {
                    holder.setText(R.id.tv_race_user_item_bonus, "");
                }
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // type decides the target screen. Only 0 and 1 have a case, so any other value
                // makes a tap do nothing.
                switch (type) {
                    case 0:
                        Intent intent = new Intent(ChooseTrainerActivity.this, RaceApplyActivity.class);
                        intent.putExtra("type", RaceApplyActivity.APPLY_TYPE_TRAINER);
                        // Trainer is Parcelable, so it travels in the extra as it is.
                        intent.putExtra("trainer", trainers.get(position));
                        startActivity(intent);
                        break;
                    case 1:
                        Intent intent1 = new Intent(ChooseTrainerActivity.this, OwnerStableActivity.class);
                        // The stable screen gets 2 in its own type extra and the trainer in the
                        // trainer extra.
                        intent1.putExtra("type", 2);
                        intent1.putExtra("trainer", trainers.get(position));
                        startActivity(intent1);
                        break;
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
    }
}
