package com.ralnefen.racechina.user.model;

import android.graphics.Bitmap;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.presenter.listener.OnTrainerStableListener;

import java.util.List;

public interface TrainerStableModel {

    void getTrainerStable(OnTrainerStableListener listener);

    /**
     * Saves icon, sort, jockeys and base info in one call; the result arrives through the
     * listener.
     */
    void save(String subjectId, Bitmap icon, String sort, List<Jockey> jockeys, List<BaseInfo> data, OnTrainerStableListener listener);

}
