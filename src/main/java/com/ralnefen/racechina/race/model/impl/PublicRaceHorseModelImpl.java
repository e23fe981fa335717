/*
 * Fetches one page of 20 race horses from the RaceHorse class, highest bonus first, and maps each
 * record into the RaceHorse entity from the user package. It works the same way as
 * PublicJockeyModelImpl: an empty page goes to getRaceHorsesFail and a query error goes to onError
 * with only the message.
 */
package com.ralnefen.racechina.race.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.race.model.PublicRaceHorseModel;
import com.ralnefen.racechina.race.presenter.listener.OnPublicRaceHorseListener;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.ArrayList;
import java.util.List;

public class PublicRaceHorseModelImpl implements PublicRaceHorseModel {

    @Override
    public void getRaceHorses(final int page, final OnPublicRaceHorseListener listener) {
        AVQuery<AVObject> query = new AVQuery<>("RaceHorse");
        query.orderByDescending("bonus");
        query.limit(20);
        // Pages start at 1: page 2 skips 20 rows and returns rows 21 to 40. The page size and the
        // skip factor must stay equal, or pages will overlap or leave gaps.
        query.skip(20 * (page - 1));
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    if (list.size() == 0) {
                        listener.getRaceHorsesFail();
                    } else {
                        List<RaceHorse> raceHorses = new ArrayList<>();
                        for (AVObject object : list) {
                            RaceHorse raceHorse = new RaceHorse();
                            raceHorse.setId(object.getObjectId());
                            raceHorse.setName(object.getString("name"));
                            // A horse without an uploaded icon keeps the entity's default icon.
                            if (object.getAVFile("icon") != null) {
                                raceHorse.setIcon(object.getAVFile("icon").getUrl());
                            }
                            raceHorse.setSort(object.getString("sort"));
                            raceHorse.setAge(object.getString("age"));
                            // The isThoroughbred column is stored on the entity through setTho.
                            raceHorse.setTho(object.getBoolean("isThoroughbred"));
                            // baseInfo is not included in the query, so only its object id is
                            // available here, and that id is all that is kept.
                            AVObject baseInfo = object.getAVObject("baseInfo");
                            if (baseInfo != null) {
                                raceHorse.setBaseInfo(baseInfo.getObjectId());
                            }
                            raceHorse.setBonus(object.getInt("bonus"));
                            raceHorse.setRaceNumber(object.getInt("raceNumber"));
                            raceHorse.setLastRaceDate(object.getString("lastRaceDate"));
                            raceHorses.add(raceHorse);
                        }
                        listener.getRaceHorsesSuccess(raceHorses);
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
