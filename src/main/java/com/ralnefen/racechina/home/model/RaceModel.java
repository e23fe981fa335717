/*
 * Requests hot races, or one page of races, reporting results through the given listener.
 */
package com.ralnefen.racechina.home.model;

import com.ralnefen.racechina.home.presenter.listener.OnRaceListener;

public interface RaceModel {

    void getHotRaces(OnRaceListener listener);

    void getRaces(int page, OnRaceListener listener);
}
