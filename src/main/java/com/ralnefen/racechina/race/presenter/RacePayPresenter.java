/*
 * Contract for starting a payment order for a race and a quantity, with release detaching the
 * view.
 */
package com.ralnefen.racechina.race.presenter;

import com.ralnefen.racechina.home.model.entity.Race;

public interface RacePayPresenter {
    void getAlipayOrder(Race race, String raceQuantity);

    void release();
}
