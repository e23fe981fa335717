/*
 * Holds one role application: personal, credential, health and guarantor details as Strings, body
 * measures and review state as ints, and the reviewer's response. writeToParcel and the Parcel
 * constructor mirror each other field by field, so the whole form survives being passed in an
 * Intent. The submission and review fields at the end have setters only, so their values leave the
 * object only through the Parcel.
 */
package com.ralnefen.racechina.user.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A role application (owner, jockey or trainer) and its review; Parcelable so that
 * AuthenticationActivity can hand it to AuthenticationFormActivity in the "authentication" extra.
 */
public class Authentication implements Parcelable {

    /**
     * Every String field starts null and is stored as given. No setter trims, checks or rejects
     * input, so validating the form is left to the caller.
     */
    private String name;
    private String name2;
    private String tel;
    private String address;
    private String email;
    private String fax;
    private String birthday;
    private String country;
    private String nation;
    private String credentialType;
    private String credentialNumber;
    private String birthPlace;
    private String corporation;
    private String level;
    /**
     * The picture's URL once stored, or a local file path while the form is being filled in.
     */
    private String pic;
    private String healthId;
    private String checkDate;
    /**
     * The guarantor fields are independent Strings; nothing ties them together, so any of them may
     * be null while the others are set.
     */
    private String guarantorName;
    private String guarantorTel;
    private String guarantorAddress;
    private String guarantorEmail;
    private String response;
    /**
     * 1 male, 0 female.
     */
    private int gender;
    /**
     * 0 means not given, as for weight.
     */
    private int height;
    private int weight;
    private String submitTime;
    private String responseTime;
    /**
     * An int that is 0 until set; no values for it are defined in this class.
     */
    private int reviewStatus;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public String getCredentialNumber() {
        return credentialNumber;
    }

    public void setCredentialNumber(String credentialNumber) {
        this.credentialNumber = credentialNumber;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public String getCorporation() {
        return corporation;
    }

    public void setCorporation(String corporation) {
        this.corporation = corporation;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Accepts either a URL or a local file path, as the field comment describes; nothing here
     * tells the two apart.
     */
    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getHealthId() {
        return healthId;
    }

    public void setHealthId(String healthId) {
        this.healthId = healthId;
    }

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getGuarantorName() {
        return guarantorName;
    }

    public void setGuarantorName(String guarantorName) {
        this.guarantorName = guarantorName;
    }

    public String getGuarantorTel() {
        return guarantorTel;
    }

    public void setGuarantorTel(String guarantorTel) {
        this.guarantorTel = guarantorTel;
    }

    public String getGuarantorAddress() {
        return guarantorAddress;
    }

    public void setGuarantorAddress(String guarantorAddress) {
        this.guarantorAddress = guarantorAddress;
    }

    public String getGuarantorEmail() {
        return guarantorEmail;
    }

    public void setGuarantorEmail(String guarantorEmail) {
        this.guarantorEmail = guarantorEmail;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    /**
     * Returns 0 both for female and for a gender that was never set, since the int field defaults
     * to 0.
     */
    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    /**
     * This setter and the three after it have no getters, so their values can only be read after
     * the object is rebuilt from a Parcel.
     */
    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setResponseTime(String responseTime) {
        this.responseTime = responseTime;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        // 0, since no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here is the Parcel format and must match the Parcel constructor exactly.
        dest.writeString(this.name);
        // The layout is 22 Strings, then 3 ints, 2 Strings and 2 ints, 29 values in all. A new
        // field must go in at the same position here and in the constructor.
        dest.writeString(this.name2);
        dest.writeString(this.tel);
        dest.writeString(this.address);
        dest.writeString(this.email);
        dest.writeString(this.fax);
        dest.writeString(this.birthday);
        dest.writeString(this.country);
        dest.writeString(this.nation);
        dest.writeString(this.credentialType);
        dest.writeString(this.credentialNumber);
        dest.writeString(this.birthPlace);
        dest.writeString(this.corporation);
        dest.writeString(this.level);
        dest.writeString(this.pic);
        dest.writeString(this.healthId);
        dest.writeString(this.checkDate);
        dest.writeString(this.guarantorName);
        dest.writeString(this.guarantorTel);
        dest.writeString(this.guarantorAddress);
        dest.writeString(this.guarantorEmail);
        dest.writeString(this.response);
        // From here on, Strings and ints interleave. If the reader uses readString where an int
        // was written, every value after that point is misread.
        dest.writeInt(this.gender);
        dest.writeInt(this.height);
        dest.writeInt(this.weight);
        dest.writeString(this.submitTime);
        dest.writeString(this.responseTime);
        dest.writeInt(this.reviewStatus);
        dest.writeInt(this.type);
    }

    /**
     * For filling the form field by field: every String starts null and every int starts 0.
     */
    public Authentication() {
    }

    /**
     * Reads the same 29 values in the same order. Null Strings come back as null and ints come
     * back exactly, so an unset height stays 0 (not given).
     */
    protected Authentication(Parcel in) {
        this.name = in.readString();
        this.name2 = in.readString();
        this.tel = in.readString();
        this.address = in.readString();
        this.email = in.readString();
        this.fax = in.readString();
        this.birthday = in.readString();
        this.country = in.readString();
        this.nation = in.readString();
        this.credentialType = in.readString();
        this.credentialNumber = in.readString();
        this.birthPlace = in.readString();
        this.corporation = in.readString();
        this.level = in.readString();
        this.pic = in.readString();
        this.healthId = in.readString();
        this.checkDate = in.readString();
        this.guarantorName = in.readString();
        this.guarantorTel = in.readString();
        this.guarantorAddress = in.readString();
        this.guarantorEmail = in.readString();
        this.response = in.readString();
        // gender, height and weight follow the 22 Strings, just as in writeToParcel.
        this.gender = in.readInt();
        this.height = in.readInt();
        this.weight = in.readInt();
        this.submitTime = in.readString();
        this.responseTime = in.readString();
        this.reviewStatus = in.readInt();
        this.type = in.readInt();
    }

    /**
     * Android looks up this exact public static final field named CREATOR to rebuild the object
     * from the "authentication" extra. Without it, reading the extra back fails.
     */
    public static final Creator<Authentication> CREATOR = new Creator<Authentication>() {
        @Override
        public Authentication createFromParcel(Parcel source) {
            return new Authentication(source);
        }

        @Override
        public Authentication[] newArray(int size) {
            // Only allocates an array of the given size; its elements stay null until filled.
            return new Authentication[size];
        }
    };
}
