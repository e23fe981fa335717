/*
 * Searches BaseInfo records whose nameChi or nameEng contains the keyword and maps each hit to a
 * BaseInfo entity. The query runs through findInBackground, so searchBaseInfo returns at once. The
 * listener later gets either the full mapped list or the error message from the callback.
 */
package com.ralnefen.racechina.user.model.impl;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.ralnefen.racechina.user.model.ChooseBaseInfoModel;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.presenter.listener.OnChooseBaseInfoListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChooseBaseInfoModelImpl implements ChooseBaseInfoModel {

    @Override
    public void searchBaseInfo(String keyword, final OnChooseBaseInfoListener listener) {
        AVQuery<AVObject> nameChiQuery = new AVQuery<AVObject>("BaseInfo");
        nameChiQuery.whereContains("nameChi", keyword);
        AVQuery<AVObject> nameEngQuery = new AVQuery<AVObject>("BaseInfo");
        nameEngQuery.whereContains("nameEng", keyword);
        // AVQuery.or joins the two name conditions into one query, so a record matches when either
        // name contains the keyword and appears once even if both do.
        AVQuery<AVObject> mainQuery = AVQuery.or(Arrays.asList(nameChiQuery, nameEngQuery));
        mainQuery.findInBackground(new FindCallback<AVObject>() {
            @Override
            public void done(List<AVObject> list, AVException e) {
                // An empty result still goes to getBaseInfoSuccess as an empty list, unlike the
                // favourite lookups, which report an empty page as a failure.
                if (e == null) {
                    List<BaseInfo> baseInfoList = new ArrayList<>();
                    for (AVObject object : list) {
                        BaseInfo baseInfo = new BaseInfo();
                        // The record's objectId becomes the entity id, which is the same value
                        // FavoriteModelImpl stores for a race horse's baseInfo.
                        baseInfo.setId(object.getObjectId());
                        baseInfo.setNameChi(object.getString("nameChi"));
                        baseInfo.setNameEng(object.getString("nameEng"));
                        baseInfo.setLifeNumber(object.getString("lifeNumber"));
                        baseInfo.setMicrochipNumber(object.getString("microchipNumber"));
                        baseInfo.setBreed(object.getString("breed"));
                        baseInfo.setColor(object.getString("color"));
                        baseInfo.setSex(object.getString("sex"));
                        baseInfo.setSort(object.getString("sort"));
                        baseInfoList.add(baseInfo);
                    }
                    listener.getBaseInfoSuccess(baseInfoList);
                } else {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }
        });
    }
}
