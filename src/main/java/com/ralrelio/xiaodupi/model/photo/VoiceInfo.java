/*
 * Carries a voice clip's URL and duration as strings, either filled by Gson from JSON or passed
 * between Android components as a Parcelable.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class VoiceInfo implements Parcelable {
    @SerializedName("voice_url")
    public String voiceUrl;
    public String duration;

    public VoiceInfo() {
    }

    /**
     * Reads the two strings in the order writeToParcel writes them, URL then duration; swapping
     * either side would swap the fields on restore.
     */
    public VoiceInfo(Parcel in) {
        voiceUrl = in.readString();
        duration = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(voiceUrl);
        dest.writeString(duration);
    }

    public static final Creator<VoiceInfo> CREATOR = new Creator<VoiceInfo>() {
        @Override
        public VoiceInfo createFromParcel(Parcel in) {
            return new VoiceInfo(in);
        }

        @Override
        public VoiceInfo[] newArray(int size) {
            return new VoiceInfo[size];
        }
    };
}
