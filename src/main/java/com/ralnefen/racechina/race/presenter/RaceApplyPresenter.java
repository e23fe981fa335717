/*
 * Contract for a race registration. Setters record the race and each chosen horse, jockey,
 * trainer, color coat and suit list. The validate methods check one candidate against the race,
 * submit sends the recorded choices, and release detaches the view.
 */
package com.ralnefen.racechina.race.presenter;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.ColorCoat;
import com.ralnefen.racechina.race.model.entity.Jockey;
import com.ralnefen.racechina.race.model.entity.Suit;
import com.ralnefen.racechina.race.model.entity.Trainer;
import com.ralnefen.racechina.user.model.entity.RaceHorse;

import java.util.List;

public interface RaceApplyPresenter {
    void setRace(Race race);

    void setRaceHorse(RaceHorse raceHorse);

    void setJockey(Jockey jockey);

    void setTrainer(Trainer trainer);

    void setColorCoat(ColorCoat coat);

    void setSuit(List<Suit> list);

    void validateRaceHorse(RaceHorse raceHorse);

    void validateJockey(Jockey jockey);

    void validateColorCoat(ColorCoat coat);

    void submit();

    void release();
}
