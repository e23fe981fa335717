/*
 * Carries one race registration between Android components. It holds the registration's id, date,
 * status and reason; the horse's id, name, icon, sort and age; the owner, jockey and trainer ids
 * and names; a jockey picture; the colour coat's id, name, icon and status; and a list of suits.
 * writeToParcel and the Parcel constructor process all twenty-one fields in one shared order, with
 * the suits list last and rebuilt through Suit.CREATOR. No equals is defined, so comparisons fall
 * back to identity.
 */
package com.ralnefen.racechina.race.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RaceRegistration implements Parcelable {

    /**
     * objectId : qh1L000H
     * date : 1454688000000
     * status : 0.0
     * reason : 无
     * raceHorseId : FS8000316
     * raceHorseName : 斯瑞卡特投机飞
     * raceHorseSort : 小红马
     * raceHorseAge : 2岁（减重2公斤）
     * ownerId : PDUE888887
     * jockeyId : PDUE888889
     * trainerId : PDUE888888
     * colorCoatId : DQPK1001
     * colorCoatName : 白色镶绿花边红袖子
     * colorCoatStatus : 0
     * suit : [{"objectId":"mk0s555F","abbreviation":"L","nameChi":"闪电","nameEng":"Lightning"},{"objectId":"x5h8444F","abbreviation":"V","nameChi":"视力支撑","nameEng":"Visor"},{"objectId":"x5h8333G","abbreviation":"S","nameChi":"舌带","nameEng":"Tongue strap"}]
     */

    private String objectId;
    /**
     * The date is held as a String, not a number, so any parsing is left to whoever reads it.
     */
    private String date;
    /**
     * status is a float (sample 0.0) and is parcelled with writeFloat, so it must be read back
     * with readFloat, not readInt.
     */
    private float status;
    private String reason;
    private String raceHorseId;
    private String raceHorseName;
    private String raceHorseIcon;
    private String raceHorseSort;
    private String raceHorseAge;
    private String ownerId;
    private String ownerName;
    private String jockeyId;
    private String jockeyName;
    private String jockeyPic;
    private String trainerId;
    private String trainerName;
    private String colorCoatId;
    private String colorCoatName;
    private String colorCoatIcon;
    /**
     * colorCoatStatus is an int while status is a float, and the parcel code keeps each type:
     * writeInt here, writeFloat there.
     */
    private int colorCoatStatus;
    /**
     * A null list stays null across a parcel, because writeTypedList(null) writes a length of -1
     * and createTypedArrayList returns null for it; an empty list comes back empty.
     */
    private List<Suit> suits;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public float getStatus() {
        return status;
    }

    public void setStatus(float status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRaceHorseId() {
        return raceHorseId;
    }

    public void setRaceHorseId(String raceHorseId) {
        this.raceHorseId = raceHorseId;
    }

    public String getRaceHorseName() {
        return raceHorseName;
    }

    public void setRaceHorseName(String raceHorseName) {
        this.raceHorseName = raceHorseName;
    }

    public String getRaceHorseSort() {
        return raceHorseSort;
    }

    public void setRaceHorseSort(String raceHorseSort) {
        this.raceHorseSort = raceHorseSort;
    }

    public String getRaceHorseAge() {
        return raceHorseAge;
    }

    public void setRaceHorseAge(String raceHorseAge) {
        this.raceHorseAge = raceHorseAge;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getJockeyId() {
        return jockeyId;
    }

    public void setJockeyId(String jockeyId) {
        this.jockeyId = jockeyId;
    }

    public String getJockeyName() {
        return jockeyName;
    }

    public void setJockeyName(String jockeyName) {
        this.jockeyName = jockeyName;
    }

    public String getTrainerId() {
        return trainerId;
    }

    public void setTrainerId(String trainerId) {
        this.trainerId = trainerId;
    }

    public String getTrainerName() {
        return trainerName;
    }

    public void setTrainerName(String trainerName) {
        this.trainerName = trainerName;
    }

    public String getColorCoatId() {
        return colorCoatId;
    }

    public void setColorCoatId(String colorCoatId) {
        this.colorCoatId = colorCoatId;
    }

    /**
     * These accessors are listed out of field order; the order that matters is the one in
     * writeToParcel and the Parcel constructor, not this one.
     */
    public String getRaceHorseIcon() {
        return raceHorseIcon;
    }

    public void setRaceHorseIcon(String raceHorseIcon) {
        this.raceHorseIcon = raceHorseIcon;
    }

    public String getJockeyPic() {
        return jockeyPic;
    }

    public void setJockeyPic(String jockeyPic) {
        this.jockeyPic = jockeyPic;
    }

    public String getColorCoatIcon() {
        return colorCoatIcon;
    }

    public void setColorCoatIcon(String colorCoatIcon) {
        this.colorCoatIcon = colorCoatIcon;
    }

    public String getColorCoatName() {
        return colorCoatName;
    }

    public void setColorCoatName(String colorCoatName) {
        this.colorCoatName = colorCoatName;
    }

    public int getColorCoatStatus() {
        return colorCoatStatus;
    }

    public void setColorCoatStatus(int colorCoatStatus) {
        this.colorCoatStatus = colorCoatStatus;
    }

    public List<Suit> getSuits() {
        return suits;
    }

    public void setSuits(List<Suit> suits) {
        this.suits = suits;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write must line up with a read in the Parcel constructor; if raceHorseIcon were
        // written after raceHorseSort here but still read before it there, the icon and sort
        // values would swap.
        dest.writeString(this.objectId);
        dest.writeString(this.date);
        dest.writeFloat(this.status);
        dest.writeString(this.reason);
        dest.writeString(this.raceHorseId);
        dest.writeString(this.raceHorseName);
        dest.writeString(this.raceHorseIcon);
        dest.writeString(this.raceHorseSort);
        dest.writeString(this.raceHorseAge);
        dest.writeString(this.ownerId);
        dest.writeString(this.ownerName);
        dest.writeString(this.jockeyId);
        dest.writeString(this.jockeyName);
        dest.writeString(this.jockeyPic);
        dest.writeString(this.trainerId);
        dest.writeString(this.trainerName);
        dest.writeString(this.colorCoatId);
        dest.writeString(this.colorCoatName);
        dest.writeString(this.colorCoatIcon);
        dest.writeInt(this.colorCoatStatus);
        // Suits go last as a typed list, and each element is written by Suit.writeToParcel without
        // a class name, which is why the reader must pass Suit.CREATOR.
        dest.writeTypedList(this.suits);
    }

    public RaceRegistration() {
    }

    /**
     * Reverses writeToParcel field by field: twenty string and number reads come first, then the
     * suits list.
     */
    protected RaceRegistration(Parcel in) {
        this.objectId = in.readString();
        this.date = in.readString();
        this.status = in.readFloat();
        this.reason = in.readString();
        this.raceHorseId = in.readString();
        this.raceHorseName = in.readString();
        this.raceHorseIcon = in.readString();
        this.raceHorseSort = in.readString();
        this.raceHorseAge = in.readString();
        this.ownerId = in.readString();
        this.ownerName = in.readString();
        this.jockeyId = in.readString();
        this.jockeyName = in.readString();
        this.jockeyPic = in.readString();
        this.trainerId = in.readString();
        this.trainerName = in.readString();
        this.colorCoatId = in.readString();
        this.colorCoatName = in.readString();
        this.colorCoatIcon = in.readString();
        this.colorCoatStatus = in.readInt();
        // Suit.CREATOR rebuilds each element, so Suit's own parcel order governs the layout of
        // each list element.
        this.suits = in.createTypedArrayList(Suit.CREATOR);
    }

    /**
     * The field must be public static final and named exactly CREATOR for the framework to find it
     * when unparcelling.
     */
    public static final Parcelable.Creator<RaceRegistration> CREATOR = new Parcelable.Creator<RaceRegistration>() {
        @Override
        public RaceRegistration createFromParcel(Parcel source) {
            return new RaceRegistration(source);
        }

        @Override
        public RaceRegistration[] newArray(int size) {
            // Only allocates the array; its slots start as null.
            return new RaceRegistration[size];
        }
    };
}
