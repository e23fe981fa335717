/*
 * Searches the cloud store's RaceHorse records by a name fragment and lists the matches for the
 * user to pick. search() opens an input dialog, and a non-empty entry goes to searchForData. Its
 * background query callback rebuilds raceHorses in place, sets the empty tip and calls
 * initRecyclerView. Tapping a row hands the whole RaceHorse object to TrainerStableActivity in
 * choose-horse mode, while this screen stays open.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.dialog.MyInputDialog;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ChooseHorseActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llayoutTip;

    /**
     * Filled in place by each successful query, so the adapter built over it reads the same list
     * object.
     */
    private List<RaceHorse> raceHorses=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_horse);
        StatusBarCompat.setStatusBarColor(this, 0xffdd3333);
    }

    void back() {
        finish();
    }

    void search(){
        MyInputDialog myInputDialog=new MyInputDialog(this, R.style.MyDialogStyle, new MyInputDialog.MyInputDialogListener() {
            @Override
            public void getMessage(String message) {
                if (!TextUtils.isEmpty(message)){
                    searchForData(message);
                }
            }
        });
        myInputDialog.setTitle("请输入中文名");
        myInputDialog.show();
    }

    private void searchForData(String keyword){
        AVQuery<AVObject> query=new AVQuery<>("RaceHorse");
        // Matches names that contain the keyword anywhere, not just at the start.
        query.whereContains("name",keyword);
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e==null){
                    // Cleared only on success, so a failed query keeps the previous rows on
                    // screen.
                    raceHorses.clear();
                    for (AVObject avObject:list){
                        RaceHorse horse=new RaceHorse();
                        horse.setId(avObject.getObjectId());
                        horse.setName(avObject.getString("name"));
                        // The icon is optional; without a file the horse's icon stays unset.
                        if (null!=avObject.getAVFile("icon")){
                            horse.setIcon(avObject.getAVFile("icon").getUrl());
                        }
                        horse.setSort(avObject.getString("sort"));
                        horse.setAge(avObject.getString("age"));
                        horse.setTho(avObject.getBoolean("isThoroughbred"));
                        // Only the linked base record's id is kept, and only when the link is
                        // present.
                        AVObject baseInfo=avObject.getAVObject("baseInfo");
                        if (baseInfo!=null){
                            horse.setBaseInfo(baseInfo.getObjectId());
                        }
                        horse.setBonus(avObject.getInt("bonus"));
                        horse.setRaceNumber(avObject.getInt("raceNumber"));
                        horse.setLastRaceDate(avObject.getString("lastRaceDate"));
                        raceHorses.add(horse);
                    }
                    if (raceHorses.size()==0){
                        ToastUtil.showShortToast(getApplicationContext(),"未搜索到符合的马匹");
                        llayoutTip.setVisibility(View.VISIBLE);
                        // The emptied list is shown too, so no row of the last search stays.
                        initRecyclerView();
                    }else {
                        llayoutTip.setVisibility(View.GONE);
                        initRecyclerView();
                    }
                }else {
                    // On failure the tip shows, but the adapter and its old rows are left as they
                    // were.
                    llayoutTip.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each call swaps in a new adapter over raceHorses; before the first successful search the
     * list has none.
     */
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reuses the stable item layout and fills only the name field.
        CommonAdapter adapter=new CommonAdapter<RaceHorse>(this, R.layout.layout_trainer_stable_item, raceHorses) {
            @Override
            protected void convert(ViewHolder holder, RaceHorse raceHorse, int position) {
                holder.setText(R.id.tv_trainer_stable_item_name,raceHorse.getName());

            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent=new Intent(ChooseHorseActivity.this,TrainerStableActivity.class);
                intent.putExtra("type",TrainerStableActivity.CHOOSE_HORSE);
                intent.putExtra("horse",raceHorses.get(position));
                // Unlike the base-info chooser, this screen does not finish, so going back returns
                // to the search results.
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are reported as handled and do nothing here.
                return true;
            }
        });
    }


}
