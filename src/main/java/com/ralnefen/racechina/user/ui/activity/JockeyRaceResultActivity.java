/*
 * Shows the race results recorded for the current user's jockey. onCreate sets the layout and
 * status bar colour, then initData queries RaceResult rows for that jockey, with the race, its
 * event, the racecourse and the horse fetched in the same request. The callback turns each row
 * into a JockeyRaceResult holding a Race copy and adds it to jockeyRaceResults. Only after every
 * row is added does initRecyclerView build the list. Tapping a row opens one of two race detail
 * screens, chosen by the race's live status, and passes the Race along.
 */
package com.ralnefen.racechina.user.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.ui.activity.NorRaceDetailActivity;
import com.ralnefen.racechina.race.ui.activity.RaceDetailActivity;
import com.ralnefen.racechina.user.model.entity.JockeyRaceResult;
import com.ralnefen.racechina.util.StatusBarCompat;
import com.ralnefen.racechina.util.TimeUtil;
import com.ralnefen.racechina.util.ToastUtil;
import com.ralnefen.racechina.view.recycler.CommonAdapter;
import com.ralnefen.racechina.view.recycler.MultiItemTypeAdapter;
import com.ralnefen.racechina.view.recycler.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JockeyRaceResultActivity extends BaseActivity {


    /**
     * Filled in by the view binder's bind, which must have run before the query callback reaches
     * initRecyclerView.
     */
    RecyclerView recyclerView;
    /**
     * Filled only by the query callback; the adapter's convert and the click handler both read it
     * by position.
     */
    private List<JockeyRaceResult> jockeyRaceResults=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jockey_race_result);
        StatusBarCompat.setStatusBarColor(this, 0xFFDD3333);
        initData();

    }

    private void initData() {
        // getCurrentUser is used directly, so this screen expects a logged-in user; the jockey
        // pointer becomes the query filter value.
        AVObject jockey=AVUser.getCurrentUser().getAVObject("jockey");
        AVQuery<AVObject> query=new AVQuery<>("RaceResult");
        query.whereEqualTo("jockey",jockey);
        // Each include asks the server to embed the object it points to, so the callback can read
        // the fields without more fetches; the dotted paths follow race to its event and then to
        // the racecourse.
        query.include("race");
        query.include("race.raceEvent");
        query.include("race.raceEvent.racecourse");
        query.include("horse");
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if(e==null){
                    // An empty result shows a toast and leaves the recycler view with no adapter.
                    if(list.size()==0){
                        ToastUtil.showShortToast(getApplicationContext(),"无战绩记录");
                    }else{
                        for(AVObject raceResult:list){
                            JockeyRaceResult result=new JockeyRaceResult();
                            AVObject avRace=raceResult.getAVObject("race");
                            AVObject avHorse=raceResult.getAVObject("horse");
                            // Only the racecourse is treated as optional; the race, its event and
                            // the horse are read directly.
                            AVObject avRaceEvent=avRace.getAVObject("raceEvent");
                            AVObject avRacecourse=avRaceEvent.getAVObject("racecourse");
                            Race race = new Race();
                            race.setObjectId(avRace.getObjectId());
                            race.setStatus(avRace.getInt("status"));
                            // cost comes from the server as a double and is narrowed to float for
                            // Race.
                            race.setCost((float) avRace.getDouble("cost"));
                            race.setName(avRace.getString("name"));
                            race.setQualification(avRace.getString("qualification"));
                            race.setWeightInfo(avRace.getString("weightInfo"));
                            race.setStartTime(avRace.getString("startTime"));
                            race.setType(avRace.getString("type"));
                            race.setTrackType(avRace.getString("trackType"));
                            race.setHorseSort(avRace.getString("horseSort"));
                            race.setPlace(avRace.getString("place"));
                            race.setApplyNumber(avRace.getString("applyNumber"));
                            race.setBonus(avRace.getInt("bonus"));
                            race.setBonusDistribution(avRace.getString("bonusDistribution"));
                            // sketchMap is an optional file, and only its URL is kept.
                            if (avRace.getAVFile("sketchMap") != null) {
                                race.setSketchMap(avRace.getAVFile("sketchMap").getUrl());
                            }

                            race.setLiveStatus(avRace.getInt("liveStatus"));
                            race.setLiveUrl(avRace.getString("liveUrl"));

                            race.setRaceEventId(avRaceEvent.getObjectId());
                            race.setRaceEventName(avRaceEvent.getString("name"));

                            race.setApplyStartTime(avRaceEvent.getString("applyStartTime"));
                            race.setApplyEndTime(avRaceEvent.getString("applyEndTime"));
                            race.setRaceEventStartTime(avRaceEvent.getString("startTime"));
                            race.setRaceEventEndTime(avRaceEvent.getString("endTime"));
                            if (avRaceEvent.getAVFile("titleImage") != null) {
                                race.setTitleImage(avRaceEvent.getAVFile("titleImage").getUrl());
                            }
                            // images holds objects, and only their object ids are copied: three
                            // image objects give a list of three id strings. If the list is absent
                            // or empty, images on Race stays unset.
                            if (avRaceEvent.getList("images") != null && avRaceEvent.getList("images").size() != 0) {
                                ArrayList imageList = (ArrayList) avRaceEvent.getList("images");
                                ArrayList<String> images = new ArrayList<>();
                                for (Object object : imageList) {
                                    AVObject avObject = (AVObject) object;
                                    images.add(avObject.getObjectId());
                                }
                                race.setImages(images);
                            }
                            race.setDesc(avRaceEvent.getString("desc"));
                            if (avRacecourse != null) {
                                race.setRacecourse(avRacecourse.getObjectId());
                                race.setRacecourseName(avRacecourse.getString("name"));
                            }
                            race.setFormat(avRaceEvent.getString("format"));
                            result.setRace(race);
                            result.setHorseName(avHorse.getString("name"));
                            // accurateTime is stored as an int and formatted for display by
                            // TimeUtil.formatRaceTime in convert.
                            result.setAccurateTime(raceResult.getInt("accurateTime"));
                            result.setBonus(raceResult.getInt("bonus"));
                            result.setResult(raceResult.getString("result"));
                            jockeyRaceResults.add(result);
                        }
                        // The adapter is created once, after the loop, so the list is complete
                        // when it first appears.
                        initRecyclerView();

                    }

                }else{
                    // A query failure shows the exception's message and builds no list.
                    ToastUtil.showShortToast(getApplicationContext(),e.getMessage());
                }

            }
        });

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // CommonAdapter inflates layout_jockey_race_result_item for each entry of
        // jockeyRaceResults.
        CommonAdapter<JockeyRaceResult> adapter=new CommonAdapter<JockeyRaceResult>(JockeyRaceResultActivity.this,R.layout.layout_jockey_race_result_item,jockeyRaceResults) {
            @Override
            protected void convert(ViewHolder holder, JockeyRaceResult jockeyRaceResult, int position) {
                // convert reads from the field list at position rather than from the item passed
                // in. titleImage is optional, so the image is set only when a URL exists.
                if(!TextUtils.isEmpty(jockeyRaceResults.get(position).getRace().getTitleImage())){
                    holder.setImageURL(JockeyRaceResultActivity.this,R.id.iv_jockey_race_result_item,jockeyRaceResults.get(position).getRace().getTitleImage());
                }
                holder.setText(R.id.tv_jockey_race_result_item_event,jockeyRaceResults.get(position).getRace().getRaceEventName());
                holder.setText(R.id.tv_jockey_race_result_item_race,jockeyRaceResults.get(position).getRace().getName());
                // The integer bonus is shown with a 元 suffix.
                holder.setText(R.id.tv_jockey_race_result_item_bonus,jockeyRaceResults.get(position).getBonus()+"元");
                holder.setText(R.id.tv_jockey_race_result_item_horse,jockeyRaceResults.get(position).getHorseName());
                holder.setText(R.id.tv_jockey_race_result_item_result,jockeyRaceResults.get(position).getResult());
                holder.setText(R.id.tv_jockey_race_result_item_time, TimeUtil.formatRaceTime(jockeyRaceResults.get(position).getAccurateTime()));
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Race race = jockeyRaceResults.get(position).getRace();
                // A liveStatus of 0 opens NorRaceDetailActivity and any other value opens
                // RaceDetailActivity. Both receive the Race under the key "race", so Race must be
                // storable as an Intent extra.
                if (race.getLiveStatus() == 0) {
                    Intent intent = new Intent(JockeyRaceResultActivity.this, NorRaceDetailActivity.class);
                    intent.putExtra("race",race);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(JockeyRaceResultActivity.this, RaceDetailActivity.class);
                    intent.putExtra("race",race);
                    startActivity(intent);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses, so they trigger nothing else.
                return true;
            }
        });

    }

    /**
     * Called by the binder's debounced click listener on the back icon.
     */
    void back(){
        finish();
    }
}
