/*
 * Reads and saves the signed-in trainer's single StableManage record: a title image, one
 * racecourse, and arrays of jockey and horse (BaseInfo) pointers. getTrainerStable fetches the
 * first record for the trainer pointer on the current user. It hands the listener that record's
 * id, image URL, course and lists, or a null id with empty values when none exists. save validates
 * its inputs, then creates a new record when stableId is empty or overwrites the existing one, so
 * the id returned by getTrainerStable decides which path save takes.
 */
package com.ralnefen.racechina.user.model.impl;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.TrainerStableModel;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.model.entity.RaceCourse;
import com.ralnefen.racechina.user.presenter.listener.OnTrainerStableListener;
import com.ralnefen.racechina.util.BitmapUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrainerStableModelImpl implements TrainerStableModel {
    @Override
    public void getTrainerStable(final OnTrainerStableListener listener) {
        AVObject avTrainer = AVUser.getCurrentUser().getAVObject("trainer");
        AVQuery<AVObject> avQuery = new AVQuery<>("StableManage");
        avQuery.whereEqualTo("trainer", avTrainer);
        // The includes return the course, jockey and horse objects with their fields, so the name
        // reads below see data.
        avQuery.include("course");
        avQuery.include("jockeys");
        avQuery.include("horses");
        avQuery.getFirstInBackground(new GetCallback<AVObject>() {
            @Override
            public void done(AVObject avObject, AVException e) {
                if (e == null) {
                    if (avObject != null) {
                        List<Jockey> jockeyList = new ArrayList<>();
                        List<BaseInfo> baseInfoList = new ArrayList<>();

                        List<AVObject> pJockies = avObject.getList("jockeys");
                        List<AVObject> pBaseInfos = avObject.getList("horses");
                        AVObject pCourse = avObject.getAVObject("course");
                        AVFile pTitleImage = avObject.getAVFile("titleImage");
                        // titleImage is optional; a null URL is passed on when no file is
                        // attached.
                        String titleImageUrl = pTitleImage != null ? pTitleImage.getUrl() : null;

                        RaceCourse course = new RaceCourse();
                        course.setObjectId(pCourse.getObjectId());
                        course.setName(pCourse.getString("name"));

                        for (AVObject pJocky : pJockies) {
                            Jockey jockey = new Jockey();
                            jockey.setObjectId(pJocky.getObjectId());
                            jockey.setName(pJocky.getString("name"));
                            jockeyList.add(jockey);
                        }

                        for (AVObject baseInfo : pBaseInfos) {
                            BaseInfo info = new BaseInfo();
                            info.setId(baseInfo.getObjectId());
                            info.setNameChi(baseInfo.getString("nameChi"));
                            baseInfoList.add(info);
                        }

                        // Jockeys carry only id and name, and horses only id and Chinese name, so
                        // these lists hold partial entities.
                        listener.getTrainerStableSuccess(avObject.getObjectId(), titleImageUrl, course, jockeyList, baseInfoList);
                    } else {
                        // No stable exists yet: the null id leads the caller to pass an empty
                        // stableId to save later, which makes save create the record and require
                        // an image.
                        listener.getTrainerStableSuccess(null, null, new RaceCourse(), new ArrayList<Jockey>(), new ArrayList<BaseInfo>());
                    }
                } else {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    @Override
    public void save(String stableId, Bitmap bitmap, String courseId, List<Jockey> jockeyList, List<BaseInfo> baseInfoList, final OnTrainerStableListener listener) {
        //检查图片设置
        if (bitmap == null && TextUtils.isEmpty(stableId)) {
            listener.onError("请先设置图片");
            return;
        }

        //检查马场设置
        if (TextUtils.isEmpty(courseId)) {
            listener.onError("请选择马场");
            return;
        }

        //检查骑师设置
        if (jockeyList.size() == 0) {
            listener.onError("请选择骑师");
            return;
        }

        //检查马匹设置
        if (baseInfoList.size() == 0) {
            listener.onError("请选择马匹");
            return;
        }

        AVObject avTrainer = AVUser.getCurrentUser().getAVObject("trainer");

        if (TextUtils.isEmpty(stableId)) {
            // The entities become pointers by id, in the caller's order, because the record stores
            // arrays of references rather than copies.
            AVObject[] avJockies = new AVObject[jockeyList.size()];
            AVObject[] avHorses = new AVObject[baseInfoList.size()];
            for (int i = 0; i < jockeyList.size(); i++) {
                Jockey jockey = jockeyList.get(i);
                avJockies[i] = AVObject.createWithoutData("Jockey", jockey.getObjectId());
            }

            for (int j = 0; j < baseInfoList.size(); j++) {
                BaseInfo baseInfo = baseInfoList.get(j);
                avHorses[j] = AVObject.createWithoutData("BaseInfo", baseInfo.getId());
            }


            AVObject avTrainerStable = new AVObject("StableManage");
            avTrainerStable.put("trainer", avTrainer);
            avTrainerStable.put("course", AVObject.createWithoutData("Racecourse", courseId));
            // The image file is named after the trainer's objectId, and its content comes from
            // BitmapUtil.Bitmap2Bytes(bitmap).
            avTrainerStable.put("titleImage", new AVFile(avTrainer.getObjectId(), BitmapUtil.Bitmap2Bytes(bitmap)));
            avTrainerStable.put("jockeys", Arrays.asList(avJockies));
            avTrainerStable.put("horses", Arrays.asList(avHorses));

            avTrainerStable.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        listener.saveSuccess();
                    } else {
                        Logger.d("done: " + e.getMessage());
                        listener.onError(e.getMessage());
                    }
                }
            });
        } else {
            AVObject[] avJockies = new AVObject[jockeyList.size()];
            AVObject[] avHorses = new AVObject[baseInfoList.size()];
            for (int i = 0; i < jockeyList.size(); i++) {
                Jockey jockey = jockeyList.get(i);
                avJockies[i] = AVObject.createWithoutData("Jockey", jockey.getObjectId());
            }

            for (int j = 0; j < baseInfoList.size(); j++) {
                BaseInfo baseInfo = baseInfoList.get(j);
                avHorses[j] = AVObject.createWithoutData("BaseInfo", baseInfo.getId());
            }

            // Update path: the record is addressed by id and only the put fields change. trainer
            // is not rewritten, and the jockeys and horses arrays are replaced wholesale, so an
            // item missing from the caller's lists is removed from the stable.
            AVObject avTrainerStable = AVObject.createWithoutData("StableManage", stableId);
            avTrainerStable.put("course", AVObject.createWithoutData("Racecourse", courseId));
            if (bitmap != null) {
                avTrainerStable.put("titleImage", new AVFile(avTrainer.getObjectId(), BitmapUtil.Bitmap2Bytes(bitmap)));
            }
            avTrainerStable.put("jockeys", Arrays.asList(avJockies));
            avTrainerStable.put("horses", Arrays.asList(avHorses));

            avTrainerStable.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        listener.saveSuccess();
                    } else {
                        Logger.d("done: " + e.getMessage());
                        listener.onError(e.getMessage());
                    }
                }
            });
        }


    }
}
