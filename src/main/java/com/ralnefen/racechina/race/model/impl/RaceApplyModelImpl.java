/*
 * Checks and saves race entries in the RaceRegistration class. Each of the three validate methods
 * counts existing registrations for the same race that already use the chosen horse, jockey or
 * colour coat. On a count of zero it hands the chosen item back; otherwise it reports a
 * duplicate-entry message through onError. submit then writes a new registration made of pointers
 * to the race and every chosen item, and returns its object id. The checks cover all registrations
 * for the race, not only the current user's, and they run as queries separate from the save.
 */
package com.ralnefen.racechina.race.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.CountCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.RaceApplyModel;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.presenter.listener.OnRaceApplyListener;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 数据操作实现类
 */

public class RaceApplyModelImpl implements RaceApplyModel {

    @Override
    public void validateRaceHorse(final Race race, final RaceHorse raceHorse, final OnRaceApplyListener listener) {
        AVQuery<AVObject> countQuery = new AVQuery<>("RaceRegistration");
        AVObject raceObj = AVObject.createWithoutData("Race", race.getObjectId());
        countQuery.whereEqualTo("race", raceObj);
        AVObject raceHorseObj = AVObject.createWithoutData("RaceHorse", raceHorse.getId());
        countQuery.whereEqualTo("horse", raceHorseObj);
        // Only whether the count is zero matters: a count of 1 or more means this horse is already
        // entered in this race.
        countQuery.countInBackground(new CountCallback() {
            @Override
            public void done(int i, AVException e) {
                if (e == null) {
                    if (i > 0) {
                        // The message says the same race cannot be entered twice; all three checks
                        // use the same text.
                        listener.onError("同一场比赛无法重复报名");
                    } else {
                        // The raceHorse passed in is handed back unchanged on success.
                        listener.validateRaceHorseSuccess(raceHorse);
                    }
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void validateJockey(Race race, final Jockey jockey, final OnRaceApplyListener listener) {
        AVQuery<AVObject> countQuery = new AVQuery<>("RaceRegistration");
        AVObject raceObj = AVObject.createWithoutData("Race", race.getObjectId());
        countQuery.whereEqualTo("race", raceObj);
        AVObject jockeyObj = AVObject.createWithoutData("Jockey", jockey.getObjectId());
        // Same rule as validateRaceHorse, keyed on the jockey: one registration per jockey per
        // race.
        countQuery.whereEqualTo("jockey", jockeyObj);
        countQuery.countInBackground(new CountCallback() {
            @Override
            public void done(int i, AVException e) {
                if (e == null) {
                    if (i > 0) {
                        listener.onError("同一场比赛无法重复报名");
                    } else {
                        listener.validateJockeySuccess(jockey);
                    }
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void validateColorCoat(Race race, final ColorCoat colorCoat, final OnRaceApplyListener listener) {
        AVQuery<AVObject> countQuery = new AVQuery<>("RaceRegistration");
        AVObject raceObj = AVObject.createWithoutData("Race", race.getObjectId());
        countQuery.whereEqualTo("race", raceObj);
        AVObject colorCoatObj = AVObject.createWithoutData("ColorCoat", colorCoat.getObjectId());
        // Same rule again for the colour coat: a coat already used in this race fails the check.
        countQuery.whereEqualTo("colorCoat", colorCoatObj);
        countQuery.countInBackground(new CountCallback() {
            @Override
            public void done(int i, AVException e) {
                if (e == null) {
                    if (i > 0) {
                        listener.onError("同一场比赛无法重复报名");
                    } else {
                        listener.validateColorCoatSuccess(colorCoat);
                    }
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void submit(Race race, RaceHorse raceHorse, Jockey jockey, Trainer trainer, ColorCoat colorCoat, List<Suit> selectedSuits, final OnRaceApplyListener listener) {
        AVUser user = AVUser.getCurrentUser();
        // owner is read from the user record and may be null; in that case the owner column is
        // left out of the saved registration.
        AVObject owner = user.getAVObject("owner");
        String nowDate = TimeUtil.getDate();
        // The same 16-character trimmed timestamp as AddCommentModelImpl.
        String date = nowDate.substring(0, 16);
        AVObject raceObj = AVObject.createWithoutData("Race", race.getObjectId());
        AVObject horseObj = AVObject.createWithoutData("RaceHorse", raceHorse.getId());
        // raceHorse, jockey, trainer and colorCoat must all be non-null here; only selectedSuits
        // and owner may be missing.
        AVObject jockeyObj = AVObject.createWithoutData("Jockey", jockey.getObjectId());
        AVObject trainerObj = AVObject.createWithoutData("Trainer", trainer.getObjectId());
        AVObject colorCoatObj = AVObject.createWithoutData("ColorCoat", colorCoat.getObjectId());
        List<AVObject> suitsList = new ArrayList<>();
        // A null suit list is saved as an empty array rather than left out.
        if (selectedSuits != null) {
            for (Suit suit : selectedSuits) {
                AVObject suitObj = AVObject.createWithoutData("Suit", suit.getObjectId());
                suitsList.add(suitObj);
            }
        }
        final AVObject raceRegistration = new AVObject("RaceRegistration");
        raceRegistration.put("race", raceObj);
        raceRegistration.put("date", date);
        raceRegistration.put("horse", horseObj);
        raceRegistration.put("jockey", jockeyObj);
        raceRegistration.put("trainer", trainerObj);
        raceRegistration.put("colorCoat", colorCoatObj);
        if (owner != null) {
            raceRegistration.put("owner", owner);
        }
        raceRegistration.put("user", user);
        raceRegistration.put("suits", suitsList);
        // New registrations start with status 0; MyApplyModelImpl reads this field back as a
        // float.
        raceRegistration.put("status", 0);
        raceRegistration.saveInBackground(new SaveCallback() {
            @Override
            public void done(AVException e) {
                if (e == null) {
                    // The object id exists only after the save succeeds, which is why it is read
                    // inside the callback. It is the kind of id that
                    // RacePayModelImpl.getAlipayOrder takes as raceRegistrationObjId.
                    listener.submitSuccess(raceRegistration.getObjectId());
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
