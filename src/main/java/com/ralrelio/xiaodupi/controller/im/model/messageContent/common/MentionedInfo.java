/*
 * Holds who a chat message mentions: a mention kind and a list of numeric user ids. Instances are
 * built with obtain, filled by Gson through the serialized names, or passed between Android
 * components as a Parcelable. writeToParcel writes the int and then the list, and readFromParcel,
 * which CREATOR calls, reads them back in that same order.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.common;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class MentionedInfo implements Parcelable {

    /**
     * Takes its values from MentionedType below: 0 (MENTIONED_TYPE_ALL) or 1
     * (MENTIONED_TYPE_USERS). Nothing in this class checks the range.
     */
    @SerializedName("mentioned_type")
    public int mentionedType;
    @SerializedName("uids")
    public List<Long> uids;


    /**
     * Sets both fields through the setters. The list reference is stored as given, so later
     * changes the caller makes to that list show through here.
     */
    public static MentionedInfo obtain(int mentionedType, List<Long> uids) {

        MentionedInfo mentionedInfo = new MentionedInfo();
        mentionedInfo.setMentionedType(mentionedType);
        mentionedInfo.setUids(uids);
        return mentionedInfo;
    }

    public int getMentionedType() {
        return mentionedType;
    }

    public List<Long> getUids() {
        return uids;
    }

    /**
     * Reads in the order writeToParcel writes: the int first, then the list. Swapping the two
     * reads would misread the Parcel.
     */
    public void readFromParcel(Parcel parcel) {

        mentionedType = parcel.readInt();
        uids = parcel.readArrayList(String.class.getClassLoader());
    }

    public void setMentionedType(int mentionedType) {
        this.mentionedType = mentionedType;
    }

    public void setUids(List<Long> uids) {
        this.uids = uids;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, final int flags) {

        parcel.writeInt(mentionedType);
        parcel.writeList(uids);
    }

    /**
     * Creates an empty instance and lets readFromParcel fill it, so the field order is kept in one
     * place.
     */
    public static final Parcelable.Creator<MentionedInfo> CREATOR = new Parcelable.Creator<MentionedInfo>() {

        @Override
        public MentionedInfo createFromParcel(final Parcel parcel) {

            MentionedInfo mentionedInfo = new MentionedInfo();

            mentionedInfo.readFromParcel(parcel);

            return mentionedInfo;
        }

        @Override
        public MentionedInfo[] newArray(final int size) {

            return new MentionedInfo[size];
        }
    };

    public abstract static class MentionedType {
        public static final int MENTIONED_TYPE_ALL = 0;
        public static final int MENTIONED_TYPE_USERS = 1;
    }
}
