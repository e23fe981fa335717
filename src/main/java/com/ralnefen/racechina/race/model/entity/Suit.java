/*
 * Describes one suit item by id, abbreviation and Chinese and English names, plus a checked flag
 * that the sample data lacks. It is Parcelable so RaceRegistration can parcel a list of suits, and
 * writeToParcel and the Parcel constructor keep the same five-field order.
 */
package com.ralnefen.racechina.race.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Suit implements Parcelable {
    /**
     * objectId : mk0s555F
     * abbreviation : L
     * nameChi : 闪电
     * nameEng : Lightning
     */

    private String objectId;
    private String abbreviation;
    private String nameChi;
    private String nameEng;
    /**
     * Defaults to false, and because it is parcelled too, the flag survives a transfer between
     * components.
     */
    private boolean isChecked;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getNameChi() {
        return nameChi;
    }

    public void setNameChi(String nameChi) {
        this.nameChi = nameChi;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * A bare field name works here because the parameter is named checked, not isChecked.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeString(this.abbreviation);
        dest.writeString(this.nameChi);
        dest.writeString(this.nameEng);
        // The flag is written as a single byte: 1 for true, 0 for false.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public Suit() {
    }

    protected Suit(Parcel in) {
        this.objectId = in.readString();
        this.abbreviation = in.readString();
        this.nameChi = in.readString();
        this.nameEng = in.readString();
        // Any non-zero byte reads back as true, so 1 becomes true and 0 becomes false.
        this.isChecked = in.readByte() != 0;
    }

    public static final Creator<Suit> CREATOR = new Creator<Suit>() {
        @Override
        public Suit createFromParcel(Parcel source) {
            return new Suit(source);
        }

        @Override
        public Suit[] newArray(int size) {
            return new Suit[size];
        }
    };
}
