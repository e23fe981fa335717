/*
 * Creates or updates a RaceHorse record for the signed-in user from a RaceHorse entity and reports
 * the save result to the listener. A non-empty id selects update mode, where createWithoutData
 * addresses the existing row without fetching it, and only the fields put below are written.
 */
package com.ralnefen.racechina.user.model.impl;

import android.text.TextUtils;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVFile;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.SaveCallback;
import com.ralnefen.racechina.user.model.RaceHorseAddModel;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseAddListener;
import com.orhanobut.logger.Logger;

import java.io.FileNotFoundException;

/**
 * 添加或修改参赛马匹的model实现类
 */
public class RaceHorseAddModelImpl implements RaceHorseAddModel {
    @Override
    public void submit(RaceHorse raceHorse, boolean isPicChanged, final OnRaceHorseAddListener listener) {
        try {
            AVObject avRaceHorse;
            if (!TextUtils.isEmpty(raceHorse.getId())) {//修改
                avRaceHorse = AVObject.createWithoutData("RaceHorse", raceHorse.getId());
            } else {//新建
                avRaceHorse = new AVObject("RaceHorse");
            }
            avRaceHorse.put("name", raceHorse.getName());
            avRaceHorse.put("sort", raceHorse.getSort());
            avRaceHorse.put("age", raceHorse.getAge());
            //如果关联血统则添加关联信息，如果没有则不添加
            if (!TextUtils.isEmpty(raceHorse.getBaseInfo())) {
                // isThoroughbred is written only together with a pedigree link, so an entity with
                // an empty baseInfo never clears a stored link or flag.
                avRaceHorse.put("isThoroughbred", raceHorse.isTho());
                avRaceHorse.put("baseInfo", AVObject.createWithoutData("BaseInfo", raceHorse.getBaseInfo()));
            }
            avRaceHorse.put("user", AVUser.getCurrentUser());
            // The icon is replaced only when the caller says it changed and supplies a local path.
            // withAbsoluteLocalPath throws FileNotFoundException for a missing file, which skips
            // the save entirely and lands in the catch.
            if (isPicChanged && !TextUtils.isEmpty(raceHorse.getIcon())) {
                AVFile file = AVFile.withAbsoluteLocalPath("racehorse_icon", raceHorse.getIcon());
                avRaceHorse.put("icon", file);
            }

            avRaceHorse.saveInBackground(new SaveCallback() {
                @Override
                public void done(AVException e) {
                    if (e == null) {
                        listener.addOrChangeRaceHorseSuccess();
                    } else {
                        Logger.e(e.getMessage());
                        listener.onError(e.getMessage());
                    }
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listener.onError(e.getMessage());
        }
    }
}
