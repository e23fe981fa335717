/*
 * Pairs a Race with a RaceRegistration and an int type to form one entry of the user's race list.
 * It carries no logic beyond getters and setters.
 */
package com.ralnefen.racechina.user.model.entity;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.RaceRegistration;

public class MyRace {

    private Race race;
    private RaceRegistration raceRegistration;
    /**
     * Plain int with no range checks; its values are assigned by whoever builds the object.
     */
    private int type;

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public RaceRegistration getRaceRegistration() {
        return raceRegistration;
    }

    public void setRaceRegistration(RaceRegistration raceRegistration) {
        this.raceRegistration = raceRegistration;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
