/*
 * Holds a Bluetooth device's name and address and passes it between processes as a Parcelable. The
 * Parcel constructor and writeToParcel must keep the same field order, and CREATOR is what the
 * platform uses to rebuild instances.
 */
package com.beltenor.apps.commoninterface.phone.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A Bluetooth device that the phone service may use. The parcel carries name, then address.
 */
public class BluetoothDeviceBean implements Parcelable {

    private String name;
    private String address;

    public BluetoothDeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    /**
     * Reads name first, then address, in the order writeToParcel wrote them; a null written for
     * either field comes back as null.
     */
    protected BluetoothDeviceBean(Parcel in) {
        name = in.readString();
        address = in.readString();
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<BluetoothDeviceBean> CREATOR = new Creator<BluetoothDeviceBean>() {
        @Override
        public BluetoothDeviceBean createFromParcel(Parcel in) {
            return new BluetoothDeviceBean(in);
        }

        @Override
        public BluetoothDeviceBean[] newArray(int size) {
            return new BluetoothDeviceBean[size];
        }
    };
}
