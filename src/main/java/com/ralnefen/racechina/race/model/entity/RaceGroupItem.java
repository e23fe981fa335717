/*
 * Pairs a group number with a RaceGroup, storing the group number separately from the RaceGroup's
 * own copy with nothing to keep them in step.
 */
package com.ralnefen.racechina.race.model.entity;

public class RaceGroupItem {

    /**
     * groupNumber : 1
     */

    private int groupNumber;
    /**
     * Stays null until setRaceGroup is called.
     */
    private RaceGroup raceGroup;

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public RaceGroup getRaceGroup() {
        return raceGroup;
    }

    public void setRaceGroup(RaceGroup raceGroup) {
        this.raceGroup = raceGroup;
    }
}
