/*
 * Fetches every open race whose startTime begins with the given year in one blocking query run as
 * a submitted task. Each race is turned into a Race and grouped into a RaceMonth bucket by the
 * month read from its startTime. Along the way it tracks the list index of the bucket for the
 * current month. The buckets and that index go to OnScheduleListener.getRacesSuccess, while a
 * failed query goes to onError.
 */
package com.ralnefen.racechina.home.model.impl;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.ralnefen.racechina.home.model.ScheduleModel;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.model.entity.recyclerview.RaceMonth;
import com.ralnefen.racechina.home.presenter.listener.OnScheduleListener;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 将指定year的赛事一次性全部请求回来，再根据赛事开始时间按月来分类。
 */
public class ScheduleModelImpl implements ScheduleModel {
    @Override
    public void getRaces(final String year, final OnScheduleListener listener) {
        // find() below blocks, so the query and the grouping both run inside a task handed to a
        // new SmartExecutor, and the listener is called from within that task.
        new SmartExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    List<RaceMonth> raceMonths = new ArrayList<>();

                    // Stays 0 when no race falls in the current month, so the first bucket is the
                    // default.
                    int position = 0;//当前月份在列表中的位置
                    AVQuery<AVObject> avQuery = new AVQuery<>("Race");
                    avQuery.whereEqualTo("isOpen", true);
                    // Ascending startTime together with the year prefix means races arrive in
                    // month order. insertRace relies on this: a race's month is either the last
                    // bucket or a new one.
                    avQuery.orderByAscending("startTime");
                    avQuery.whereStartsWith("startTime", year);
                    // The result is capped at 1000 races for the year; any beyond that are not
                    // grouped.
                    avQuery.limit(1000);
                    avQuery.include("raceEvent");
                    avQuery.include("raceEvent.racecourse");
                    // This query is synchronous; an AVException thrown here skips all grouping and
                    // goes straight to the catch block.
                    List<AVObject> race_avObjects = avQuery.find();
                    for (AVObject obj : race_avObjects) {
                        //获取到raceEvent
                        AVObject tempRaceEvent = obj.getAVObject("raceEvent");
                        //获取到racecourse
                        AVObject tempRacecourse = tempRaceEvent.getAVObject("racecourse");
                        //插入数据和数据处理
                        Race tempRace = new Race();
                        tempRace.setObjectId(obj.getObjectId());
                        tempRace.setStatus(obj.getInt("status"));
                        tempRace.setCost((float) obj.getDouble("cost"));
                        tempRace.setName(obj.getString("name"));
                        tempRace.setQualification(obj.getString("qualification"));
                        tempRace.setWeightInfo(obj.getString("weightInfo"));
                        tempRace.setStartTime(obj.getString("startTime"));
                        tempRace.setType(obj.getString("type"));
                        tempRace.setTrackType(obj.getString("trackType"));
                        tempRace.setHorseSort(obj.getString("horseSort"));
                        tempRace.setPlace(obj.getString("place"));
                        tempRace.setApplyNumber(obj.getString("applyNumber"));
                        tempRace.setBonus(obj.getInt("bonus"));
                        tempRace.setBonusDistribution(obj.getString("bonusDistribution"));
                        if (obj.getAVFile("sketchMap") != null)
                            tempRace.setSketchMap(obj.getAVFile("sketchMap").getUrl());
                        tempRace.setLiveStatus(obj.getInt("liveStatus"));
                        tempRace.setLiveUrl(obj.getString("liveUrl"));
                        tempRace.setRaceEventId(tempRaceEvent.getObjectId());
                        tempRace.setRaceEventName(tempRaceEvent.getString("name"));
                        tempRace.setApplyStartTime(tempRaceEvent.getString("applyStartTime"));
                        tempRace.setApplyEndTime(tempRaceEvent.getString("applyEndTime"));
                        tempRace.setRaceEventStartTime(tempRaceEvent.getString("startTime"));
                        tempRace.setRaceEventEndTime(tempRaceEvent.getString("endTime"));
                        if (tempRaceEvent.getAVFile("titleImage") != null)
                            tempRace.setTitleImage(tempRaceEvent.getAVFile("titleImage").getUrl());
                        if (tempRaceEvent.getList("images") != null
                                && tempRaceEvent.getList("images").size() != 0) {
                            ArrayList<AVObject> imageArray =
                                    (ArrayList<AVObject>) tempRaceEvent.getList("images");
                            ArrayList<String> images = new ArrayList<>();
                            for (AVObject image : imageArray) {
                                images.add(image.getObjectId());//这里是获取id
                            }
                            tempRace.setImages(images);
                        }
                        tempRace.setDesc(tempRaceEvent.getString("desc"));
                        if (tempRacecourse != null) {
                            tempRace.setRacecourse(tempRacecourse.getObjectId());
                            tempRace.setRacecourseName(tempRacecourse.getString("name"));
                        }
                        tempRace.setFormat(tempRaceEvent.getString("format"));
                        // When the race belongs to the current month, its bucket is the last one
                        // in the list, because of the ordering above, so size - 1 is that bucket's
                        // index.
                        if (insertRace(tempRace, raceMonths)) {
                            position = raceMonths.size() - 1;
                        }
                    }
                    // Sent even when no race matched, in which case raceMonths is empty and
                    // position is 0.
                    listener.getRacesSuccess(raceMonths, position);
                } catch (AVException e) {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 按月份归类赛事，返回该赛事是否属于当前月份。
     */
    private boolean insertRace(Race race, List<RaceMonth> raceMonths) {
        // Returns true when the race lands in the bucket for the current month as given by
        // TimeUtil.getMonth(), whether that bucket already existed or was just created. A race
        // with an empty startTime goes into no bucket and yields false.
        boolean flag = false;
        if (!TextUtils.isEmpty(race.getStartTime())) {
            //截取startTime中的月份
            int month = Integer.parseInt(race.getStartTime().substring(5, 7));
            // Linear scan for an existing bucket with the same month. A match adds the race and
            // returns at once, so no duplicate bucket is created.
            for (RaceMonth raceMonth : raceMonths) {
                if (raceMonth.getMonth() == month) {
                    raceMonth.addRace(race);
                    return TimeUtil.getMonth() == month;
                }
            }
            // With no bucket yet for this month, a new one holding just this race is appended,
            // keeping buckets in the order their months first appear.
            RaceMonth raceMonth = new RaceMonth(month, new ArrayList<Race>());
            raceMonth.addRace(race);
            raceMonths.add(raceMonth);
            if (TimeUtil.getMonth() == month) flag = true;
        }
        return flag;
    }
}
