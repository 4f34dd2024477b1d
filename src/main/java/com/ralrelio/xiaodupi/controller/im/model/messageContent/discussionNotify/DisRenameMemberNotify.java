/*
 * Models the notice that a member changed nickname, carrying the new nickname from JSON or from a
 * Parcel. Both display methods return null, so callers asking for these texts get no string for
 * this kind. Parcel order is convType from the superclass, then nickname.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisRenameMemberNotify extends DisNotifyContent {

    @SerializedName("nickname")
    public String nickname;

    public String getAssociationConversationStr() {
        return null;
    }

    public String getConversationStr() {
        return null;
    }

    public String getType() {
        return "rename_member";
    }

    /**
     * Reads nickname after the superclass reads convType, mirroring writeToParcel. Changing either
     * side alone would misread the Parcel.
     */
    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        this.nickname = paramParcel.readString();
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeString(this.nickname);
    }

    public static final Parcelable.Creator<DisRenameMemberNotify> CREATOR = new Parcelable.Creator<DisRenameMemberNotify>(){
        public DisRenameMemberNotify createFromParcel(Parcel paramParcel) {
            DisRenameMemberNotify disRenameMemberNotify = new DisRenameMemberNotify();
            disRenameMemberNotify.readFromParcel(paramParcel);
            return disRenameMemberNotify;
        }

        public DisRenameMemberNotify[] newArray(int paramInt) {
            return new DisRenameMemberNotify[paramInt];
        }
    };

}
