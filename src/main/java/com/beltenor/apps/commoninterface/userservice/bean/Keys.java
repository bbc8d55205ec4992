/*
 * Holds one user's string settings, keyed by userId, and parcels them for transfer. beanValues
 * returns six values and leaves out bluetoothStatu, which travels only through the parcel and
 * toString.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//公共用户登录表
public class Keys extends BaseBean implements Parcelable {

    private String userId;
    private String face;
    private String voice;
    private String bluetoothStatu;
    private String bluetooth;
    private String car;
    private String time;

    public Keys() {
    }

    /**
     * The order is userId, face, voice, bluetooth, car, time, and bluetoothStatu has no slot here.
     */
    @Override
    public String[] beanValues() {
        return new String[]{this.userId, this.face, this.voice, this.bluetooth, this.car, this.time};
    }

    /**
     * Only userId goes into the key, as in Apps and Seats.
     */
    @Override
    public String[] queryValue() {
        return new String[]{this.userId};
    }

    @Override
    public String toString() {
        return "userId = " + userId + ",face = " + face + ",voice = " + voice + ",bluetoothStatu = "
                + bluetoothStatu + ",bluetooth = " + bluetooth
                + ",car =" + car + ",time = " + time;
    }

    /**
     * getUser and setUser map to the userId field.
     */
    public String getUser() {
        return userId;
    }

    public void setUser(String user) {
        this.userId = user;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getBluetooth() {
        return bluetooth;
    }

    public String getBluetoothStatu() {
        return bluetoothStatu;
    }

    public void setBluetoothStatu(String bluetoothStatu) {
        this.bluetoothStatu = bluetoothStatu;
    }

    public void setBluetooth(String bluetooth) {
        this.bluetooth = bluetooth;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and size arrays.
     */
    public static final Parcelable.Creator<Keys> CREATOR = new Parcelable.Creator<Keys>() {
        @Override
        public Keys[] newArray(int size) {
            return new Keys[size];
        }

        @Override
        public Keys createFromParcel(Parcel in) {
            return new Keys(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads seven strings, with bluetoothStatu fourth, between voice and bluetooth, unlike
     * beanValues; writeToParcel must keep the same sequence.
     */
    protected Keys(Parcel in) {
        userId = in.readString();
        face = in.readString();
        voice = in.readString();
        bluetoothStatu = in.readString();
        bluetooth = in.readString();
        car = in.readString();
        time = in.readString();

    }

    /**
     * Mirrors the read order of the Parcel constructor field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(face);
        dest.writeString(voice);
        dest.writeString(bluetoothStatu);
        dest.writeString(bluetooth);
        dest.writeString(car);
        dest.writeString(time);
    }
}
