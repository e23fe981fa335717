/*
 * Loads every race registration made by the signed-in user and flattens it into one display list,
 * where each race appears once as a header row (type 0) followed by that user's registration rows
 * (type 1). getRaces runs a blocking LeanCloud query inside a task handed to SmartExecutor. It
 * copies the race, jockey, horse, colour-coat and suit fields into Race, RaceRegistration and Suit
 * entities, and passes each result to addMyRace, which keeps the header-then-rows grouping. The
 * finished list, or the exception message, goes to the listener from inside that task.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.threadpool.SmartExecutor;
import com.ralnefen.racechina.user.model.MyRaceModel;
import com.ralnefen.racechina.user.model.entity.MyRace;
import com.ralnefen.racechina.user.presenter.listener.OnMyRaceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我报名的赛事的model实现类
 */
public class MyRaceModelImpl implements MyRaceModel {
    @Override
    public void getRaces(final OnMyRaceListener listener) {
        //网络请求放在线程池中运行
        SmartExecutor executor = new SmartExecutor();
        // The listener is called from inside this task on both the success and error paths, so
        // callers must not assume it runs on the thread that called getRaces.
        executor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    AVUser avUser = AVUser.getCurrentUser();

                    List<MyRace> myRaces = new ArrayList<>();

                    // Matches RaceRegistration rows whose user pointer is the signed-in user; a
                    // user with no registrations still gets getRaces, with an empty list.
                    AVQuery<AVObject> avQuery = new AVQuery<>("RaceRegistration");
                    avQuery.whereEqualTo("user", avUser);//参加赛事用户为当前用户
                    // The include calls make the query return the pointed-to race, jockey, horse
                    // and colour-coat objects with their fields, so the reads below see data
                    // rather than bare pointers.
                    avQuery.include("race");
                    avQuery.include("jockey");
                    avQuery.include("horse");
                    avQuery.include("colorCoat");

                    // find() is the blocking form of the query and throws AVException on failure,
                    // which is why the body runs in the submitted task and reports through the
                    // catch below.
                    List<AVObject> raceRegistrations = avQuery.find();
                    for (AVObject raceRegistration : raceRegistrations) {
                        AVObject pRace = raceRegistration.getAVObject("race");//赛事
                        AVObject pJockey = raceRegistration.getAVObject("jockey");//骑师
                        AVObject pRaceHorse = raceRegistration.getAVObject("horse");//马
                        AVObject pColorCoat = raceRegistration.getAVObject("colorCoat");//颜色栏
                        List<AVObject> suits = raceRegistration.getList("suits");//个性色彩

                        Race race = new Race();
                        race.setObjectId(pRace.getObjectId());
                        race.setStatus(pRace.getInt("status"));
                        race.setCost((float) pRace.getDouble("cost"));
                        race.setName(pRace.getString("name"));
                        race.setQualification(pRace.getString("qualification"));
                        race.setWeightInfo(pRace.getString("weightInfo"));
                        race.setStartTime(pRace.getString("startTime"));
                        race.setType(pRace.getString("type"));
                        race.setTrackType(pRace.getString("trackType"));
                        race.setHorseSort(pRace.getString("horseSort"));
                        race.setPlace(pRace.getString("place"));
                        race.setApplyNumber(pRace.getString("applyNumber"));
                        race.setBonus(pRace.getInt("bonus"));
                        race.setBonusDistribution(pRace.getString("bonusDistribution"));
                        race.setLiveStatus(pRace.getInt("liveStatus"));
                        race.setLiveUrl(pRace.getString("liveUrl"));

                        RaceRegistration registration = new RaceRegistration();
                        registration.setObjectId(raceRegistration.getObjectId());
                        registration.setDate(raceRegistration.getString("date"));
                        // status is read as a double and narrowed to float to match the
                        // RaceRegistration setter.
                        registration.setStatus((float) raceRegistration.getDouble("status"));
                        registration.setReason(raceRegistration.getString("reason"));

                        // Horse, jockey and colour coat are optional on a registration, so each
                        // block fills its fields only when the pointer is present, and an image
                        // URL only when a file is attached.
                        if (pRaceHorse != null) {
                            registration.setRaceHorseId(pRaceHorse.getObjectId());
                            registration.setRaceHorseName(pRaceHorse.getString("name"));
                            AVFile raceHorseIcon = pRaceHorse.getAVFile("icon");
                            if (raceHorseIcon != null) {
                                registration.setRaceHorseIcon(raceHorseIcon.getUrl());
                            }
                            registration.setRaceHorseSort(pRaceHorse.getString("sort"));
                            registration.setRaceHorseAge(pRaceHorse.getString("age"));
                        }

                        if (pJockey != null) {
                            registration.setJockeyId(pJockey.getObjectId());
                            registration.setJockeyName(pJockey.getString("name"));
                            AVFile pic = pJockey.getAVFile("pic");
                            if (pic != null) {
                                registration.setJockeyPic(pic.getUrl());
                            }
                        }

                        if (pColorCoat != null) {
                            registration.setColorCoatId(pColorCoat.getObjectId());
                            registration.setColorCoatName(pColorCoat.getString("name"));
                            AVFile icon = pColorCoat.getAVFile("icon");
                            if (icon != null) {
                                registration.setColorCoatIcon(icon.getUrl());
                            }
                            registration.setColorCoatStatus(pColorCoat.getInt("status"));
                        }

                        if (suits != null) {
                            List<Suit> suitList = new ArrayList<>();

                            for (AVObject suit : suits) {
                                Suit s = new Suit();
                                s.setObjectId(suit.getObjectId());
                                s.setNameChi(suit.getString("nameChi"));
                                s.setNameEng(suit.getString("nameEng"));
                                s.setAbbreviation(suit.getString("abbreviation"));
                                suitList.add(s);
                            }

                            registration.setSuits(suitList);
                        }

                        MyRace myRace = new MyRace();
                        // Type 1 marks a registration row; addMyRace creates the matching type 0
                        // header row, which carries only the Race.
                        myRace.setType(1);
                        myRace.setRace(race);
                        myRace.setRaceRegistration(registration);

                        // Goes through addMyRace instead of a plain add, so registrations for the
                        // same race stay directly under one shared header.
                        addMyRace(myRaces, myRace);
                    }

                    listener.getRaces(myRaces);
                } catch (AVException e) {
                    e.printStackTrace();
                    // On failure the listener gets only the message, and any rows already
                    // converted are dropped, because myRaces is never handed out.
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    /**
     * 将查询到的我报名参加赛事加入到列表中，如果该赛事在列表中没有则需要先加入一个type为0的赛事信息
     *
     * @param list   赛事列表
     * @param myRace 新加入的
     */
    private void addMyRace(List<MyRace> list, MyRace myRace) {
        // A header is always added before its first registration, so the first index whose race id
        // matches is that race's header row.
        for (int i = 0; i < list.size(); i++) {
            //如果列表中已存在这个赛事，则在它的下一个位置加入这个我报名的赛事信息
            if (list.get(i).getRace().getObjectId().equals(myRace.getRace().getObjectId())) {
                // Inserting right after the header puts the newest registration first in its
                // group. Example: with [H(A), R1(A), H(B), R2(B)] and a new R3 for race A, the
                // match is at i = 0, so R3 goes to index 1, giving [H(A), R3, R1, H(B), R2].
                i++;
                list.add(i, myRace);
                return;
            }
        }

        //没有找到具有obId的赛事,需先新增一个此赛事的展示类型，再加入报名信息
        MyRace raceRow = new MyRace();
        // No header exists for this race yet, so a type 0 row sharing the same Race is appended
        // and the registration follows it at the end. Groups therefore keep the order in which the
        // query first returned each race.
        raceRow.setType(0);
        raceRow.setRace(myRace.getRace());
        list.add(raceRow);

        list.add(myRace);
    }
}
