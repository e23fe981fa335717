/*
 * Contract for editing a trainer's stable. A race course is chosen, the stable is loaded, and its
 * horse and jockey lists are edited by position. The stable image can be changed and everything is
 * saved at the end; release detaches the view.
 */
package com.ralnefen.racechina.user.presenter;

import android.graphics.Bitmap;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.entity.BaseInfo;

import java.util.List;

/**
 *
 * 练马师马厩接口
 */
public interface TrainerStablePresenter {

    void setRaceCourse(String raceCourseId);

    void getTrainerStable();
    
    List<BaseInfo> getRaceHorses();

    void deleteHorse(int position);

    void addHorse(BaseInfo baseInfo);

    List<Jockey> getJockeys();

    void deleteJockey(int position);

    void addJockey(Jockey jockey);

    void changeImg(Bitmap bitmap);

    void save();

    void release();

}
