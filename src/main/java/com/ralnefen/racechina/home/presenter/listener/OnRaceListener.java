/*
 * Holds the callbacks a race model uses to report hot races and race pages, from either a remote
 * or a local source, along with list failures and error messages.
 */
package com.ralnefen.racechina.home.presenter.listener;

import com.ralnefen.racechina.home.model.entity.Race;

import java.util.List;

public interface OnRaceListener {
    void getHotRacesSuccess(List<Race> list);

    void getHotRacesLocalSuccess(List<Race> list);

    void getRacesSuccess(List<Race> list);

    void getRacesLocalSuccess(List<Race> list);

    void getRacesFail();

    void onError(String msg);
}
