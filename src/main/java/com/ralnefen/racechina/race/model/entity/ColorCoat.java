/*
 * Carries a selectable colour coat's id, name and icon, and flattens them to a Parcel and back so
 * the choice can travel between activities in an Intent.
 */
package com.ralnefen.racechina.race.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A colour coat (racing silks) an applicant can choose; Parcelable so that ColorCoatActivity can
 * hand the chosen one back in the "colorCoat" extra.
 */
public class ColorCoat implements Parcelable {

    private String objectId;
    private String name;
    private String icon;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the Parcel format and must match the Parcel constructor exactly.
        dest.writeString(this.objectId);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    public ColorCoat() {
    }

    /**
     * Reads in the same order writeToParcel wrote: objectId, then name, then icon. A null String
     * survives the round trip as null.
     */
    protected ColorCoat(Parcel in) {
        this.objectId = in.readString();
        this.name = in.readString();
        this.icon = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild ColorCoat objects from a
     * Parcel, so it must stay public, static and final.
     */
    public static final Creator<ColorCoat> CREATOR = new Creator<ColorCoat>() {
        @Override
        public ColorCoat createFromParcel(Parcel source) {
            return new ColorCoat(source);
        }

        @Override
        public ColorCoat[] newArray(int size) {
            return new ColorCoat[size];
        }
    };
}
