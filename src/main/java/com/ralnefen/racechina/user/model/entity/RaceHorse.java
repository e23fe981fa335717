/*
 * Describes a race horse (id, name, sort, age, icon, base info, bonus, race count and last race
 * date) and implements Parcelable so it can be passed between Android components. writeToParcel
 * and the protected Parcel constructor share one fixed field order, and CREATOR rebuilds objects
 * through that constructor. Hashing uses the id alone.
 */
package com.ralnefen.racechina.user.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RaceHorse implements Parcelable {

    private String id;
    private String name;
    private String sort;
    private String age;
    private String icon;
    /**
     * Because the field is named isTho, its accessors are isTho() and setTho(boolean), and the
     * Parcel format stores it as a single byte.
     */
    private boolean isTho;
    private String baseInfo;
    private int bonus;
    private int raceNumber;
    private String lastRaceDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public boolean isTho() {
        return isTho;
    }

    public void setTho(boolean tho) {
        isTho = tho;
    }

    public String getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(String baseInfo) {
        this.baseInfo = baseInfo;
    }

    public int getBonus() {
        return bonus;
    }

    public void setBonus(int bonus) {
        this.bonus = bonus;
    }

    public int getRaceNumber() {
        return raceNumber;
    }

    public void setRaceNumber(int raceNumber) {
        this.raceNumber = raceNumber;
    }

    public String getLastRaceDate() {
        return lastRaceDate;
    }

    public void setLastRaceDate(String lastRaceDate) {
        this.lastRaceDate = lastRaceDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sort);
        dest.writeString(this.age);
        dest.writeString(this.icon);
        // The flag goes out as a byte, 1 or 0, and is read back as true for any nonzero byte.
        dest.writeByte(this.isTho ? (byte) 1 : (byte) 0);
        dest.writeString(this.baseInfo);
        // bonus and raceNumber are written as ints, while age travels as a String. All ten fields
        // must be read back in this order.
        dest.writeInt(this.bonus);
        dest.writeInt(this.raceNumber);
        dest.writeString(this.lastRaceDate);
    }

    public RaceHorse() {
    }

    /**
     * Mirrors writeToParcel field for field. Inserting, removing or reordering a field in one
     * method but not the other misaligns every later read.
     */
    protected RaceHorse(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.sort = in.readString();
        this.age = in.readString();
        this.icon = in.readString();
        this.isTho = in.readByte() != 0;
        this.baseInfo = in.readString();
        this.bonus = in.readInt();
        this.raceNumber = in.readInt();
        this.lastRaceDate = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild RaceHorse objects and arrays from a Parcel.
     */
    public static final Parcelable.Creator<RaceHorse> CREATOR = new Parcelable.Creator<RaceHorse>() {
        @Override
        public RaceHorse createFromParcel(Parcel source) {
            return new RaceHorse(source);
        }

        @Override
        public RaceHorse[] newArray(int size) {
            return new RaceHorse[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        RaceHorse raceHorse = (RaceHorse) o;
        return id.equals(raceHorse.id);
    }

    @Override
    public int hashCode() {
        // Follows equals: horses with the same id hash alike.
        return id == null ? 0 : id.hashCode();
    }
}
