/*
 * A radio favourite made of a frequency and a band type, both as a BaseBean and as a Parcelable.
 * Both ints become strings in beanValues and queryValue, and the parcel carries frequency first,
 * then type.
 */
package com.beltenor.apps.commoninterface.userservice.bean;

import android.os.Parcel;
import android.os.Parcelable;

//收音机收藏：频率与波段类型
public class RadioCollect extends BaseBean implements Parcelable {
    private int frequency;
    private int type;

    public RadioCollect(int frequency, int type) {
        this.frequency = frequency;
        this.type = type;
    }

    @Override
    public String[] beanValues() {
        // String.valueOf turns each int into its decimal text, so frequency 1017 with type 1 gives
        // {"1017", "1"}.
        return new String[]{String.valueOf(this.frequency), String.valueOf(this.type)};
    }

    @Override
    public String[] queryValue() {
        // A collect is one frequency of one type.
        return new String[]{String.valueOf(this.frequency), String.valueOf(this.type)};
    }

    public int getFrequency() {
        return frequency;
    }

    public int getType() {
        return type;
    }

    public static final Parcelable.Creator<RadioCollect> CREATOR = new Parcelable.Creator<RadioCollect>() {
        @Override
        public RadioCollect[] newArray(int size) {
            return new RadioCollect[size];
        }

        @Override
        public RadioCollect createFromParcel(Parcel in) {
            return new RadioCollect(in);
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads with readInt in the order writeToParcel used; reading type first would swap the two
     * values.
     */
    protected RadioCollect(Parcel in) {
        frequency = in.readInt();
        type = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(frequency);
        dest.writeInt(type);
    }
}
