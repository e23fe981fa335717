/*
 * Pairs a type code with three references, of which the one matching the type is expected to be
 * filled. Nothing here enforces that pairing, so readers switch on type.
 */
package com.ralnefen.racechina.user.model.entity;

import com.ralnefen.racechina.home.model.entity.Race;
import com.ralnefen.racechina.race.model.entity.Jockey;

/**
 * One followed item of the favourites list; type says which of race, raceHorse and jockey is set.
 */
public class FavoriteEntity {

    /**
     * 0 race, 1 horse, 2 jockey.
     */
    private int type;
    /**
     * The setters never clear the other two references, so a stale value can sit beside the one
     * type names; go by type, not by which field is non-null.
     */
    private Race race;
    private RaceHorse raceHorse;
    private Jockey jockey;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public RaceHorse getRaceHorse() {
        return raceHorse;
    }

    public void setRaceHorse(RaceHorse raceHorse) {
        this.raceHorse = raceHorse;
    }

    public Jockey getJockey() {
        return jockey;
    }

    public void setJockey(Jockey jockey) {
        this.jockey = jockey;
    }
}
