/*
 * Pages through the public jockey list. getJockeys raises a counter and asks the model for that
 * page, and the model's callbacks reach the view only until release clears it.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.race.model.PublicJockeyModel;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.impl.PublicJockeyModelImpl;
import com.ralnefen.racechina.race.presenter.PublicJockeyPresenter;
import com.ralnefen.racechina.race.presenter.listener.OnPublicJockeyListener;
import com.ralnefen.racechina.race.ui.view.PublicJockeyView;

import java.util.List;

public class PublicJockeyPresenterImpl implements PublicJockeyPresenter, OnPublicJockeyListener {
    private PublicJockeyView publicJockeyView;
    private PublicJockeyModel publicJockeyModel;
    private int page = 0;

    public PublicJockeyPresenterImpl(PublicJockeyView publicJockeyView) {
        this.publicJockeyView = publicJockeyView;
        publicJockeyModel = new PublicJockeyModelImpl();
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void getJockeys() {
        // Incrementing first makes pages start at 1, so resetPage followed by getJockeys loads
        // page 1 again.
        page++;
        publicJockeyModel.getJockeys(page, this);
    }

    @Override
    public void release() {
        publicJockeyView = null;
    }

    @Override
    public void getJockeysSuccess(List<Jockey> jockeys) {
        if (publicJockeyView != null) {
            // Success and fail both send the counter as it is when the callback runs, so the view
            // learns which page the result belongs to.
            publicJockeyView.getJockeysSuccess(jockeys, page);
        }
    }

    @Override
    public void getJockeysFail() {
        if (publicJockeyView != null) {
            publicJockeyView.getJockeysFail(page);
        }
    }

    @Override
    public void onError(String message) {
        if (publicJockeyView != null) {
            // Only the exact unknown-host name is mapped; other messages pass through.
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            publicJockeyView.showMessage(message);
        }
    }
}
