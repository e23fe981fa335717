/*
 * Holds one jockey's id, name, picture, level, bonus, race count and last race date, and can pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * seven fields in one fixed order, and CREATOR connects that constructor to the framework.
 * Equality and hashing use only objectId.
 */
package com.ralnefen.racechina.race.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Jockey implements Parcelable {

    /**
     * object_id : PDUE888889
     * level : 职业级1
     * bonus : 10000000
     * race_number : 2
     * last_race_date : 2016-03-01
     */

    private String objectId;
    private String name;
    private String pic;
    private String level;
    /**
     * Stored as an int, so the sample bonus of 10000000 fits, but any value above 2147483647 would
     * overflow.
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

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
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
        // The order here must match the Parcel constructor exactly, because strings and ints are
        // read back by position; swapping two writes would shift every later field.
        dest.writeString(this.objectId);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.level);
        dest.writeInt(this.bonus);
        dest.writeInt(this.raceNumber);
        dest.writeString(this.lastRaceDate);
    }

    public Jockey() {
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, and CREATOR calls it.
     */
    protected Jockey(Parcel in) {
        this.objectId = in.readString();
        this.name = in.readString();
        this.pic = in.readString();
        this.level = in.readString();
        this.bonus = in.readInt();
        this.raceNumber = in.readInt();
        this.lastRaceDate = in.readString();
    }

    public static final Creator<Jockey> CREATOR = new Creator<Jockey>() {
        @Override
        public Jockey createFromParcel(Parcel source) {
            return new Jockey(source);
        }

        @Override
        public Jockey[] newArray(int size) {
            return new Jockey[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // null, a non-jockey or a jockey without an id equals no jockey.
        if (!(obj instanceof Jockey) || this.objectId == null) {
            return false;
        }
        Jockey jockey = (Jockey) obj;
        // Two jockeys with the same objectId are equal even if the name or other fields differ, so
        // two objects that both hold PDUE888889 match.
        return this.objectId.equals(jockey.objectId);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, and equal jockeys share a non-null id, so they always get the
        // same hash.
        return objectId == null ? 0 : objectId.hashCode();
    }
}
