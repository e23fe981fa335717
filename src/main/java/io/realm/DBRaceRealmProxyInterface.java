/*
 * Declares the accessor contract for one stored race record: each property has a realmGet$ reader
 * and a realmSet$ writer with the same value type. Callers read and write the record only through
 * these pairs, so no state lives in this interface itself.
 */
package io.realm;

/**
 * Implementors must keep each getter and setter pair typed identically. The text after the dollar
 * sign is the property name, so renaming one side alone splits a property into two.
 */
public interface DBRaceRealmProxyInterface {
    public String realmGet$objectId();
    public void realmSet$objectId(String value);
    public String realmGet$horseSort();
    public void realmSet$horseSort(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$images();
    public void realmSet$images(String value);
    public String realmGet$place();
    public void realmSet$place(String value);
    public String realmGet$format();
    public void realmSet$format(String value);
    public String realmGet$applyNumber();
    public void realmSet$applyNumber(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$applyStartTime();
    public void realmSet$applyStartTime(String value);
    /**
     * Cost is the only float property. Values such as 12.5 keep their fraction, while the int
     * properties below hold whole numbers only.
     */
    public float realmGet$cost();
    public void realmSet$cost(float value);
    public String realmGet$raceEventId();
    public void realmSet$raceEventId(String value);
    public String realmGet$titleImage();
    public void realmSet$titleImage(String value);
    public String realmGet$qualification();
    public void realmSet$qualification(String value);
    /**
     * Bonus is a whole number, while bonusDistribution is kept as free text. Their relation is not
     * checked here.
     */
    public int realmGet$bonus();
    public void realmSet$bonus(int value);
    public String realmGet$raceEventEndTime();
    public void realmSet$raceEventEndTime(String value);
    public String realmGet$applyEndTime();
    public void realmSet$applyEndTime(String value);
    public String realmGet$bonusDistribution();
    public void realmSet$bonusDistribution(String value);
    public String realmGet$startTime();
    public void realmSet$startTime(String value);
    public String realmGet$raceEventName();
    public void realmSet$raceEventName(String value);
    public String realmGet$trackType();
    public void realmSet$trackType(String value);
    /**
     * liveStatus and status are plain ints. This contract defines no allowed range or meaning for
     * their values.
     */
    public int realmGet$liveStatus();
    public void realmSet$liveStatus(int value);
    public String realmGet$sketchMap();
    public void realmSet$sketchMap(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    public String realmGet$racecourse();
    public void realmSet$racecourse(String value);
    public String realmGet$liveUrl();
    public void realmSet$liveUrl(String value);
    public String realmGet$weightInfo();
    public void realmSet$weightInfo(String value);
    public String realmGet$racecourseName();
    public void realmSet$racecourseName(String value);
    /**
     * All time properties, start, end and apply windows alike, are strings. Ordering or comparing
     * them relies on their text format.
     */
    public String realmGet$raceEventStartTime();
    public void realmSet$raceEventStartTime(String value);
}
