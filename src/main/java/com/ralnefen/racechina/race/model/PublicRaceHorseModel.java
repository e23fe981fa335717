/*
 * Loads one page of race horses by number, answering through a listener.
 */
package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.race.presenter.listener.OnPublicRaceHorseListener;

public interface PublicRaceHorseModel {
    void getRaceHorses(int pageNumber, OnPublicRaceHorseListener listener);
}
