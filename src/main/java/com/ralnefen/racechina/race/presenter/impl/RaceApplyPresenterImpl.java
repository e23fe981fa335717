/*
 * Collects a race registration. The view passes the race and each selection through setters and
 * asks the model to check a candidate horse, jockey or color coat against the race. Finally it
 * calls submit, which sends every stored selection. The presenter is the model's listener, so each
 * check and the submission close the shared progress dialog and hand the result to the view,
 * unless release has detached it.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.RaceApplyModel;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.model.impl.RaceApplyModelImpl;
import com.ralnefen.racechina.race.presenter.RaceApplyPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnRaceApplyListener;
import com.ralnefen.racechina.race.ui.view.RaceApplyView;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public class RaceApplyPresenterImpl implements RaceApplyPresenter, OnRaceApplyListener {
    private RaceApplyView raceApplyView;
    private RaceApplyModel raceApplyModel;
    /**
     * Every validation and the submission pass this race, so setRace should come before them.
     */
    private Race mRace;
    private RaceHorse mRaceHorse;
    private Jockey mJockey;
    private Trainer mTrainer;
    private ColorCoat mColorCoat;
    private List<Suit> mSuits;

    public RaceApplyPresenterImpl(RaceApplyView raceApplyView) {
        this.raceApplyView = raceApplyView;
        raceApplyModel = new RaceApplyModelImpl();
    }

    @Override
    public void setRace(Race race) {
        mRace = race;
    }

    @Override
    public void setRaceHorse(RaceHorse raceHorse) {
        mRaceHorse = raceHorse;
    }

    @Override
    public void setJockey(Jockey jockey) {
        mJockey = jockey;
    }

    @Override
    public void setTrainer(Trainer trainer) {
        mTrainer = trainer;
    }

    @Override
    public void setColorCoat(ColorCoat colorCoat) {
        mColorCoat = colorCoat;
    }

    @Override
    public void setSuit(List<Suit> suit) {
        mSuits = suit;
    }

    @Override
    public void validateRaceHorse(RaceHorse raceHorse) {
        // The candidate is only checked here, not stored; submit reads only what the setters
        // recorded.
        raceApplyView.showDialog("检验所选赛马...");
        raceApplyModel.validateRaceHorse(mRace, raceHorse, this);
    }

    @Override
    public void validateJockey(Jockey jockey) {
        raceApplyView.showDialog("检验所选骑师...");
        raceApplyModel.validateJockey(mRace, jockey, this);
    }

    @Override
    public void validateColorCoat(ColorCoat colorCoat) {
        raceApplyView.showDialog("检验所选彩衣...");
        raceApplyModel.validateColorCoat(mRace, colorCoat, this);
    }

    @Override
    public void submit() {
        // Checks run in the order horse, jockey, trainer, color coat. The first missing choice
        // gets a prompt, and the method returns before any dialog or request. The race and the
        // suit list are passed on without a check, so either may be null.
        if (mRaceHorse == null) {
            raceApplyView.showMessage("请选择参赛马匹");
            return;
        }
        if (mJockey == null) {
            raceApplyView.showMessage("请选择参赛骑师");
            return;
        }
        if (mTrainer == null) {
            raceApplyView.showMessage("请选择参赛练马师");
            return;
        }
        if (mColorCoat == null) {
            raceApplyView.showMessage("请选择彩衣");
            return;
        }
        raceApplyView.showDialog("提交申请中...");
        raceApplyModel.submit(mRace, mRaceHorse, mJockey, mTrainer, mColorCoat, mSuits,this);
    }

    @Override
    public void release() {
        raceApplyView = null;
    }

    @Override
    public void validateRaceHorseSuccess(RaceHorse raceHorse) {
        // Each success callback closes the dialog opened by its request before passing the
        // approved entity back.
        if (raceApplyView != null) {
            raceApplyView.dismissDialog();
            raceApplyView.validateRaceHorseSuccess(raceHorse);
        }
    }

    @Override
    public void validateJockeySuccess(Jockey jockey) {
        if (raceApplyView != null) {
            raceApplyView.dismissDialog();
            raceApplyView.validateJockeySuccess(jockey);
        }
    }

    @Override
    public void validateColorCoatSuccess(ColorCoat colorCoat) {
        if (raceApplyView != null) {
            raceApplyView.dismissDialog();
            raceApplyView.validateColorCoatSuccess(colorCoat);
        }
    }

    @Override
    public void submitSuccess(String registrationId) {
        if (raceApplyView != null) {
            raceApplyView.dismissDialog();
            // The new registration id from the model goes to the view as the result of the
            // application.
            raceApplyView.applySuccess(registrationId);
        }
    }

    @Override
    public void onError(String message) {
        if (raceApplyView != null) {
            // Errors from any of the four request kinds land here and close the same dialog.
            raceApplyView.dismissDialog();
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            raceApplyView.showMessage(message);
        }
    }
}
