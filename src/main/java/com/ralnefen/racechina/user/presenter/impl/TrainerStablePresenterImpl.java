/*
 * Presenter that holds a trainer's stable while it is edited. getTrainerStable loads it through
 * TrainerStableModelImpl, and the success callback stores the object id, course id and the jockey
 * and horse lists here before showing them. The view then edits that state through changeImg,
 * setRaceCourse and the add and delete methods, and save sends all of it back to the model. The
 * callbacks use the view only until release clears it.
 */
package com.ralnefen.racechina.user.presenter.impl;

import android.graphics.Bitmap;

import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.user.model.TrainerStableModel;
import com.ralnefen.racechina.user.model.entity.BaseInfo;
import com.ralnefen.racechina.user.model.entity.RaceCourse;
import com.ralnefen.racechina.user.model.impl.TrainerStableModelImpl;
import com.ralnefen.racechina.user.presenter.TrainerStablePresenter;
import com.ralnefen.racechina.user.presenter.listener.OnTrainerStableListener;
import com.ralnefen.racechina.user.ui.view.TrainerStableView;

import java.util.ArrayList;
import java.util.List;

public class TrainerStablePresenterImpl implements TrainerStablePresenter,OnTrainerStableListener {
    private TrainerStableView trainerStableView;
    private TrainerStableModel trainerStableModel;

    /**
     * Id of the loaded stable record; it stays null until getTrainerStableSuccess runs, so a save
     * before loading passes null to the model.
     */
    private String objectId;
    private Bitmap img;
    private String raceCourseId;
    private List<Jockey> jockeys = new ArrayList<>();
    private List<BaseInfo> baseInfos = new ArrayList<>();

    public TrainerStablePresenterImpl(TrainerStableView trainerStableView){
        this.trainerStableView = trainerStableView;
        trainerStableModel = new TrainerStableModelImpl();
    }

    /**
     * Returns the field's list itself, so changes the caller makes through it are included in the
     * next save.
     */
    @Override
    public List<Jockey> getJockeys() {
        return jockeys;
    }

    @Override
    public List<BaseInfo> getRaceHorses() {
        return baseInfos;
    }

    @Override
    public void getTrainerStable() {
        trainerStableModel.getTrainerStable(this);
    }

    @Override
    public void changeImg(Bitmap bitmap) {
        img = bitmap;
    }

    @Override
    public void setRaceCourse(String raceCourseId) {
        this.raceCourseId = raceCourseId;
    }

    @Override
    public void addJockey(Jockey jockey) {
        jockeys.add(jockey);
    }

    @Override
    public void deleteJockey(int index) {
        // Removes by position; an index outside the list throws IndexOutOfBoundsException.
        jockeys.remove(index);
    }

    @Override
    public void addHorse(BaseInfo baseInfo) {
        baseInfos.add(baseInfo);
    }

    @Override
    public void deleteHorse(int index) {
        baseInfos.remove(index);
    }

    @Override
    public void save() {
        trainerStableModel.save(objectId,img,raceCourseId,jockeys,baseInfos,this);
    }

    @Override
    public void release() {
        trainerStableView = null;
    }

    @Override
    public void getTrainerStableSuccess(String objectId,String img, RaceCourse raceCourse, List<Jockey> jockeys,List<BaseInfo> horses) {
        if (trainerStableView != null) {
            this.objectId = objectId;
            // The lists from the model replace the initial empty ones, so lists fetched earlier
            // through getJockeys or getRaceHorses no longer track this presenter's state.
            this.jockeys = jockeys;
            this.baseInfos = horses;
            // Only the course id is kept for save; the course name goes to the view.
            this.raceCourseId = raceCourse.getObjectId();
            trainerStableView.showTrainerStable(img,raceCourse.getName(),jockeys,horses);
        }
    }

    @Override
    public void saveSuccess() {
        if (trainerStableView != null) {
            trainerStableView.saveSuccess();
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (trainerStableView != null) {
            trainerStableView.showMessage(errorMsg);
        }
    }

}
