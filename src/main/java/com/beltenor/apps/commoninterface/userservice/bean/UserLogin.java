/*
 * A logged-in user with exactly the fields and parcel layout of User; its own CREATOR rebuilds a
 * UserLogin instead of a User from the same nine strings.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//登录用户，字段与 User 相同
public class UserLogin extends User {

    public UserLogin() {
    }

    protected UserLogin(Parcel in) {
        // Reads the nine strings through User's constructor, in User's order.
        super(in);
    }

    public static final Parcelable.Creator<UserLogin> CREATOR = new Parcelable.Creator<UserLogin>() {
        @Override
        public UserLogin[] newArray(int size) {
            return new UserLogin[size];
        }

        @Override
        public UserLogin createFromParcel(Parcel in) {
            return new UserLogin(in);
        }
    };
}
