/*
 * Loads the current user's registrations for one race from RaceRegistration and flattens each
 * record into a RaceRegistration entity, together with its linked horse, owner, jockey, trainer,
 * colour coat and suits. The query pulls in the linked objects with include, so the callback can
 * read their fields without extra requests. The result list, which is empty when nothing matches,
 * goes to getMyApplySuccess; a query failure goes to onError with the exception message.
 */
package com.ralnefen.racechina.race.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.race.model.MyApplyModel;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.presenter.listener.OnMyApplyListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数据操作实现类
 */

public class MyApplyModelImpl implements MyApplyModel {

    @Override
    public void getMyApply(String raceId, final OnMyApplyListener listener) {
        AVUser user = AVUser.getCurrentUser();
        AVObject race = AVObject.createWithoutData("Race", raceId);
        AVQuery<AVObject> rr = new AVQuery<>("RaceRegistration");
        // Both filters apply together: only records whose user is the signed-in user and whose
        // race has the given id match, so a race that only others have entered returns an empty
        // list.
        rr.whereEqualTo("user", user);
        rr.whereEqualTo("race", race);
        // Without these include calls the linked objects would arrive as bare pointers, and the
        // getString("name") and file lookups below would find no data.
        rr.include("horse");
        rr.include("owner");
        rr.include("jockey");
        rr.include("trainer");
        rr.include("colorCoat");
        rr.include("suits");
        rr.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                if (e == null) {
                    List<RaceRegistration> raceRegistrations = new ArrayList<>();
                    RaceRegistration raceRegistration;
                    // Each returned record becomes one entity, in the order the query returned
                    // them.
                    for (AVObject object : list) {
                        raceRegistration = new RaceRegistration();
                        AVObject horse = object.getAVObject("horse");
                        AVObject owner = object.getAVObject("owner");
                        AVObject jockey = object.getAVObject("jockey");
                        AVObject trainer = object.getAVObject("trainer");
                        AVObject colorCoat = object.getAVObject("colorCoat");
                        List<AVObject> suits = object.getList("suits");
                        raceRegistration.setObjectId(object.getObjectId());
                        raceRegistration.setDate(object.getString("date"));
                        // status is read as a double and narrowed to float;
                        // RaceApplyModelImpl.submit writes it as the integer 0, which reads back
                        // here as 0.0f.
                        raceRegistration.setStatus((float) object.getDouble("status"));
                        raceRegistration.setReason(object.getString("reason"));
                        // Each linked object is checked for null, so a registration with a missing
                        // link still appears, with those fields left unset.
                        if (horse != null) {
                            raceRegistration.setRaceHorseId(horse.getObjectId());
                            raceRegistration.setRaceHorseName(horse.getString("name"));
                            // The icon URL is set only when the horse has an uploaded file;
                            // otherwise the entity keeps its default.
                            AVFile file = horse.getAVFile("icon");
                            if (file != null) {
                                raceRegistration.setRaceHorseIcon(file.getUrl());
                            }
                            raceRegistration.setRaceHorseSort(horse.getString("sort"));
                            raceRegistration.setRaceHorseAge(horse.getString("age"));
                        }
                        if (owner != null) {
                            raceRegistration.setOwnerId(owner.getObjectId());
                            raceRegistration.setOwnerName(owner.getString("name"));
                        }
                        if (jockey != null) {
                            raceRegistration.setJockeyId(jockey.getObjectId());
                            raceRegistration.setJockeyName(jockey.getString("name"));
                            AVFile file = jockey.getAVFile("pic");
                            if (file != null) {
                                raceRegistration.setJockeyPic(file.getUrl());
                            }
                        }
                        if (trainer != null) {
                            raceRegistration.setTrainerId(trainer.getObjectId());
                            raceRegistration.setTrainerName(trainer.getString("name"));
                        }
                        if (colorCoat != null) {
                            raceRegistration.setColorCoatId(colorCoat.getObjectId());
                            raceRegistration.setColorCoatName(colorCoat.getString("name"));
                            AVFile file = colorCoat.getAVFile("icon");
                            if (file != null) {
                                raceRegistration.setColorCoatIcon(file.getUrl());
                            }
                            raceRegistration.setColorCoatStatus(colorCoat.getInt("status"));
                        }
                        // suits is stored as an array of pointers, and each one becomes a Suit in
                        // array order, with names and abbreviation taken from the included
                        // objects. A null array leaves the entity's suits unset, while an empty
                        // array gives an empty list.
                        if (suits != null) {
                            List<Suit> suitsList = new ArrayList<>();
                            Suit suit;
                            for (AVObject obj : suits) {
                                suit = new Suit();
                                suit.setObjectId(obj.getObjectId());
                                suit.setNameChi(obj.getString("nameChi"));
                                suit.setNameEng(obj.getString("nameEng"));
                                suit.setAbbreviation(obj.getString("abbreviation"));
                                suitsList.add(suit);
                            }
                            raceRegistration.setSuits(suitsList);
                        }
                        raceRegistrations.add(raceRegistration);
                    }
                    listener.getMyApplySuccess(raceRegistrations);
                } else {
                    listener.onError(e.getMessage());
                    e.printStackTrace();
                }
            }
        });
    }
}
