/*
 * Loads Race records from the cloud store in the background and turns each into a flat Race
 * entity. Its fields come from the race record, from its raceEvent pointer and from that event's
 * racecourse pointer. getHotRaces returns up to three open races with status 1, earliest startTime
 * first. getRaces pages through open races whose status is not 1 and whose liveStatus is not 0,
 * newest first. Neither method returns data directly; results arrive only through the
 * OnRaceListener callback once the query completes.
 */
package com.ralnefen.racechina.home.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.home.model.RaceModel;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.presenter.listener.OnRaceListener;

import java.util.ArrayList;
import java.util.List;

public class RaceModelImpl implements RaceModel {
    @Override
    public void getHotRaces(final OnRaceListener listener) {
        // Returns up to three open races with status 1, earliest startTime first. Unlike getRaces,
        // no page is applied, and an empty result still goes to getHotRacesSuccess as an empty
        // list.
        AVQuery<AVObject> avQuery = new AVQuery<>("Race");
        avQuery.whereEqualTo("isOpen", true);
        avQuery.whereEqualTo("status", 1);
        avQuery.limit(3);
        avQuery.orderByAscending("startTime");
        // Both includes are needed. Without them the raceEvent pointer, and the racecourse nested
        // inside it, would carry only their object ids, so the getString calls on them below would
        // find no values.
        avQuery.include("raceEvent");
        avQuery.include("raceEvent.racecourse");//包含到更深的层次
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    //error==null标志请求成功，显示结果
                    List<Race> races = new ArrayList<>();
                    // Every matching record becomes one Race in query order, and the list is
                    // passed on even when it has no elements.
                    for (AVObject obj : list) {
                        System.out.println(obj.getObjectId() + "啊啊啊Race");
                        //获取到raceEvent
                        AVObject tempRaceEvent = obj.getAVObject("raceEvent");
                        System.out.println(tempRaceEvent.getObjectId() + "啊啊啊RaceEvent");
                        //获取到racecourse
                        AVObject tempRacecourse = tempRaceEvent.getAVObject("racecourse");
                        // Fields of the race record itself are copied first. cost is read as a
                        // double and narrowed to float, while status, bonus and liveStatus are
                        // read as ints.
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
                        // sketchMap is optional: its URL is set only when a file is attached,
                        // otherwise the Race keeps whatever default its sketchMap field has.
                        if (obj.getAVFile("sketchMap") != null)
                            tempRace.setSketchMap(obj.getAVFile("sketchMap").getUrl());
                        tempRace.setLiveStatus(obj.getInt("liveStatus"));
                        tempRace.setLiveUrl(obj.getString("liveUrl"));

                        // From here on the values come from the raceEvent record. The event's own
                        // startTime and endTime go to separate raceEvent fields, so they do not
                        // overwrite the race's startTime.
                        tempRace.setRaceEventId(tempRaceEvent.getObjectId());
                        tempRace.setRaceEventName(tempRaceEvent.getString("name"));
                        tempRace.setApplyStartTime(tempRaceEvent.getString("applyStartTime"));
                        tempRace.setApplyEndTime(tempRaceEvent.getString("applyEndTime"));
                        tempRace.setRaceEventStartTime(tempRaceEvent.getString("startTime"));
                        tempRace.setRaceEventEndTime(tempRaceEvent.getString("endTime"));
                        if (tempRaceEvent.getAVFile("titleImage") != null)
                            tempRace.setTitleImage(tempRaceEvent.getAVFile("titleImage").getUrl());
                        // images is copied only when the list exists and has entries, so an event
                        // without images leaves the Race's images unset rather than empty. Each
                        // element is treated as an AVObject and only its object id is kept.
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
                        // The racecourse pointer is optional; when it is absent, the racecourse id
                        // and name stay unset while the rest of the Race is still filled.
                        if (tempRacecourse != null) {
                            tempRace.setRacecourse(tempRacecourse.getObjectId());
                            tempRace.setRacecourseName(tempRacecourse.getString("name"));
                        }
                        tempRace.setFormat(tempRaceEvent.getString("format"));
                        races.add(tempRace);
                    }
                    // The whole list is handed over in one call after every record is converted;
                    // the message of a failed query goes to onError instead.
                    listener.getHotRacesSuccess(races);
                } else {
                    //失败
                    listener.onError(e.getMessage());
                }
            }
        });


    }

    @Override
    public void getRaces(int page, final OnRaceListener listener) {
        // Returns one page of eight open races, excluding status 1 and liveStatus 0, newest
        // startTime first. Pages are 1-based, so page 2 skips 8 records and yields records 9 to
        // 16.
        AVQuery<AVObject> avQuery = new AVQuery<>("Race");
        avQuery.whereEqualTo("isOpen", true);
        avQuery.whereNotEqualTo("liveStatus", 0);
        avQuery.whereNotEqualTo("status", 1);
        avQuery.limit(8);
        avQuery.skip((page - 1) * 8);
        avQuery.orderByDescending("startTime");
        avQuery.include("raceEvent");
        avQuery.include("raceEvent.racecourse");//包含到更深的层次
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty page, as when paging past the last race, goes to getRacesFail
                    // instead of getRacesSuccess with an empty list.
                    if (list.size() == 0) {
                        listener.getRacesFail();
                    } else {
                        //error==null标志请求成功，显示结果
                        List<Race> races = new ArrayList<>();
                        for (AVObject obj : list) {
                            System.out.println(obj.getObjectId());
                            //获取到raceEvent
                            AVObject tempRaceEvent = obj.getAVObject("raceEvent");
                            //获取到racecourse
                            AVObject tempRacecourse = tempRaceEvent.getAVObject("racecourse");
                            // The mapping below matches getHotRaces and the schedule model field
                            // for field. A change to the Race entity or to the server columns has
                            // to be made in each of these places.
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
                            // As in getHotRaces, images holds object ids only and is left unset
                            // for an event that has no images.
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
                            races.add(tempRace);
                        }
                        // This is reached only for a non-empty page, so getRacesSuccess always
                        // receives at least one Race.
                        listener.getRacesSuccess(races);
                    }
                } else {
                    //失败
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
