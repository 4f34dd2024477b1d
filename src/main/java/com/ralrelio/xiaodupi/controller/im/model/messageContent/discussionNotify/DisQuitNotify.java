/*
 * Models the notice that someone left a group, with an avatar URL and a flag taken from
 * is_dismiss. Both display strings are fixed app resources and use neither field. Parcel order is
 * convType from the superclass, then avatarUrl, then the flag as an int.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.R;
import com.google.gson.annotations.SerializedName;

public class DisQuitNotify extends DisNotifyContent {

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("is_dismiss")
    public boolean isDismiss;

    public String getAssociationConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.im_quit_association_str);
    }

    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.im_quit_str);
    }

    public String getType() {
        return "quit";
    }

    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        this.avatarUrl = paramParcel.readString();
        // Only the int 1 is read as true; any other value gives false.
        if (paramParcel.readInt() == 1) {
            this.isDismiss = true;
        } else {
            this.isDismiss = false;
        }
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeString(this.avatarUrl);
        // Writes the flag as 1 or 0 to match readFromParcel. paramInt is overwritten only after
        // super.writeToParcel has already received the original flags.
        if (this.isDismiss) {
            paramInt = 1;
        } else {
            paramInt = 0;
        }
        paramParcel.writeInt(paramInt);
    }

    public static final Parcelable.Creator<DisQuitNotify> CREATOR = new Parcelable.Creator<DisQuitNotify>(){
        public DisQuitNotify createFromParcel(Parcel paramParcel) {
            DisQuitNotify disQuitNotify = new DisQuitNotify();
            disQuitNotify.readFromParcel(paramParcel);
            return disQuitNotify;
        }

        public DisQuitNotify[] newArray(int paramInt) {
            return new DisQuitNotify[paramInt];
        }
    };
}
