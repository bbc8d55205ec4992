/*
 * Holds a per-user record with a seatId, two pattern slots each made of a name and an info string,
 * a patternCheck value and a date, all stored as strings. beanValues, the Parcel constructor and
 * writeToParcel all use the same eight-field order, from userId through date. queryValue narrows a
 * lookup to userId alone.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//用户车位样式数据
public class Seats extends BaseBean implements Parcelable {
    /**
     * Unlike in Apps, the fields are private. Reach them through the accessors, which here are
     * named getUserId and setUserId rather than getUser and setUser.
     */
    private String userId;
    private String seatId;
    private String patternNameI;
    private String patternInfoI;
    private String patternNameII;
    private String patternInfoII;
    private String patternCheck;
    private String date;

    public Seats() {
    }

    /**
     * Returns 0 because the parcel holds plain strings only.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns userId, seatId, patternNameI, patternInfoI, patternNameII, patternInfoII,
     * patternCheck and date in that order; it is the same order as the parcel, so a new field must
     * be added in all three places.
     */
    @Override
    public String[] beanValues() {
        return new String[]{this.userId, this.seatId, this.patternNameI, this.patternInfoI, this.patternNameII, this.patternInfoII, this.patternCheck, this.date};
    }

    /**
     * seatId is not part of the key, so two Seats for the same user give equal query arrays.
     */
    @Override
    public String[] queryValue() {
        return new String[]{this.userId};
    }

    /**
     * The write order must match the Parcel constructor exactly, because values are read back by
     * position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(seatId);
        dest.writeString(patternNameI);
        dest.writeString(patternInfoI);
        dest.writeString(patternNameII);
        dest.writeString(patternInfoII);
        dest.writeString(patternCheck);
        dest.writeString(date);
    }

    /**
     * Debug text with all eight fields, where nulls print as "null".
     */
    @Override
    public String toString() {
        return "userId =" + userId + ",seatId =" + seatId + ",patternNameI =" + patternNameI +
                ",patternInfoI =" + patternInfoI + ",patternNameII =" + patternNameII + ",patternInfoII =" + patternInfoII +
                ",patternCheck = " + patternCheck + ",date =" + date;
    }

    /**
     * Reads eight strings in the order writeToParcel writes them; a mismatch would shift, for
     * example, patternInfoI into patternNameII.
     */
    protected Seats(Parcel in) {
        userId = in.readString();
        seatId = in.readString();
        patternNameI = in.readString();
        patternInfoI = in.readString();
        patternNameII = in.readString();
        patternInfoII = in.readString();
        patternCheck = in.readString();
        date = in.readString();
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSeatId() {
        return seatId;
    }

    public void setSeatId(String seatId) {
        this.seatId = seatId;
    }

    public String getPatternNameI() {
        return patternNameI;
    }

    public void setPatternNameI(String patternNameI) {
        this.patternNameI = patternNameI;
    }

    public String getPatternInfoI() {
        return patternInfoI;
    }

    public void setPatternInfoI(String patternInfoI) {
        this.patternInfoI = patternInfoI;
    }

    public String getPatternNameII() {
        return patternNameII;
    }

    public void setPatternNameII(String patternNameII) {
        this.patternNameII = patternNameII;
    }

    public String getPatternInfoII() {
        return patternInfoII;
    }

    public void setPatternInfoII(String patternInfoII) {
        this.patternInfoII = patternInfoII;
    }

    public String getPatternCheck() {
        return patternCheck;
    }

    public void setPatternCheck(String patternCheck) {
        this.patternCheck = patternCheck;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Parcelable looks up this static field named CREATOR to rebuild a Seats from a Parcel.
     */
    public static final Creator<Seats> CREATOR = new Creator<Seats>() {
        @Override
        public Seats[] newArray(int size) {
            return new Seats[size];
        }

        @Override
        public Seats createFromParcel(Parcel in) {
            return new Seats(in);
        }
    };
}
