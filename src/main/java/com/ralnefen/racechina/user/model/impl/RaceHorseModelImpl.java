/*
 * Lists and deletes the signed-in user's race horses. getRaceHorse fetches the current user's
 * RaceHorse rows, newest first, and maps them into RaceHorse entities. deleteRaceHorse removes one
 * row by id and echoes back the list position the caller gave, so the caller can drop that row.
 * Results arrive through the listener.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.DeleteCallback;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.user.model.RaceHorseModel;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的参赛马匹的model实现类
 */
public class RaceHorseModelImpl implements RaceHorseModel {
    @Override
    public void getRaceHorse(final OnRaceHorseListener listener) {
        AVQuery<AVObject> avQuery = new AVQuery<>("RaceHorse");
        AVUser currentUser = AVUser.getCurrentUser();
        avQuery.whereEqualTo("user", currentUser);
        // The limit caps the result at 1000 rows; with the descending createdAt order, those are
        // the most recently created.
        avQuery.limit(1000);
        avQuery.orderByDescending("createdAt");
        avQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    List<RaceHorse> raceHorses = new ArrayList<>();
                    for (AVObject avObject : list) {
                        RaceHorse raceHorse = new RaceHorse();
                        raceHorse.setId(avObject.getObjectId());
                        raceHorse.setName(avObject.getString("name"));
                        if (avObject.getAVFile("icon") != null) {
                            raceHorse.setIcon(avObject.getAVFile("icon").getUrl());
                        }
                        raceHorse.setSort(avObject.getString("sort"));
                        raceHorse.setAge(avObject.getString("age"));
                        // baseInfo is not included in the query, so only its objectId is read,
                        // matching the id that RaceHorseAddModelImpl writes back as a BaseInfo
                        // pointer.
                        raceHorse.setTho(avObject.getBoolean("isThoroughbred"));
                        AVObject baseInfo = avObject.getAVObject("baseInfo");
                        if (baseInfo != null) {
                            raceHorse.setBaseInfo(baseInfo.getObjectId());
                        }
                        raceHorse.setBonus(avObject.getInt("bonus"));
                        raceHorse.setRaceNumber(avObject.getInt("raceNumber"));
                        raceHorse.setLastRaceDate(avObject.getString("lastRaceDate"));

                        raceHorses.add(raceHorse);
                    }
                    listener.getRaceHorsesSuccess(raceHorses);
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void deleteRaceHorse(final int position, RaceHorse raceHorse, final OnRaceHorseListener listener) {
        AVQuery<AVObject> avQuery = new AVQuery<>("RaceHorse");
        // Matching on the unique objectId means deleteAllInBackground removes just this horse.
        avQuery.whereEqualTo("objectId", raceHorse.getId());
        avQuery.deleteAllInBackground(new DeleteCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // position is captured at call time, not recomputed, so it points at the right
                    // row only if the caller's list has not changed before the callback.
                    listener.deleteRaceHorseSuccess(position);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
