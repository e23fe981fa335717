/*
 * Submits a RaceHorse, together with a flag telling whether an image was chosen, and reports the
 * result to the listener.
 */
package com.ralnefen.racechina.user.model;

import com.ralnefen.racechina.user.model.entity.RaceHorse;
import com.ralnefen.racechina.user.presenter.listener.OnRaceHorseAddListener;

public interface RaceHorseAddModel {

    void submit(RaceHorse raceHorse, boolean isSelectedImage, OnRaceHorseAddListener listener);

}
