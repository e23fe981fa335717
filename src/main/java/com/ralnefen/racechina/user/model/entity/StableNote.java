/*
 * Records one trainer's stable note for a date: horse, equipment, source and security checks as
 * strings, plus a status flag. It implements Parcelable for passing between Android components.
 * Field order in writeToParcel must match the Parcel constructor exactly, since values are read
 * back by position, and CREATOR calls that constructor.
 */
package com.ralnefen.racechina.user.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class StableNote implements Parcelable {

    private String objectId;
    private String trainerId;
    private String date;
    private String horseCheck;
    private String equipmentCheck;
    private String sourceCheck;
    private String securityCheck;
    private boolean status;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHorseCheck() {
        return horseCheck;
    }

    public void setHorseCheck(String horseCheck) {
        this.horseCheck = horseCheck;
    }

    public String getEquipmentCheck() {
        return equipmentCheck;
    }

    public void setEquipmentCheck(String equipmentCheck) {
        this.equipmentCheck = equipmentCheck;
    }

    public String getSourceCheck() {
        return sourceCheck;
    }

    public void setSourceCheck(String sourceCheck) {
        this.sourceCheck = sourceCheck;
    }

    public String getSecurityCheck() {
        return securityCheck;
    }

    public void setSecurityCheck(String securityCheck) {
        this.securityCheck = securityCheck;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeString(this.trainerId);
        dest.writeString(this.date);
        dest.writeString(this.horseCheck);
        dest.writeString(this.equipmentCheck);
        dest.writeString(this.sourceCheck);
        dest.writeString(this.securityCheck);
        // status is the only boolean and is written last, as byte 1 or 0.
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public StableNote() {
    }

    /**
     * Reads seven strings and then the status byte, the same sequence writeToParcel emits; any
     * nonzero byte becomes true.
     */
    protected StableNote(Parcel in) {
        this.objectId = in.readString();
        this.trainerId = in.readString();
        this.date = in.readString();
        this.horseCheck = in.readString();
        this.equipmentCheck = in.readString();
        this.sourceCheck = in.readString();
        this.securityCheck = in.readString();
        this.status = in.readByte() != 0;
    }

    /**
     * Android requires this static CREATOR to recreate StableNote instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<StableNote> CREATOR = new Parcelable.Creator<StableNote>() {
        @Override
        public StableNote createFromParcel(Parcel source) {
            return new StableNote(source);
        }

        @Override
        public StableNote[] newArray(int size) {
            return new StableNote[size];
        }
    };
}
