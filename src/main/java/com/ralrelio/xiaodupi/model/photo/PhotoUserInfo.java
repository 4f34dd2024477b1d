/*
 * Gson fills the two fields from "uid" and "nickname", and the Parcelable methods let the user
 * pass between Android components as two strings. Either string may be null.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The user a photo comment answers ("to_user_info"): uid and the name shown for them.
 */
public class PhotoUserInfo implements Parcelable {
    @SerializedName("uid")
    public String uid;
    @SerializedName("nickname")
    public String nickname;

    public PhotoUserInfo(String uid, String nickname) {
        this.uid = uid;
        this.nickname = nickname;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    /**
     * Write order must match CREATOR: uid, nickname.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uid);
        dest.writeString(nickname);
    }

    public static final Parcelable.Creator<PhotoUserInfo> CREATOR = new Parcelable.Creator<PhotoUserInfo>() {
        @Override
        public PhotoUserInfo createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readString fills uid and the
            // second nickname.
            return new PhotoUserInfo(in.readString(), in.readString());
        }

        @Override
        public PhotoUserInfo[] newArray(int size) {
            return new PhotoUserInfo[size];
        }
    };
}
