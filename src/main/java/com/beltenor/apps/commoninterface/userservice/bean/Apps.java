/*
 * Holds one user's per-app string values, keyed by userId. beanValues and queryValue hand those
 * values to the BaseBean contract as positional arrays. The Parcel constructor and writeToParcel
 * copy the same eight fields in the same order, so an instance can be passed between components as
 * a Parcelable.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 第三方应用列表
 */
//公共开源应用登录表
public class Apps extends BaseBean implements Parcelable {
    /**
     * All fields are public, so callers may bypass the setters; each field starts as null.
     */
    public String userId;
    public String xmly;
    public String kw;
    public String gd;
    public String tencentRadio;
    public String tencentMap;

    public Apps() {
    }

    public String getTencentRadio() {
        return tencentRadio;
    }

    public void setTencentRadio(String tencentRadio) {
        this.tencentRadio = tencentRadio;
    }

    public String getTencentMap() {
        return tencentMap;
    }

    public void setTencentMap(String tencentMap) {
        this.tencentMap = tencentMap;
    }

    public String getQqMusic() {
        return qqMusic;
    }

    public void setQqMusic(String qqMusic) {
        this.qqMusic = qqMusic;
    }

    /**
     * These fields are declared after the accessors that use them, which Java allows; qqMusic
     * still takes seventh place in every array and parcel.
     */
    public String qqMusic;
    public String time;

    /**
     * Returns all eight fields in the order userId, xmly, kw, gd, tencentRadio, tencentMap,
     * qqMusic, time, with null fields kept as null entries; any consumer that reads by position
     * depends on this order.
     */
    @Override
    public String[] beanValues() {
        return new String[]{this.userId, this.xmly, this.kw, this.gd, this.tencentRadio, this.tencentMap, this.qqMusic, this.time};
    }

    /**
     * Only userId goes into the key, so an Apps with a null userId yields a one-element array
     * holding null.
     */
    @Override
    public String[] queryValue() {
        return new String[]{this.userId};
    }

    /**
     * getUser and setUser read and write userId.
     */
    public String getUser() {
        return userId;
    }

    public void setUser(String user) {
        this.userId = user;
    }

    public String getXmly() {
        return xmly;
    }

    public void setXmly(String xmly) {
        this.xmly = xmly;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }

    public String getGd() {
        return gd;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Parcelable requires this static CREATOR: createFromParcel rebuilds an instance, and newArray
     * sizes typed arrays.
     */
    public static final Parcelable.Creator<Apps> CREATOR = new Parcelable.Creator<Apps>() {
        @Override
        public Apps[] newArray(int size) {
            return new Apps[size];
        }

        @Override
        public Apps createFromParcel(Parcel in) {
            return new Apps(in);
        }
    };

    /**
     * Returns 0 because only strings are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the eight strings in exactly the order writeToParcel writes them; a Parcel carries no
     * field names, so changing one side alone shifts every later value into the wrong field.
     */
    protected Apps(Parcel in) {
        userId = in.readString();
        xmly = in.readString();
        kw = in.readString();
        gd = in.readString();
        tencentRadio = in.readString();
        tencentMap = in.readString();
        qqMusic = in.readString();
        time = in.readString();

    }

    /**
     * The write order must mirror the Parcel constructor; a null written with writeString reads
     * back as null, so null fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(xmly);
        dest.writeString(kw);
        dest.writeString(gd);
        dest.writeString(tencentRadio);
        dest.writeString(tencentMap);
        dest.writeString(qqMusic);
        dest.writeString(time);
    }

    /**
     * Debug text listing all eight fields, where a null field prints as "null".
     */
    @Override
    public String toString() {
        return "userId=" + userId + ",xmly=" + xmly + ",kw=" + kw + ",gd=" + gd + ",tencentRadio=" + tencentRadio + ",tencentMap=" + tencentMap + ",qqMusic=" + qqMusic + ",time=" + time;
    }

}
