/*
 * Pages through the public race-horse list, keeping a page counter that each getRaceHorses call
 * advances before asking the model for that page. Results, failures and errors are forwarded to
 * the view together with the counter, and they are dropped once release has cleared the view.
 */
package com.ralnefen.racechina.race.presenter.impl;

import com.ralnefen.racechina.race.model.PublicRaceHorseModel;
import com.ralnefen.racechina.race.model.impl.PublicRaceHorseModelImpl;
import com.ralnefen.racechina.race.presenter.PublicRaceHorsePresenter;
import com.ralnefen.racechina.race.presenter.listener.OnPublicRaceHorseListener;
import com.ralnefen.racechina.race.ui.view.PublicRaceHorseView;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public class PublicRaceHorsePresenterImpl implements PublicRaceHorsePresenter, OnPublicRaceHorseListener {
    private PublicRaceHorseView publicRaceHorseView;
    private PublicRaceHorseModel publicRaceHorseModel;
    /**
     * Zero means no page has been requested yet; the counter only grows until resetPage sets it
     * back.
     */
    private int page = 0;

    public PublicRaceHorsePresenterImpl(PublicRaceHorseView publicRaceHorseView) {
        this.publicRaceHorseView = publicRaceHorseView;
        publicRaceHorseModel = new PublicRaceHorseModelImpl();
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void getRaceHorses() {
        page++;
        publicRaceHorseModel.getRaceHorses(page, this);
    }

    @Override
    public void release() {
        publicRaceHorseView = null;
    }

    @Override
    public void getRaceHorsesSuccess(List<RaceHorse> raceHorses) {
        if (publicRaceHorseView != null) {
            // The view gets the page number along with the list, read from the counter at callback
            // time.
            publicRaceHorseView.getRaceHorsesSuccess(raceHorses, page);
        }
    }

    @Override
    public void getRaceHorsesFail() {
        if (publicRaceHorseView != null) {
            publicRaceHorseView.getRaceHorsesFail(page);
        }
    }

    @Override
    public void onError(String message) {
        if (publicRaceHorseView != null) {
            // A bare unknown-host exception name becomes a network-error message.
            if (message.equals("java.net.UnknownHostException")) {
                message = "网络连接异常";
            }
            publicRaceHorseView.showMessage(message);
        }
    }
}
