/*
 * Plain data holder for one entry in a race group. It holds group, horse and gate numbers; the
 * owner, horse, jockey and trainer, each as an id with a name; the colour coat's id, name, status
 * and icon; and a weight. It has only getters and setters, with no Parcelable support and no
 * equals, so instances compare by identity and cannot be put into a Parcel directly.
 */
package com.ralnefen.racechina.race.model.entity;

public class RaceGroup {
    /**
     * objectId : WM7H0001
     * groupNumber : 1
     * horseNumber : 5
     * gateNumber : 5
     * ownerId : PDUE888887
     * raceHorseId : FS8000316
     * raceHorseName : 斯瑞卡特投机飞
     * jockeyId : PDUE888889
     * trainerId : PDUE888888
     * coatId : DQPK1002
     * coatName : 黑色镶柠黄花边乳白袖子
     * coatStatus : 0
     * coatIcon :
     * weight : 56.3375
     */

    private String objectId;
    /**
     * RaceGroupItem repeats groupNumber, and nothing here keeps the two copies in step.
     */
    private int groupNumber;
    private int horseNumber;
    /**
     * horseNumber and gateNumber are independent ints, and both are 0 until set.
     */
    private int gateNumber;
    /**
     * Each party is stored as an id plus display strings; the owner and trainer have no icon
     * field, while the horse and jockey also carry an icon.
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

    private String coatId;
    private String coatName;
    /**
     * An int, unlike the string coat fields around it; the sample value is 0, which is also the
     * default when nothing is set.
     */
    private int coatStatus;
    private String coatIcon;
    /**
     * A float because weights are fractional, as in the sample 56.3375; float keeps about seven
     * significant digits, so such a value may not be held exactly.
     */
    private float weight;

    /**
     * The accessors do no validation: each setter stores whatever it is given, including null.
     */
    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getGroupNumber() {
        return groupNumber;
    }

    public void setGroupNumber(int groupNumber) {
        this.groupNumber = groupNumber;
    }

    public int getHorseNumber() {
        return horseNumber;
    }

    public void setHorseNumber(int horseNumber) {
        this.horseNumber = horseNumber;
    }

    public int getGateNumber() {
        return gateNumber;
    }

    public void setGateNumber(int gateNumber) {
        this.gateNumber = gateNumber;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getRaceHorseId() {
        return raceHorseId;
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

    public String getJockeyId() {
        return jockeyId;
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

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getCoatId() {
        return coatId;
    }

    public void setCoatId(String coatId) {
        this.coatId = coatId;
    }

    public String getCoatName() {
        return coatName;
    }

    public void setCoatName(String coatName) {
        this.coatName = coatName;
    }

    public int getCoatStatus() {
        return coatStatus;
    }

    public void setCoatStatus(int coatStatus) {
        this.coatStatus = coatStatus;
    }

    public String getCoatIcon() {
        return coatIcon;
    }

    public void setCoatIcon(String coatIcon) {
        this.coatIcon = coatIcon;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }
}
