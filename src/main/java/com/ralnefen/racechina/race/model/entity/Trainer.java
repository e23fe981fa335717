/*
 * Holds a trainer's id, name, bonus, race count and last race date, and passes them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * five-field order. Unlike Jockey, there is no picture, level, equals or hashCode, so trainers
 * compare by identity.
 */
package com.ralnefen.racechina.race.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Trainer implements Parcelable {
    /**
     * objectId : PDUE888888
     * bonus : 1000000
     * raceNumber : 2
     * lastRaceDate : 2016-01-01
     */

    private String objectId;
    private String name;
    /**
     * Stored as an int: the sample 1000000 fits, but a total over 2147483647 would wrap.
     */
    private int bonus;
    private int raceNumber;
    private String lastRaceDate;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        // The write order here (string, string, int, int, string) must match the reads in the
        // Parcel constructor; reordering only one side would misalign every later read.
        dest.writeString(this.objectId);
        dest.writeString(this.name);
        dest.writeInt(this.bonus);
        dest.writeInt(this.raceNumber);
        dest.writeString(this.lastRaceDate);
    }

    public Trainer() {
    }

    protected Trainer(Parcel in) {
        this.objectId = in.readString();
        this.name = in.readString();
        this.bonus = in.readInt();
        this.raceNumber = in.readInt();
        this.lastRaceDate = in.readString();
    }

    /**
     * The framework looks up this public static CREATOR to rebuild a Trainer from a parcel through
     * the protected constructor.
     */
    public static final Parcelable.Creator<Trainer> CREATOR = new Parcelable.Creator<Trainer>() {
        @Override
        public Trainer createFromParcel(Parcel source) {
            return new Trainer(source);
        }

        @Override
        public Trainer[] newArray(int size) {
            return new Trainer[size];
        }
    };
}
