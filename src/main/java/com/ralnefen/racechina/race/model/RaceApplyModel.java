/*
 * Declares a race application contract with two parts: one submit call sends the horse, jockey,
 * trainer, colour coat and a list of suits for a race, and three separate checks test the horse,
 * jockey and coat against that race. Every method takes the same listener type, so submits and
 * checks all report through one callback interface.
 */
package com.ralnefen.racechina.race.model;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.race.presenter.listener.OnRaceApplyListener;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public interface RaceApplyModel {
    void submit(Race race, RaceHorse raceHorse, Jockey jockey, Trainer trainer,
                ColorCoat colorCoat, List<Suit> suits,
                OnRaceApplyListener listener);

    void validateRaceHorse(Race race, RaceHorse raceHorse,
                           OnRaceApplyListener listener);

    void validateJockey(Race race, Jockey jockey,
                        OnRaceApplyListener listener);

    void validateColorCoat(Race race, ColorCoat colorCoat,
                           OnRaceApplyListener listener);
}
