/*
 * Holds one jockey's log entry (date, suit and horse checks, daily training and a status flag) and
 * can travel between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order, because a Parcel is read back by position. CREATOR rebuilds
 * instances through that constructor.
 */
package com.ralnefen.racechina.user.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class JockeyLog implements Parcelable {

    private String objectId;
    private String jockeyId;
    private String date;
    private boolean suitCheck;
    private String horseCheck;
    private String dailyTrain;
    private boolean suitMaintain;
    private boolean status;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getJockeyId() {
        return jockeyId;
    }

    public void setJockeyId(String jockeyId) {
        this.jockeyId = jockeyId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isSuitCheck() {
        return suitCheck;
    }

    public void setSuitCheck(boolean suitCheck) {
        this.suitCheck = suitCheck;
    }

    public String getHorseCheck() {
        return horseCheck;
    }

    public void setHorseCheck(String horseCheck) {
        this.horseCheck = horseCheck;
    }

    public String getDailyTrain() {
        return dailyTrain;
    }

    public void setDailyTrain(String dailyTrain) {
        this.dailyTrain = dailyTrain;
    }

    public boolean isSuitMaintain() {
        return suitMaintain;
    }

    public void setSuitMaintain(boolean suitMaintain) {
        this.suitMaintain = suitMaintain;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written, so no special content flags are
        // reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.objectId);
        dest.writeString(this.jockeyId);
        dest.writeString(this.date);
        // Each boolean is written as a byte, 1 for true and 0 for false, which matches the
        // readByte() != 0 checks in the Parcel constructor.
        dest.writeByte(this.suitCheck ? (byte) 1 : (byte) 0);
        dest.writeString(this.horseCheck);
        dest.writeString(this.dailyTrain);
        dest.writeByte(this.suitMaintain ? (byte) 1 : (byte) 0);
        dest.writeByte(this.status ? (byte) 1 : (byte) 0);
    }

    public JockeyLog() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: three strings, a flag byte,
     * two strings, then two flag bytes. Adding a field means changing both methods in step.
     */
    protected JockeyLog(Parcel in) {
        this.objectId = in.readString();
        this.jockeyId = in.readString();
        this.date = in.readString();
        this.suitCheck = in.readByte() != 0;
        this.horseCheck = in.readString();
        this.dailyTrain = in.readString();
        this.suitMaintain = in.readByte() != 0;
        this.status = in.readByte() != 0;
    }

    /**
     * Parcelable requires this static field, which Android uses to recreate JockeyLog objects and
     * typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<JockeyLog> CREATOR = new Parcelable.Creator<JockeyLog>() {
        @Override
        public JockeyLog createFromParcel(Parcel source) {
            return new JockeyLog(source);
        }

        @Override
        public JockeyLog[] newArray(int size) {
            return new JockeyLog[size];
        }
    };
}
