/*
 * Plain holder for one jockey's result in a race: the Race itself, a bonus, the horse name, a time
 * kept as an int and a result string. It implements neither Parcelable nor Serializable and has no
 * logic beyond getters and setters.
 */
package com.ralnefen.racechina.user.model.entity;

import com.ralnefen.racechina.home.model.entity.Race;

public class JockeyRaceResult {

    private Race race;
    private int bonus;
    private String horseName;
    /**
     * Kept as a whole int with no unit or range enforced by this class.
     */
    private int accurateTime;
    private String result;

    public Race getRace() {
        return race;
    }

    public void setRace(Race race) {
        this.race = race;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getHorseName() {
        return horseName;
    }

    public void setHorseName(String horseName) {
        this.horseName = horseName;
    }

    public int getAccurateTime() {
        return accurateTime;
    }

    public void setAccurateTime(int accurateTime) {
        this.accurateTime = accurateTime;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
