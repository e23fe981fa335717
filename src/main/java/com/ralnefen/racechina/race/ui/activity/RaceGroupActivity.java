/*
 * Shows the entries of one race, grouped by group number. onCreate reads the race id from the
 * intent, and initData runs a blocking query for that race's RaceGroup records inside a Runnable
 * given to a SmartExecutor. Each record and its linked owner, horse, jockey, trainer and
 * colour-coat records are copied into a RaceGroup. The results are flattened into raceGroupItems,
 * with a header item before each group, and handed to RaceGroupAdapter on the UI thread.
 * setTipVisibility shows the tip layout when no record comes back or the query fails.
 */
package com.ralnefen.racechina.race.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.ralnefen.racechina.R;
import com.ralnefen.racechina.base.BaseActivity;
import com.ralnefen.racechina.race.model.entity.RaceGroup;
import com.ralnefen.racechina.race.model.entity.RaceGroupItem;
import com.ralnefen.racechina.race.ui.adapter.group.RaceGroupAdapter;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.util.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

public class RaceGroupActivity extends BaseActivity {

    RecyclerView recyclerView;
    LinearLayout llayoutTip;

    /**
     * Object id of the race whose entries are listed; null if the intent has no "raceId" extra.
     */
    private String raceId;

    /**
     * Flat rows for the adapter: a header item that holds only a group number, then one entry item
     * per record of that group. For example, records in groups 1, 1, 2 give header 1, entry,
     * entry, header 2, entry. The query code below appends to it, and the adapter reads it after
     * initRecyclerView.
     */
    private List<RaceGroupItem> raceGroupItems = new ArrayList<RaceGroupItem>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_race_group);
        // 0xFFdd3333 is an ARGB colour with full alpha.
        StatusBarCompat.setStatusBarColor(this, 0xFFdd3333);

        raceId = getIntent().getStringExtra("raceId");

        // initData returns at once; the list or the tip appears only when the query finishes.
        initData();
    }

    private void initData() {

        SmartExecutor smartExecutor = new SmartExecutor();

        // find() below blocks on the network, so it runs inside this Runnable; every view change
        // it causes goes back through runOnUiThread.
        smartExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    // A pointer holding only the race id, so the query can match the "race" field
                    // without fetching the race itself.
                    AVObject race = AVObject.createWithoutData("Race", raceId);
                    AVQuery<AVObject> raceGroupAVQuery = new AVQuery<AVObject>("RaceGroup");
                    raceGroupAVQuery.whereEqualTo("race", race);
                    // Grouping below compares each entry only with the previous item, so the
                    // entries of a group must come together: by group, then by horse number.
                    raceGroupAVQuery.orderByAscending("groupNumber");
                    raceGroupAVQuery.addAscendingOrder("horseNumber");
                    // include makes find() return the linked records with their fields filled in,
                    // so the getAVObject calls below can read names and files without further
                    // queries.
                    raceGroupAVQuery.include("owner");
                    raceGroupAVQuery.include("horse");
                    raceGroupAVQuery.include("jockey");
                    raceGroupAVQuery.include("trainer");
                    raceGroupAVQuery.include("colorCoat");
                    // Throws AVException if the request fails; the catch below handles that.
                    List<AVObject> avObjects = raceGroupAVQuery.find();
                    if (avObjects.size() == 0) {
                        setTipVisibility(true);
                    } else {
                        setTipVisibility(false);
                        for (AVObject avObject : avObjects) {
                            RaceGroup raceGroup = new RaceGroup();
                            // A link that is not set in the record gives null here, so its block
                            // below is skipped and the matching RaceGroup fields stay unset.
                            AVObject ownerAVObject = avObject.getAVObject("owner");
                            AVObject horseAVObject = avObject.getAVObject("horse");
                            AVObject jockeyAVObject = avObject.getAVObject("jockey");
                            AVObject trainer = avObject.getAVObject("trainer");
                            AVObject colorCoat = avObject.getAVObject("colorCoat");
                            raceGroup.setObjectId(avObject.getObjectId());
                            raceGroup.setGroupNumber(avObject.getInt("groupNumber"));
                            raceGroup.setHorseNumber(avObject.getInt("horseNumber"));
                            raceGroup.setGateNumber(avObject.getInt("gateNumber"));
                            if (ownerAVObject != null) {
                                raceGroup.setOwnerId(ownerAVObject.getObjectId());
                                raceGroup.setOwnerName(ownerAVObject.getString("name"));
                            }
                            if (horseAVObject != null) {
                                raceGroup.setRaceHorseId(horseAVObject.getObjectId());
                                raceGroup.setRaceHorseName(horseAVObject.getString("name"));
                                // The icon URL is copied only when the horse has an icon file.
                                AVFile icon = horseAVObject.getAVFile("icon");
                                if (icon != null) {
                                    raceGroup.setRaceHorseIcon(icon.getUrl());
                                }
                            }
                            if (jockeyAVObject != null) {
                                raceGroup.setJockeyId(jockeyAVObject.getObjectId());
                                raceGroup.setJockeyName(jockeyAVObject.getString("name"));
                                AVFile pic = jockeyAVObject.getAVFile("pic");
                                if (pic != null) {
                                    raceGroup.setJockeyIcon(pic.getUrl());
                                }
                            }
                            if (trainer != null) {
                                raceGroup.setTrainerId(trainer.getObjectId());
                                raceGroup.setTrainerName(trainer.getString("name"));
                            }
                            if (colorCoat != null) {
                                raceGroup.setCoatId(colorCoat.getObjectId());
                                raceGroup.setCoatName(colorCoat.getString("name"));
                                raceGroup.setCoatStatus(colorCoat.getInt("status"));
                                AVFile icon = colorCoat.getAVFile("icon");
                                if (icon != null) {
                                    raceGroup.setCoatIcon(icon.getUrl());
                                }
                            }
                            // The weight is read as a double and narrowed to float.
                            raceGroup.setWeight((float) avObject.getDouble("weight"));
                            // Each new group starts with a header item that carries only the group number
                            if (raceGroupItems.size() == 0) {
                                RaceGroupItem raceGroupHeader = new RaceGroupItem();
                                raceGroupHeader.setGroupNumber(raceGroup.getGroupNumber());
                                RaceGroupItem raceGroupItem = new RaceGroupItem();
                                raceGroupItem.setGroupNumber(raceGroup.getGroupNumber());
                                raceGroupItem.setRaceGroup(raceGroup);
                                raceGroupItems.add(raceGroupHeader);
                                raceGroupItems.add(raceGroupItem);
                            } else {
                                // The new record is compared only with the last row's group
                                // number. The first record always opens a group, because there is
                                // no earlier row. For example, if the last row is in group 2 and
                                // this record is in group 3, a header for 3 is appended and then
                                // the entry.
                                if (raceGroupItems.get(raceGroupItems.size() - 1).getGroupNumber() ==
                                        raceGroup.getGroupNumber()) {
                                    RaceGroupItem raceGroupItem = new RaceGroupItem();
                                    raceGroupItem.setGroupNumber(raceGroup.getGroupNumber());
                                    raceGroupItem.setRaceGroup(raceGroup);
                                    raceGroupItems.add(raceGroupItem);
                                } else {
                                    RaceGroupItem raceGroupHeader = new RaceGroupItem();
                                    raceGroupHeader.setGroupNumber(raceGroup.getGroupNumber());
                                    RaceGroupItem raceGroupItem = new RaceGroupItem();
                                    raceGroupItem.setGroupNumber(raceGroup.getGroupNumber());
                                    raceGroupItem.setRaceGroup(raceGroup);
                                    raceGroupItems.add(raceGroupHeader);
                                    raceGroupItems.add(raceGroupItem);
                                }
                            }
                        }
                        // Called once, after every record has been converted, so the adapter gets
                        // the complete list.
                        initRecyclerView();
                    }
                } catch (AVException avException) {
                    // A failed query looks the same as an empty result: the tip appears and no
                    // adapter is set.
                    setTipVisibility(true);
                    avException.printStackTrace();
                }
            }
        });
    }

    /**
     * Safe to call from the worker thread, because the change is posted to the UI thread. GONE,
     * not INVISIBLE, so the hidden tip takes no layout space.
     */
    private void setTipVisibility(final boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isShow) {
                    llayoutTip.setVisibility(View.VISIBLE);
                } else {
                    llayoutTip.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Sets a vertical LinearLayoutManager and a RaceGroupAdapter over raceGroupItems, posted to
     * the UI thread because the caller is the worker Runnable.
     */
    private void initRecyclerView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                recyclerView.setLayoutManager(new LinearLayoutManager(RaceGroupActivity.this));
                RaceGroupAdapter raceGroupAdapter =
                        new RaceGroupAdapter(RaceGroupActivity.this, raceGroupItems);
                recyclerView.setAdapter(raceGroupAdapter);
            }
        });
    }

    /**
     * Called when the back icon is tapped; finish closes this screen.
     */
    void back() {
        finish();
    }
}
