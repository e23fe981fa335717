/*
 * Loads the current user's favourites one page at a time, with one method per kind: type 0 races,
 * 1 race horses and 2 jockeys. Each method runs the same Favorite query, filtered by user and
 * type, ten per page, newest createdAt first. The query includes the pointed-to object so it
 * arrives with its fields filled in. The findInBackground callback maps each result into a
 * FavoriteEntity tagged with the same type. An empty page goes to that kind's Fail callback, a
 * query error to onError, and a non-empty page to its Success callback.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.FavoriteModel;
import com.ralnefen.racechina.user.model.entity.FavoriteEntity;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.listener.OnFavoriteListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state; each method builds its own query from the page number and the logged-in user.
 */
public class FavoriteModelImpl implements FavoriteModel {

    @Override
    public void getRaces(int page, final OnFavoriteListener listener) {
        AVUser user = AVUser.getCurrentUser();

        AVQuery<AVObject> query = new AVQuery<AVObject>("Favorite");
        query.whereEqualTo("user", user);
        query.whereEqualTo("type", 0);
        query.limit(10);
        // Pages start at 1: page 1 skips 0 records, and page 3 skips (3 - 1) * 10 = 20 and returns
        // records 21 to 30, so page has to be at least 1.
        query.skip((page - 1) * 10);
        query.orderByDescending("createdAt");

        // Including race, race.raceEvent and race.raceEvent.racecourse fetches the whole chain in
        // this one query, so the getAVObject calls below return objects whose fields can be read.
        query.include("race");
        query.include("race.raceEvent");
        query.include("race.raceEvent.racecourse");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty page, which is also what a page past the last favourite returns,
                    // goes to getRacesFail instead of success with an empty list.
                    if (list.size() == 0) {
                        listener.getRacesFail();
                        return;
                    }
                    List<FavoriteEntity> favoriteEntityList = new ArrayList<>();
                    for (AVObject favorite : list) {

                        // raceObj and raceEventObj are used without null checks, so each race
                        // favourite needs a race that has a raceEvent; only racecourse is optional
                        // and is checked further down.
                        AVObject raceObj = favorite.getAVObject("race");
                        AVObject raceEventObj = raceObj.getAVObject("raceEvent");
                        AVObject racecourseObj = raceEventObj.getAVObject("racecourse");

                        Race race = new Race();
                        race.setObjectId(raceObj.getObjectId());
                        race.setStatus(raceObj.getInt("status"));
                        // cost is read as a double and narrowed to float for the Race entity.
                        race.setCost((float) raceObj.getDouble("cost"));
                        race.setName(raceObj.getString("name"));
                        race.setQualification(raceObj.getString("qualification"));
                        race.setWeightInfo(raceObj.getString("weightInfo"));
                        race.setStartTime(raceObj.getString("startTime"));
                        race.setType(raceObj.getString("type"));
                        race.setTrackType(raceObj.getString("trackType"));
                        race.setHorseSort(raceObj.getString("horseSort"));
                        race.setPlace(raceObj.getString("place"));
                        race.setApplyNumber(raceObj.getString("applyNumber"));
                        race.setBonus(raceObj.getInt("bonus"));
                        race.setBonusDistribution(raceObj.getString("bonusDistribution"));
                        if (raceObj.getAVFile("sketchMap") != null)
                            race.setSketchMap(raceObj.getAVFile("sketchMap").getUrl());

                        race.setLiveStatus(raceObj.getInt("liveStatus"));
                        race.setLiveUrl(raceObj.getString("liveUrl"));

                        // The remaining fields come from the race's event rather than the race
                        // itself; start and end times are kept apart from the race's own
                        // startTime.
                        race.setRaceEventId(raceEventObj.getObjectId());
                        race.setRaceEventName(raceEventObj.getString("name"));
                        race.setApplyStartTime(raceEventObj.getString("applyStartTime"));
                        race.setApplyEndTime(raceEventObj.getString("applyEndTime"));
                        race.setRaceEventStartTime(raceEventObj.getString("startTime"));
                        race.setRaceEventEndTime(raceEventObj.getString("endTime"));
                        if (raceEventObj.getAVFile("titleImage") != null)
                            race.setTitleImage(raceEventObj.getAVFile("titleImage").getUrl());

                        // images is a list of pointers; only their object ids are kept, and images
                        // stays unset when the list is missing or empty.
                        if (raceEventObj.getList("images") != null && raceEventObj.getList("images").size() != 0) {
                            ArrayList<AVObject> images = (ArrayList<AVObject>) raceEventObj.getList("images");
                            ArrayList<String> objectIds = new ArrayList<String>();
                            for (AVObject imageObj : images) {
                                objectIds.add(imageObj.getObjectId());
                            }
                            race.setImages(objectIds);
                        }
                        race.setDesc(raceEventObj.getString("desc"));

                        if (racecourseObj != null) {
                            race.setRacecourse(racecourseObj.getObjectId());
                            race.setRacecourseName(racecourseObj.getString("name"));
                        }

                        race.setFormat(raceEventObj.getString("format"));

                        // The type set here matches the query's type, so a consumer of the list
                        // can tell which of race, raceHorse or jockey holds the data.
                        FavoriteEntity favoriteEntity = new FavoriteEntity();
                        favoriteEntity.setType(0);
                        favoriteEntity.setRace(race);
                        favoriteEntityList.add(favoriteEntity);
                    }
                    listener.getRacesSuccess(favoriteEntityList);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }

            }
        });
    }

    @Override
    public void getRaceHorses(int page, final OnFavoriteListener listener) {
        AVUser user = AVUser.getCurrentUser();

        AVQuery<AVObject> query = new AVQuery<AVObject>("Favorite");
        query.whereEqualTo("user", user);
        query.whereEqualTo("type", 1);
        query.limit(10);
        // Same paging as getRaces: page n skips (n - 1) * 10 favourites.
        query.skip((page - 1) * 10);
        query.orderByDescending("createdAt");

        // Only raceHorse is included, one level deep; its baseInfo pointer is read further down
        // just for its object id, which the pointer carries without being fetched.
        query.include("raceHorse");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty page is reported through getRaceHorsesFail, not as an empty success
                    // list.
                    if (list.size() == 0) {
                        listener.getRaceHorsesFail();
                        return;
                    }
                    List<FavoriteEntity> favoriteEntityList = new ArrayList<>();
                    for (AVObject favoriteObj : list) {
                        // The horse is used without a null check, so each type 1 favourite needs a
                        // raceHorse; icon and baseInfo are optional and checked before use.
                        AVObject horseObj = favoriteObj.getAVObject("raceHorse");
                        RaceHorse raceHorse = new RaceHorse();
                        raceHorse.setId(horseObj.getObjectId());
                        raceHorse.setName(horseObj.getString("name"));
                        if(horseObj.getAVFile("icon")!=null)
                            raceHorse.setIcon(horseObj.getAVFile("icon").getUrl());
                        raceHorse.setSort(horseObj.getString("sort"));
                        raceHorse.setAge(horseObj.getString("age"));
                        raceHorse.setTho(horseObj.getBoolean("isThoroughbred"));

                        AVObject baseInfo = horseObj.getAVObject("baseInfo");
                        if (baseInfo != null)
                            raceHorse.setBaseInfo(baseInfo.getObjectId());

                        raceHorse.setBonus(horseObj.getInt("bonus"));
                        raceHorse.setRaceNumber(horseObj.getInt("raceNumber"));
                        raceHorse.setLastRaceDate(horseObj.getString("lastRaceDate"));

                        FavoriteEntity favoriteEntity = new FavoriteEntity();
                        favoriteEntity.setType(1);
                        favoriteEntity.setRaceHorse(raceHorse);
                        favoriteEntityList.add(favoriteEntity);
                    }
                    listener.getRaceHorsesSuccess(favoriteEntityList);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }


    @Override
    public void getJockeys(int page, final OnFavoriteListener listener) {
        AVUser user = AVUser.getCurrentUser();

        AVQuery<AVObject> query = new AVQuery<AVObject>("Favorite");
        query.whereEqualTo("user", user);
        query.whereEqualTo("type", 2);
        query.limit(10);
        // Same paging as the other two lookups, ten jockeys per page.
        query.skip((page - 1) * 10);
        query.orderByDescending("createdAt");

        query.include("jockey");

        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // An empty page is reported through getJockeysFail, matching the other two
                    // kinds.
                    if (list.size() == 0) {
                        listener.getJockeysFail();
                        return;
                    }
                    List<FavoriteEntity> favoriteEntityList = new ArrayList<>();
                    for (AVObject favoriteObj : list) {
                        // The jockey is used without a null check, so each type 2 favourite needs
                        // a jockey; only pic is checked, and only its URL is kept.
                        AVObject jockeyObj = favoriteObj.getAVObject("jockey");
                        Jockey jockey = new Jockey();
                        jockey.setObjectId(jockeyObj.getObjectId());
                        jockey.setName(jockeyObj.getString("name"));
                        if(jockeyObj.getAVFile("pic")!=null)
                        jockey.setPic(jockeyObj.getAVFile("pic").getUrl());
                        jockey.setLevel(jockeyObj.getString("level"));
                        jockey.setBonus(jockeyObj.getInt("bonus"));
                        jockey.setRaceNumber(jockeyObj.getInt("raceNumber"));
                        jockey.setLastRaceDate(jockeyObj.getString("lastRaceDate"));

                        FavoriteEntity favoriteEntity = new FavoriteEntity();
                        favoriteEntity.setType(2);
                        favoriteEntity.setJockey(jockey);
                        favoriteEntityList.add(favoriteEntity);
                    }
                    listener.getJockeysSuccess(favoriteEntityList);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
