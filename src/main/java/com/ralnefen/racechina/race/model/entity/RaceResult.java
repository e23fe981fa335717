/*
 * Flattens one horse's result row, and the rows it points to, into a single object for display.
 * Only the values needed to show a placing have getters: rank, time, horse number, and the horse's
 * and jockey's names and icons. The ids and the remaining values are set but cannot be read back
 * through this class.
 */
package com.ralnefen.racechina.race.model.entity;

/**
 * One horse's result in a race, filled from a RaceResult row and the owner, horse, jockey and
 * trainer rows it points to. time is the finishing time in seconds.
 */
public class RaceResult {

    private String objectId;
    /**
     * An int, so a missing rank reads 0 rather than null.
     */
    private int rank;
    /**
     * Whole seconds in an int: a finish of 95 seconds is stored as 95, and any fraction of a
     * second cannot be held.
     */
    private int time;
    private int bonus;
    private String result;
    private int horseNumber;
    private int gateNumber;
    /**
     * The only float among the numbers, so non-integer weights can be kept.
     */
    private float weight;
    /**
     * Each person or horse is held as an id plus a name (and an icon for the horse and jockey),
     * copied in when the result is built. Later changes to those rows therefore do not show here.
     */
    private String ownerId;
    private String ownerName;
    private String raceHorseId;
    private String raceHorseName;
    private String raceHorseIcon;
    private String jockeyId;
    private String jockeyName;
    private String jockeyIcon;
    private String trainerId;
    private String trainerName;

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * Returns seconds as set; 0 means either a zero time or a time that was never set, and the two
     * look the same.
     */
    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getHorseNumber() {
        return horseNumber;
    }

    public void setHorseNumber(int horseNumber) {
        this.horseNumber = horseNumber;
    }

    public void setGateNumber(int gateNumber) {
        this.gateNumber = gateNumber;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setRaceHorseId(String raceHorseId) {
        this.raceHorseId = raceHorseId;
    }

    public String getRaceHorseName() {
        return raceHorseName;
    }

    public void setRaceHorseName(String raceHorseName) {
        this.raceHorseName = raceHorseName;
    }

    public String getRaceHorseIcon() {
        return raceHorseIcon;
    }

    public void setRaceHorseIcon(String raceHorseIcon) {
        this.raceHorseIcon = raceHorseIcon;
    }

    public void setJockeyId(String jockeyId) {
        this.jockeyId = jockeyId;
    }

    public String getJockeyName() {
        return jockeyName;
    }

    public void setJockeyName(String jockeyName) {
        this.jockeyName = jockeyName;
    }

    public String getJockeyIcon() {
        return jockeyIcon;
    }

    public void setJockeyIcon(String jockeyIcon) {
        this.jockeyIcon = jockeyIcon;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }
}
