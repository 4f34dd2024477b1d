/*
 * An ImParcelable that carries no data. writeToParcel writes nothing, and CREATOR builds a fresh
 * Null without reading the parcel, or an array of the asked size filled with nulls.
 */
package com.ralrelio.xiaodupi.controller.im.venus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The empty result of an IM request whose answer carries nothing back.
 */
public class Null implements ImParcelable {
    public Null() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Parcelable.Creator<Null> CREATOR = new Parcelable.Creator<Null>() {
        @Override
        public Null createFromParcel(Parcel in) {
            return new Null();
        }

        @Override
        public Null[] newArray(int size) {
            return new Null[size];
        }
    };
}
