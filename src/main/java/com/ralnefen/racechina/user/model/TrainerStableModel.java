package com.ralnefen.racechina.user.model;

import android.graphics.Bitmap;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.presenter.listener.OnTrainerStableListener;

import java.util.List;

public interface TrainerStableModel {

    void getTrainerStable(OnTrainerStableListener listener);

    /**
     * Saves the image, racecourse, jockeys and horses in one call; the result arrives through the
     * listener.
     */
    void save(String stableId, Bitmap bitmap, String courseId, List<Jockey> jockeyList, List<BaseInfo> baseInfoList, OnTrainerStableListener listener);

}
