/*
 * Callback implemented by TrainerStablePresenterImpl: the load result carries the stable's object
 * id, image string, race course, jockeys and horses, most of which the presenter keeps.
 */
package com.ralnefen.racechina.user.presenter.listener;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.model.entity.RaceCourse;

import java.util.List;

public interface OnTrainerStableListener {
    void getTrainerStableSuccess(String objectId,String img,RaceCourse raceCourse, List<Jockey> jockeys, List<BaseInfo> horses);

    void saveSuccess();

    void onError(String errorMsg);
}
