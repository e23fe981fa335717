/*
 * Presenter for the list of a user's race horses. getRaceHorses and deleteRaceHorses forward to
 * RaceHorseModelImpl with this object as the callback, and the callbacks pass the loaded list or
 * the deleted position on to the view. After release nulls the view, late callbacks are dropped.
 */
package com.ralnefen.racechina.user.presenter.impl;

import com.ralnefen.racechina.user.model.RaceHorseModel;
import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.model.impl.RaceHorseModelImpl;
import com.ralnefen.racechina.user.presenter.RaceHorsePresenter;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseListener;
import com.ralnefen.racechina.user.ui.view.RaceHorseView;

import java.util.List;

public class RaceHorsePresenterImpl implements RaceHorsePresenter, OnRaceHorseListener {
    private RaceHorseModel raceHorseModel;
    private RaceHorseView raceHorseView;

    public RaceHorsePresenterImpl(RaceHorseView raceHorseView) {
        this.raceHorseView = raceHorseView;
        raceHorseModel = new RaceHorseModelImpl();
    }

    @Override
    public void getRaceHorses() {
        raceHorseModel.getRaceHorse(this);
    }

    @Override
    public void deleteRaceHorses(int index, RaceHorse raceHorse) {
        // The index goes through to the model and comes back in deleteRaceHorseSuccess, so the
        // view can remove the matching row without reloading the list.
        raceHorseModel.deleteRaceHorse(index,raceHorse,this);
    }

    @Override
    public void release() {
        raceHorseView = null;
    }

    @Override
    public void getRaceHorsesSuccess(List<RaceHorse> myRaceHorses) {
        if (raceHorseView != null) {
            raceHorseView.showRaceHorses(myRaceHorses);
        }
    }

    @Override
    public void deleteRaceHorseSuccess(int index) {
        if (raceHorseView != null) {
            raceHorseView.deleteRaceHorseSuccess(index);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if (raceHorseView != null) {
            // Maps the unknown-host exception name to a network error message; other messages pass
            // through unchanged.
            if (errorMsg.equals("java.net.UnknownHostException")) {
                errorMsg = "网络连接异常";
            }
            raceHorseView.showMessage(errorMsg);
        }
    }
}
