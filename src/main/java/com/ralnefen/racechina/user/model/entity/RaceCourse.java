/*
 * A racecourse bean with an id and a name, flattened into a Parcel and rebuilt from it so that it
 * can travel in an Intent extra. Writing and reading must keep the same field order.
 */
package com.ralnefen.racechina.user.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A racecourse a trainer's stable belongs to; Parcelable so that ChooseRaceCourseActivity can hand
 * the chosen one back in the "racecourse" extra.
 */
public class RaceCourse implements Parcelable {

    private String objectId;
    private String name;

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

    @Override
    public int describeContents() {
        // Nothing here holds a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the Parcel format and must match the Parcel constructor exactly.
        dest.writeString(this.objectId);
        dest.writeString(this.name);
    }

    /**
     * A public no-argument constructor, needed alongside the protected Parcel constructor to build
     * instances directly.
     */
    public RaceCourse() {
    }

    /**
     * Reads objectId and then name, the order writeToParcel writes them; reading them in another
     * order would swap the two values.
     */
    protected RaceCourse(Parcel in) {
        this.objectId = in.readString();
        this.name = in.readString();
    }

    /**
     * Android finds this field by name to rebuild objects from a Parcel, so it must stay public,
     * static, final and called CREATOR.
     */
    public static final Creator<RaceCourse> CREATOR = new Creator<RaceCourse>() {
        @Override
        public RaceCourse createFromParcel(Parcel source) {
            return new RaceCourse(source);
        }

        @Override
        public RaceCourse[] newArray(int size) {
            // Returns an array of nulls of the requested size, for unparcelling arrays of
            // RaceCourse.
            return new RaceCourse[size];
        }
    };
}
