/*
 * Holds one race as a Realm model object: each column has a private field and a
 * realmGet$/realmSet$ pair declared by DBRaceRealmProxyInterface. Callers should read and write
 * only through these accessors. When the proxy overrides them on a managed copy, the plain fields
 * of that copy are never touched, so reading them directly gives their defaults.
 */
package com.ralnefen.racechina.db;

import io.realm.DBRaceRealmProxyInterface;
import io.realm.RealmObject;

/**
 * A race kept in the local Realm, with the 29 columns DBRaceRealmProxy maps. No bytecode
 * transformer runs in this build, so the class implements the proxy's accessor contract itself:
 * on a plain DBRace each realmGet$/realmSet$ pair reads and writes its own field, and on a managed
 * DBRaceRealmProxy the proxy's overrides go to the row instead.
 */
public class DBRace extends RealmObject implements DBRaceRealmProxyInterface {
    /**
     * Every String column, this one included, is null on a new plain instance until its setter
     * runs.
     */
    private String objectId;
    /**
     * The int columns (status, bonus, liveStatus) read 0 on a new plain instance, so an unset
     * value cannot be told apart from a stored 0.
     */
    private int status;
    /**
     * A float, so amounts are held in binary floating point and not exactly; for example, 0.1f is
     * kept as the nearest float to 0.1.
     */
    private float cost;
    private String name;
    private String qualification;
    private String weightInfo;
    /**
     * Every time column here is a String; this class neither parses nor checks its format, so any
     * ordering or comparison is left to whoever reads it.
     */
    private String startTime;
    private String type;
    private String trackType;
    private String horseSort;
    private String place;
    private String applyNumber;
    private int bonus;
    /**
     * Text of a JSON array whose entries are read as Bonus {name, percent} objects; it is stored
     * here unparsed.
     */
    private String bonusDistribution;
    private String sketchMap;
    private int liveStatus;
    private String liveUrl;
    private String raceEventId;
    private String raceEventName;
    private String applyStartTime;
    private String applyEndTime;
    private String raceEventStartTime;
    private String raceEventEndTime;
    private String titleImage;
    private String images;
    private String desc;
    private String racecourse;
    private String racecourseName;
    private String format;

    /**
     * Realm builds model objects through a public no-argument constructor, so this one must stay
     * even though it does nothing.
     */
    public DBRace() {
    }

    @Override
    public String realmGet$objectId() {
        return objectId;
    }

    @Override
    public void realmSet$objectId(String value) {
        this.objectId = value;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int value) {
        this.status = value;
    }

    /**
     * Returns the float as stored; a plain instance gives 0.0f until realmSet$cost runs.
     */
    @Override
    public float realmGet$cost() {
        return cost;
    }

    @Override
    public void realmSet$cost(float value) {
        this.cost = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$qualification() {
        return qualification;
    }

    @Override
    public void realmSet$qualification(String value) {
        this.qualification = value;
    }

    @Override
    public String realmGet$weightInfo() {
        return weightInfo;
    }

    @Override
    public void realmSet$weightInfo(String value) {
        this.weightInfo = value;
    }

    @Override
    public String realmGet$startTime() {
        return startTime;
    }

    @Override
    public void realmSet$startTime(String value) {
        this.startTime = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$trackType() {
        return trackType;
    }

    @Override
    public void realmSet$trackType(String value) {
        this.trackType = value;
    }

    @Override
    public String realmGet$horseSort() {
        return horseSort;
    }

    @Override
    public void realmSet$horseSort(String value) {
        this.horseSort = value;
    }

    @Override
    public String realmGet$place() {
        return place;
    }

    @Override
    public void realmSet$place(String value) {
        this.place = value;
    }

    @Override
    public String realmGet$applyNumber() {
        return applyNumber;
    }

    @Override
    public void realmSet$applyNumber(String value) {
        this.applyNumber = value;
    }

    @Override
    public int realmGet$bonus() {
        return bonus;
    }

    @Override
    public void realmSet$bonus(int value) {
        this.bonus = value;
    }

    /**
     * Returns the raw JSON text; null means nothing has been set, and turning it into Bonus
     * entries is the caller's job.
     */
    @Override
    public String realmGet$bonusDistribution() {
        return bonusDistribution;
    }

    @Override
    public void realmSet$bonusDistribution(String value) {
        this.bonusDistribution = value;
    }

    @Override
    public String realmGet$sketchMap() {
        return sketchMap;
    }

    @Override
    public void realmSet$sketchMap(String value) {
        this.sketchMap = value;
    }

    @Override
    public int realmGet$liveStatus() {
        return liveStatus;
    }

    @Override
    public void realmSet$liveStatus(int value) {
        this.liveStatus = value;
    }

    @Override
    public String realmGet$liveUrl() {
        return liveUrl;
    }

    @Override
    public void realmSet$liveUrl(String value) {
        this.liveUrl = value;
    }

    @Override
    public String realmGet$raceEventId() {
        return raceEventId;
    }

    @Override
    public void realmSet$raceEventId(String value) {
        this.raceEventId = value;
    }

    @Override
    public String realmGet$raceEventName() {
        return raceEventName;
    }

    @Override
    public void realmSet$raceEventName(String value) {
        this.raceEventName = value;
    }

    @Override
    public String realmGet$applyStartTime() {
        return applyStartTime;
    }

    @Override
    public void realmSet$applyStartTime(String value) {
        this.applyStartTime = value;
    }

    @Override
    public String realmGet$applyEndTime() {
        return applyEndTime;
    }

    @Override
    public void realmSet$applyEndTime(String value) {
        this.applyEndTime = value;
    }

    @Override
    public String realmGet$raceEventStartTime() {
        return raceEventStartTime;
    }

    @Override
    public void realmSet$raceEventStartTime(String value) {
        this.raceEventStartTime = value;
    }

    @Override
    public String realmGet$raceEventEndTime() {
        return raceEventEndTime;
    }

    @Override
    public void realmSet$raceEventEndTime(String value) {
        this.raceEventEndTime = value;
    }

    @Override
    public String realmGet$titleImage() {
        return titleImage;
    }

    @Override
    public void realmSet$titleImage(String value) {
        this.titleImage = value;
    }

    @Override
    public String realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(String value) {
        this.images = value;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public void realmSet$desc(String value) {
        this.desc = value;
    }

    @Override
    public String realmGet$racecourse() {
        return racecourse;
    }

    @Override
    public void realmSet$racecourse(String value) {
        this.racecourse = value;
    }

    @Override
    public String realmGet$racecourseName() {
        return racecourseName;
    }

    @Override
    public void realmSet$racecourseName(String value) {
        this.racecourseName = value;
    }

    @Override
    public String realmGet$format() {
        return format;
    }

    /**
     * This is the last of the 29 pairs. A new column needs a field, a getter and a setter added
     * the same way, plus matching declarations in DBRaceRealmProxyInterface.
     */
    @Override
    public void realmSet$format(String value) {
        this.format = value;
    }
}
