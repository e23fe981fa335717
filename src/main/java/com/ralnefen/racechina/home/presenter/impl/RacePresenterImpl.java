/*
 * Connects a race view to a RaceModelImpl, with itself as the OnRaceListener. getHotRaces requests
 * hot races with no paging. getRaces advances a page counter and requests that page. Remote and
 * local success callbacks go to the same view methods, so the view gets the same call for both.
 * After release, every callback is dropped. Only the page counter is kept between calls.
 */
package com.ralnefen.racechina.home.presenter.impl;

import com.ralnefen.racechina.home.model.RaceModel;
import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.home.model.impl.RaceModelImpl;
import com.ralnefen.racechina.home.presenter.RacePresenter;
import com.ralnefen.racechina.home.presenter.listener.OnRaceListener;
import com.ralnefen.racechina.home.ui.view.RaceView;

import java.util.List;

public class RacePresenterImpl implements RacePresenter, OnRaceListener {
    private RaceModel raceModel;
    private RaceView raceView;
    /**
     * Last race page requested; it is 0 until the first getRaces after creation or resetPage.
     */
    private int page = 0;

    public RacePresenterImpl(RaceView raceView) {
        this.raceView = raceView;
        raceModel = new RaceModelImpl();
    }

    @Override
    public void resetPage() {
        page = 0;
    }

    @Override
    public void getHotRaces() {
        raceModel.getHotRaces( this);
    }

    @Override
    public void getRaces() {
        // Pre-increment: after resetPage, the first call requests page 1 and the second requests
        // page 2.
        page++;
        raceModel.getRaces(page, this);
    }

    @Override
    public void release() {
        raceView = null;
    }

    @Override
    public void getHotRacesSuccess(List<Race> list) {
        if (raceView != null) {
            raceView.getHotRacesSuccess(list);
        }
    }

    @Override
    public void getHotRacesLocalSuccess(List<Race> list) {
        // Local hot races reach the view through the same method as remote ones.
        if (raceView != null) {
            raceView.getHotRacesSuccess(list);
        }
    }

    @Override
    public void getRacesSuccess(List<Race> list) {
        if (raceView != null) {
            // The view gets the counter as it stands when the answer arrives, for example 1 after
            // the first getRaces since resetPage.
            raceView.getRacesSuccess(page,list);
        }
    }

    @Override
    public void getRacesLocalSuccess(List<Race> list) {
        // A local page is reported with the same page number as a remote one.
        if (raceView != null) {
            raceView.getRacesSuccess(page,list);
        }
    }

    @Override
    public void getRacesFail() {
        if (raceView != null) {
            raceView.getRacesFail(page);
        }
        // The failed page is asked for again by the next request.
        page--;
    }

    @Override
    public void onError(String msg) {
        if (raceView != null) {
            // Only the unknown-host exception text is replaced with a fixed network-error message;
            // other text passes through unchanged.
            if(msg.equals("java.net.UnknownHostException")){
                msg = "网络连接异常" ;
            }
            raceView.showMessage(msg);
        }
    }
}
