/*
 * Holds one speaker record that crosses the Binder link in the list calls of ISpeakerStubManager.
 * The record has an int, nine strings and a long, exposed through plain getters and setters.
 * writeToParcel and the Parcel constructor form the wire format, and CREATOR is what
 * createTypedArrayList on the client uses to rebuild each element.
 */
package com.beltenor.apps.commoninterface.speakerservice;

import android.os.Parcel;
import android.os.Parcelable;

public class SpeakerStubBean implements Parcelable {


    /**
     * Stays 0 and the strings stay null when the no-argument constructor is used; writeString and
     * readString carry null strings through unchanged.
     */
    private int networkStatus ;
    private String msgId ;
    private String voiceId ;
    private String type ;
    private String url ;
    private String ownerId ;
    private String deviceId ;
    private String msgType ;
    private String resLocalPath ;
    private String voiceName ;
    private long   timestamp ;


    public SpeakerStubBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: the int, the nine strings from msgId to
     * voiceName, then the long. A new field must go at the same position in both methods, or every
     * later value is read from the wrong slot.
     */
    protected SpeakerStubBean(Parcel in) {
        this.networkStatus = in.readInt();
        this.msgId = in.readString();
        this.voiceId = in.readString();
        this.type = in.readString();
        this.url = in.readString();
        this.ownerId = in.readString();
        this.deviceId = in.readString();
        this.msgType = in.readString();
        this.resLocalPath = in.readString();
        this.voiceName = in.readString();
        this.timestamp = in.readLong();
    }

    /**
     * Parcelable needs this static field; createFromParcel is called once for each element of a
     * typed list.
     */
    public static final Creator<SpeakerStubBean> CREATOR = new Creator<SpeakerStubBean>() {
        @Override
        public SpeakerStubBean createFromParcel(Parcel in) {
            return new SpeakerStubBean(in);
        }

        @Override
        public SpeakerStubBean[] newArray(int size) {
            // Used when an array of this type is unparceled; the slots start out null.
            return new SpeakerStubBean[size];
        }
    };


    public int getNetworkStatus() {
        return networkStatus;
    }

    public void setNetworkStatus(int networkStatus) {
        this.networkStatus = networkStatus;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getResLocalPath() {
        return resLocalPath;
    }

    public void setResLocalPath(String resLocalPath) {
        this.resLocalPath = resLocalPath;
    }

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        // 0 means the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The wire layout is the order and type of these writes, and each side of the Binder link
        // must build this class with the same layout.
        dest.writeInt(networkStatus);
        dest.writeString(msgId);
        dest.writeString(voiceId);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(ownerId);
        dest.writeString(deviceId);
        dest.writeString(msgType);
        dest.writeString(resLocalPath);
        dest.writeString(voiceName);
        dest.writeLong(timestamp);
    }

    @Override
    public String toString() {
        // 150 is only the starting capacity; the builder grows as needed. networkStatus is not
        // included in the text.
        StringBuilder builder = new StringBuilder(150);
        builder.append("SpeakerBean{ ");
        builder.append("msgId:").append(msgId) ;
        builder.append(",voiceId:").append(voiceId) ;
        builder.append(",voiceName:").append(voiceName) ;
        builder.append(",type:").append(type) ;
        builder.append(",url:").append(url) ;
        builder.append(",ownerId:").append(ownerId) ;
        builder.append(",deviceId:").append(deviceId) ;
        builder.append(",msgType:").append(msgType) ;
        builder.append(",resLocalPath:").append(resLocalPath) ;
        builder.append(",timestamp:").append(timestamp) ;

        builder.append(" }") ;
        return  builder.toString();
    }
}
