/*
 * Holds one race for the schedule and race lists and moves it between screens as a Parcelable;
 * RaceViewHolder puts it into an Intent under the key "race". Each field is a plain value with a
 * getter and setter, and nothing is validated. writeToParcel and the Parcel constructor form a
 * pair: they must write and read the same fields in the same order with matching types, since a
 * Parcel carries no field names. Times are kept as strings and compared as text elsewhere, so
 * their format decides ordering.
 */
package com.ralnefen.racechina.home.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Race implements Parcelable{
    private String objectId;
    private int status;
    private float cost;
    private String name;
    private String qualification;
    private String weightInfo;
    /**
     * RaceViewHolder parses the characters at index 8 and 9 as the day of the month, so a
     * non-empty value must be at least 10 characters long with digits there.
     */
    private String startTime;
    private String type;
    private String trackType;
    private String horseSort;
    private String place;
    private String applyNumber;
    private int bonus;
    private String bonusDistribution;
    private String sketchMap;
    /**
     * Read by RaceViewHolder: 0 always opens the non-live detail screen, and 1 and 2 pick the live
     * and replay labels when registration is not open.
     */
    private int liveStatus;
    /**
     * A value longer than one character, together with a non-zero liveStatus, sends a tap to the
     * live detail screen.
     */
    private String liveUrl;
    private String raceEventId;
    private String raceEventName;
    /**
     * The apply and event times are compared as text with TimeUtil.getDate(), so they must share
     * its fixed-width format for the comparison to follow time order.
     */
    private String applyStartTime;
    private String applyEndTime;
    private String raceEventStartTime;
    private String raceEventEndTime;
    private String titleImage;
    /**
     * May be null; the Parcel round trip keeps null as null.
     */
    private List<String> images;
    private String desc;
    private String racecourse;
    private String racecourseName;
    private String format;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public float getCost() {
        return cost;
    }

    public void setCost(float cost) {
        this.cost = cost;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(String weightInfo) {
        this.weightInfo = weightInfo;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrackType() {
        return trackType;
    }

    public void setTrackType(String trackType) {
        this.trackType = trackType;
    }

    public String getHorseSort() {
        return horseSort;
    }

    public void setHorseSort(String horseSort) {
        this.horseSort = horseSort;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getApplyNumber() {
        return applyNumber;
    }

    public void setApplyNumber(String applyNumber) {
        this.applyNumber = applyNumber;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public String getBonusDistribution() {
        return bonusDistribution;
    }

    public void setBonusDistribution(String bonusDistribution) {
        this.bonusDistribution = bonusDistribution;
    }

    public String getSketchMap() {
        return sketchMap;
    }

    public void setSketchMap(String sketchMap) {
        this.sketchMap = sketchMap;
    }

    public int getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(int liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public String getRaceEventId() {
        return raceEventId;
    }

    public void setRaceEventId(String raceEventId) {
        this.raceEventId = raceEventId;
    }

    public String getRaceEventName() {
        return raceEventName;
    }

    public void setRaceEventName(String raceEventName) {
        this.raceEventName = raceEventName;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public String getRaceEventStartTime() {
        return raceEventStartTime;
    }

    public void setRaceEventStartTime(String raceEventStartTime) {
        this.raceEventStartTime = raceEventStartTime;
    }

    public String getRaceEventEndTime() {
        return raceEventEndTime;
    }

    public void setRaceEventEndTime(String raceEventEndTime) {
        this.raceEventEndTime = raceEventEndTime;
    }

    public String getTitleImage() {
        return titleImage;
    }

    public void setTitleImage(String titleImage) {
        this.titleImage = titleImage;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRacecourse() {
        return racecourse;
    }

    public void setRacecourse(String racecourse) {
        this.racecourse = racecourse;
    }

    public String getRacecourseName() {
        return racecourseName;
    }

    public void setRacecourseName(String racecourseName) {
        this.racecourseName = racecourseName;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    @Override
    public int describeContents() {
        // Zero: no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format; adding a field means adding it at the same position
        // in the Parcel constructor.
        dest.writeString(this.objectId);
        dest.writeInt(this.status);
        dest.writeFloat(this.cost);
        dest.writeString(this.name);
        dest.writeString(this.qualification);
        dest.writeString(this.weightInfo);
        dest.writeString(this.startTime);
        dest.writeString(this.type);
        dest.writeString(this.trackType);
        dest.writeString(this.horseSort);
        dest.writeString(this.place);
        dest.writeString(this.applyNumber);
        // bonus and liveStatus go as ints and cost as a float; the reader must use readInt and
        // readFloat at exactly these slots, or every later field shifts.
        dest.writeInt(this.bonus);
        dest.writeString(this.bonusDistribution);
        dest.writeString(this.sketchMap);
        dest.writeInt(this.liveStatus);
        dest.writeString(this.liveUrl);
        dest.writeString(this.raceEventId);
        dest.writeString(this.raceEventName);
        dest.writeString(this.applyStartTime);
        dest.writeString(this.applyEndTime);
        dest.writeString(this.raceEventStartTime);
        dest.writeString(this.raceEventEndTime);
        dest.writeString(this.titleImage);
        // writeStringList writes a count, or a null marker, then each string, matching
        // createStringArrayList on the read side.
        dest.writeStringList(this.images);
        dest.writeString(this.desc);
        dest.writeString(this.racecourse);
        dest.writeString(this.racecourseName);
        dest.writeString(this.format);
    }

    /**
     * Leaves every field at its default, null, 0 or 0f, for the setters to fill.
     */
    public Race() {
    }

    /**
     * Reads fields in the order writeToParcel wrote them; a missing or reordered read misaligns
     * all later values.
     */
    protected Race(Parcel in) {
        this.objectId = in.readString();
        this.status = in.readInt();
        this.cost = in.readFloat();
        this.name = in.readString();
        this.qualification = in.readString();
        this.weightInfo = in.readString();
        this.startTime = in.readString();
        this.type = in.readString();
        this.trackType = in.readString();
        this.horseSort = in.readString();
        this.place = in.readString();
        this.applyNumber = in.readString();
        this.bonus = in.readInt();
        this.bonusDistribution = in.readString();
        this.sketchMap = in.readString();
        this.liveStatus = in.readInt();
        this.liveUrl = in.readString();
        this.raceEventId = in.readString();
        this.raceEventName = in.readString();
        this.applyStartTime = in.readString();
        this.applyEndTime = in.readString();
        this.raceEventStartTime = in.readString();
        this.raceEventEndTime = in.readString();
        this.titleImage = in.readString();
        // Builds a new ArrayList from the parcel, so the result does not share the sender's list.
        this.images = in.createStringArrayList();
        this.desc = in.readString();
        this.racecourse = in.readString();
        this.racecourseName = in.readString();
        this.format = in.readString();
    }

    /**
     * Android looks this up by the exact name CREATOR, so it must stay public static final.
     */
    public static final Creator<Race> CREATOR = new Creator<Race>() {
        @Override
        public Race createFromParcel(Parcel source) {
            return new Race(source);
        }

        @Override
        public Race[] newArray(int size) {
            // Returns an array of nulls for Parcel to fill when reading typed arrays.
            return new Race[size];
        }
    };

}
