/*
 * Loads race horses and deletes one, passing its list position along with the horse and reporting
 * through the listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseListener;

public interface RaceHorseModel {

    void getRaceHorse(OnRaceHorseListener listener);

    void deleteRaceHorse(int position, RaceHorse raceHorse, OnRaceHorseListener listener);

}
