/*
 * Fetches registrations for a race id through the model and forwards the list or an error message
 * to the view. The presenter is its own model listener, so each callback first checks the view,
 * which release sets to null, and results that arrive after release are dropped. No progress
 * dialog is involved, so errors only display a message.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.race.model.MyApplyModel;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;
import com.ralnefen.racechina.race.model.impl.MyApplyModelImpl;
import com.ralnefen.racechina.race.presenter.MyApplyPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnMyApplyListener;
import com.ralnefen.racechina.race.ui.view.MyApplyView;

import java.util.List;

public class MyApplyPresenterImpl implements MyApplyPresenter, OnMyApplyListener {
    private MyApplyView myApplyView;
    private MyApplyModel myApplyModel;

    public MyApplyPresenterImpl(MyApplyView myApplyView) {
        this.myApplyView = myApplyView;
        myApplyModel = new MyApplyModelImpl();
    }

    @Override
    public void getMyApply(String raceId) {
        myApplyModel.getMyApply(raceId, this);
    }

    @Override
    public void release() {
        myApplyView = null;
    }

    @Override
    public void getMyApplySuccess(List<RaceRegistration> raceRegistrations) {
        if (myApplyView != null) {
            myApplyView.getMyApplySuccess(raceRegistrations);
        }
    }

    @Override
    public void onError(String message) {
        if (myApplyView != null) {
            // Only the exact unknown-host exception name is mapped to the network-error text.
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            myApplyView.showMessage(message);
        }
    }
}
