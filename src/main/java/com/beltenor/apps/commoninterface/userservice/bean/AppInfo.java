/*
 * Stores a key with its value and an extra other string, both as a BaseBean row and as a
 * Parcelable. beanValues gives all three fields, queryValue gives only the key, and the Parcel
 * constructor mirrors writeToParcel in key, value, other order.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//第三方应用数据：key 对应的 value 与其余数据 other
public class AppInfo extends BaseBean implements Parcelable {
    private String key;
    private String value;
    private String other;

    public AppInfo(String key, String value, String other) {
        this.key = key;
        this.value = value;
        this.other = other;
    }

    @Override
    public String[] beanValues() {
        // The order is key, value, other, which follows the order the fields are declared.
        return new String[]{this.key, this.value, this.other};
    }

    @Override
    public String[] queryValue() {
        // Returns only the key, which is the first element of beanValues.
        return new String[]{this.key};
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getOther() {
        return other;
    }

    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }

        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must read key, value and other in the order writeToParcel wrote them; a different order
     * would put the values in the wrong fields.
     */
    protected AppInfo(Parcel in) {
        key = in.readString();
        value = in.readString();
        other = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(value);
        dest.writeString(other);
    }
}
