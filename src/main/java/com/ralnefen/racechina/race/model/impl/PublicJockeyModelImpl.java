/*
 * Fetches one page of 20 jockeys from the Jockey class, ordered by bonus from highest to lowest,
 * and turns each record into a Jockey entity for the listener. An empty page is reported apart
 * from a query error: the first goes to getJockeysFail, the second to onError.
 */
package com.ralnefen.racechina.race.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.race.model.PublicJockeyModel;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.presenter.listener.OnPublicJockeyListener;

import java.util.ArrayList;
import java.util.List;

public class PublicJockeyModelImpl implements PublicJockeyModel {

    @Override
    public void getJockeys(final int page, final OnPublicJockeyListener listener) {
        AVQuery<AVObject> query = new AVQuery<>("Jockey");
        query.orderByDescending("bonus");
        query.limit(20);
        // Pages start at 1: page 1 skips 0 rows, and page 3 skips 40 and returns rows 41 to 60 of
        // the bonus ordering.
        query.skip(20 * (page - 1));
        query.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    // Asking for a page past the last jockey gives an empty list, which takes this
                    // branch instead of a success call with no items.
                    if (list.size() == 0) {
                        listener.getJockeysFail();
                    } else {
                        List<Jockey> jockeys = new ArrayList<>();
                        for (AVObject object : list) {
                            Jockey jockey = new Jockey();
                            jockey.setObjectId(object.getObjectId());
                            jockey.setName(object.getString("name"));
                            // pic is optional; when it is absent the entity's pic stays unset.
                            if (object.getAVFile("pic") != null) {
                                jockey.setPic(object.getAVFile("pic").getUrl());
                            }
                            jockey.setLevel(object.getString("level"));
                            jockey.setBonus(object.getInt("bonus"));
                            jockey.setRaceNumber(object.getInt("raceNumber"));
                            jockey.setLastRaceDate(object.getString("lastRaceDate"));
                            jockeys.add(jockey);
                        }
                        listener.getJockeysSuccess(jockeys);
                    }
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
