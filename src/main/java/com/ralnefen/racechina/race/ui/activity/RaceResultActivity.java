/*
 * Lists the finishers of one race. initData runs a blocking AVOS query on a SmartExecutor thread
 * for the RaceResult rows of the race named in the intent, sorted by rank, with the owner, horse,
 * jockey and trainer rows fetched along. Each row is flattened into a RaceResult and added to
 * raceResults. UI work goes back to the main thread through setTipVisibility and initRecyclerView,
 * whose adapter reads raceResults to show rank, time, horse number, jockey and horse. The tip
 * layout is shown when there are no rows or the query throws.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.RaceResult;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * 比赛结果
 */
public class RaceResultActivity extends BaseActivity {

    @Bind(R.id.recyclerview_race_result)
    RecyclerView recyclerView;
    @Bind(R.id.llayout_race_result_tip)
    LinearLayout llayoutTip;
    private String raceId;

    /**
     * Filled only on the worker thread and read by the adapter only after initRecyclerView posts
     * its work, which happens after the loop has added every row.
     */
    private List<RaceResult> raceResults = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_result);
        StatusBarCompat.setStatusBarColor(this,0xffdd3333);
        raceId = getIntent().getStringExtra("raceId");
        initData();
    }

    private void initData(){
        // query.find() blocks, so the whole load runs on the executor instead of the main thread.
        new SmartExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try{
                    AVObject raceAvObject = AVObject.createWithoutData("Race",raceId);
                    AVQuery<AVObject> query = new AVQuery<>("RaceResult");
                    query.whereEqualTo("race",raceAvObject);
                    // Ascending rank puts the winner first, so list position follows finishing
                    // order.
                    query.orderByAscending("rank");
                    // The include calls return the pointed owner, horse, jockey and trainer rows
                    // with the results, so getAVObject below can read their fields without extra
                    // requests.
                    query.include("owner");
                    query.include("horse");
                    query.include("jockey");
                    query.include("trainer");
                    List<AVObject> avList = query.find();
                    // An empty result is not an error: a race with no recorded results just shows
                    // the tip.
                    if(avList.size() == 0){
                        setTipVisibility(true);
                    } else {
                        setTipVisibility(false);
                        for(AVObject avObject : avList){
                            RaceResult raceResult = new RaceResult();
                            AVObject ownerAVObject = avObject.getAVObject("owner");
                            AVObject horseAVObject = avObject.getAVObject("horse");
                            AVObject jockeyAVObject = avObject.getAVObject("jockey");
                            AVObject trainerAVObject = avObject.getAVObject("trainer");
                            raceResult.setObjectId(avObject.getObjectId());  //结果objectId
                            raceResult.setRank(avObject.getInt("rank"));  //名次
                            raceResult.setTime(avObject.getInt("time")); //完赛时间
                            raceResult.setBonus(avObject.getInt("bonus"));  //奖金数
                            raceResult.setResult(avObject.getString("result")); //完赛原因
                            raceResult.setHorseNumber(avObject.getInt("horseNumber")); //马号
                            raceResult.setGateNumber(avObject.getInt("gateNumber")); //赛道号
                            // weight is stored as a number and narrowed from double to float for
                            // RaceResult.
                            raceResult.setWeight((float)avObject.getDouble("weight")); //负重
                            // Each related row may be absent; its id, name and icon fields on
                            // RaceResult then stay unset.
                            if(ownerAVObject != null){
                                raceResult.setOwnerId(ownerAVObject.getObjectId());
                                raceResult.setOwnerName(ownerAVObject.getString("name"));
                            }
                            if(horseAVObject != null){
                                raceResult.setRaceHorseId(horseAVObject.getObjectId());
                                raceResult.setRaceHorseName(horseAVObject.getString("name"));
                                // Only a stored file yields an icon URL; without one the adapter
                                // skips loading the image.
                                AVFile file = horseAVObject.getAVFile("icon");
                                if(file != null){
                                    raceResult.setRaceHorseIcon(file.getUrl());
                                }
                            }
                            if(jockeyAVObject != null){
                                raceResult.setJockeyId(jockeyAVObject.getObjectId());
                                raceResult.setJockeyName(jockeyAVObject.getString("name"));
                                AVFile file = jockeyAVObject.getAVFile("pic");
                                if(file != null){
                                    raceResult.setJockeyIcon(file.getUrl());
                                }
                            }
                            if(trainerAVObject != null){
                                raceResult.setTrainerId(trainerAVObject.getObjectId());
                                raceResult.setTrainerName(trainerAVObject.getString("name"));
                            }

                            raceResults.add(raceResult);
                        }

                        // Called once, after every row is converted, so the adapter starts with
                        // the full list.
                        initRecyclerView();
                    }
                } catch (AVException e) {
                    // A failed query shows the same tip as an empty result.
                    setTipVisibility(true);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Views may only be touched on the main thread, so the worker calls this to post the tip
     * change; isShow true makes the tip VISIBLE, false makes it GONE.
     */
    private void setTipVisibility(final boolean isShow){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(isShow){
                    llayoutTip.setVisibility(View.VISIBLE);
                } else {
                    llayoutTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Posted to the main thread because it is called from the worker; it sets a vertical list and
     * an adapter over raceResults.
     */
    private void initRecyclerView(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setLayoutManager(new LinearLayoutManager(RaceResultActivity.this));
                CommonAdapter adapter = new CommonAdapter<RaceResult>(RaceResultActivity.this,R.layout.layout_race_result_item,raceResults){

                    @Override
                    protected void convert(ViewHolder holder, RaceResult raceResult, int position) {
                        // Rank 1 reads 头马; any other rank n reads 第n名, so rank 3 shows 第3名.
                        if(raceResult.getRank() == 1){
                            holder.setText(R.id.tv_race_result_item_rank,"头马");
                        } else {
                            holder.setText(R.id.tv_race_result_item_rank,"第"+raceResult.getRank()+"名");
                        }
                        holder.setText(R.id.tv_race_result_item_time, TimeUtil.formatChange(raceResult.getTime(),2));
                        holder.setText(R.id.tv_race_result_item_horse_number,"马号:"+raceResult.getHorseNumber());
                        // Images load only for non-empty URLs, which exist only when the jockey or
                        // horse had a stored file.
                        if(!TextUtils.isEmpty(raceResult.getJockeyIcon())){
                            holder.setImageURL(getApplicationContext(), R.id.iv_race_result_item_jockey, raceResult.getJockeyIcon());
                        }
                        holder.setText(R.id.tv_race_result_item_jockey,raceResult.getJockeyName());
                        if(!TextUtils.isEmpty(raceResult.getRaceHorseIcon())){
                            holder.setImageURL(getApplicationContext(), R.id.iv_race_result_item_horse, raceResult.getRaceHorseIcon());
                        }
                        holder.setText(R.id.tv_race_result_item_horse,raceResult.getRaceHorseName());
                    }
                };
                recyclerView.setAdapter(adapter);
            }
        });
    }

    /**
     * Closes the screen; a debounced click listener on the back button calls this.
     */
    @OnClick(R.id.iv_race_result_back)
    void back(){
        finish();
    }
}
