/*
 * Carries a user's uid, taiid, image URL and account name, and parcels those four strings in a
 * fixed order. Unlike Apps, Keys and Seats, it meets the BaseBean contract with empty arrays, so
 * beanValues and queryValue expose none of its fields.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OEMUser extends BaseBean implements Parcelable {
    /**
     * 本地user
     */
    private String uid;
    /**
     * taiUser
     */
    private String taiid;
    /**
     * img
     */
    private String imgUrl;
    /**
     * 账号名
     */
    private String name;

    public OEMUser() {
    }


    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getTaiid() {
        return taiid;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setTaiid(String taiid) {
        this.taiid = taiid;
    }

    @Override
    public String toString() {
        return "OEMUser{" +
                "uid='" + uid + '\'' +
                ", taiid='" + taiid + '\'' +
                ",imagUrl='" + imgUrl + '\'' +
                ",name='" + name + '\'' +
                '}';
    }

    /**
     * Reads in the order uid, taiid, imgUrl, name, which must match writeToParcel, since the
     * parcel is read by position only.
     */
    protected OEMUser(Parcel in) {
        uid = in.readString();
        taiid = in.readString();
        imgUrl = in.readString();
        name = in.readString();
    }

    /**
     * Writes the four fields in the order the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(taiid);
        dest.writeString(imgUrl);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR; createFromParcel delegates to the protected Parcel
     * constructor.
     */
    public static final Creator<OEMUser> CREATOR = new Creator<OEMUser>() {
        @Override
        public OEMUser createFromParcel(Parcel in) {
            return new OEMUser(in);
        }

        @Override
        public OEMUser[] newArray(int size) {
            return new OEMUser[size];
        }
    };

    /**
     * Returns a new zero-length array rather than null, so a caller that loops over the result
     * just sees no values.
     */
    @Override
    public String[] beanValues() {
        return new String[0];
    }

    /**
     * Likewise returns an empty array, so no key field is offered for a query.
     */
    @Override
    public String[] queryValue() {
        return new String[0];
    }
}
