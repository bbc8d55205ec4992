/*
 * Public user record of nine optional string fields, kept as a BaseBean row and as a Parcelable.
 * beanValues lists every field in declared order, queryValue picks userId, and toString prints
 * each field. The parcel writes and reads the nine strings in one fixed order, which UserLogin
 * reuses by calling the Parcel constructor.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//公共用户表
public class User extends BaseBean implements Parcelable {
    private String userId;
    private String name;
    private String imgUrl;
    private String birthday;
    private String signature;
    private String gender;
    private String defaultHeadImage;
    private String time;
    private String userToken;

    /**
     * Leaves every field null; callers fill fields through the setters, and any field left unset
     * stays null in beanValues and in the parcel.
     */
    public User() {
    }

    @Override
    public String[] beanValues() {
        // Returns nine entries in declared field order, with userToken last; null fields stay null
        // in the array.
        return new String[]{this.userId, this.name, this.imgUrl, this.birthday, this.signature, this.gender, this.defaultHeadImage, this.time, this.userToken};
    }

    @Override
    public String[] queryValue() {
        // userId alone is the query key.
        return new String[]{this.userId};
    }

    @Override
    public String toString() {
        // Null fields print as the word null, and userToken is part of the text.
        return "userId = " + userId + ",name = " + name + ",imgUrl = " + imgUrl + ",birthday = " + birthday
                + ",signature = " + signature + ",gender = " + gender + ",defaultHeadImage = " + defaultHeadImage
                + ",time = " + time + ",userToken = " + userToken;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setDefaultHeadImage(String defaultHeadImage) {
        this.defaultHeadImage = defaultHeadImage;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * writeToParcel writes only the nine strings and no type marker, so whether a User or a
     * UserLogin comes back depends on which CREATOR reads them.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User[] newArray(int size) {
            return new User[size];
        }

        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    protected User(Parcel in) {
        // Same order as writeToParcel.
        userId = in.readString();
        name = in.readString();
        imgUrl = in.readString();
        birthday = in.readString();
        signature = in.readString();
        gender = in.readString();
        defaultHeadImage = in.readString();
        time = in.readString();
        userToken = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings in the order the Parcel constructor reads them; a new field has to go
        // in the same place in both methods.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(imgUrl);
        dest.writeString(birthday);
        dest.writeString(signature);
        dest.writeString(gender);
        dest.writeString(defaultHeadImage);
        dest.writeString(time);
        dest.writeString(userToken);
    }
}
