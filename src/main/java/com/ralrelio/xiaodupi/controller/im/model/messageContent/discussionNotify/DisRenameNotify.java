/*
 * Models the notice that a group was renamed to name. getConversationStr formats name into the
 * rename resource text, while getAssociationConversationStr returns an empty string. Parcel order
 * is convType, then name.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.R;
import com.google.gson.annotations.SerializedName;

public class DisRenameNotify extends DisNotifyContent {

    @SerializedName("name")
    public String name;

    public String getAssociationConversationStr() {
        return "";
    }

    /**
     * String.format places name in the rename resource text; for example, a name of Club gives
     * that text with Club in the place of its format specifier.
     */
    public String getConversationStr() {
        return String.format(SampleApplicationLike.getAppContext().getString(R.string.im_changeNameTo_str), this.name);
    }

    public String getType() {
        return "rename";
    }

    /**
     * The superclass must read convType before name, matching the order in writeToParcel.
     */
    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        this.name = paramParcel.readString();
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeString(this.name);
    }

    public static final Parcelable.Creator<DisRenameNotify> CREATOR = new Parcelable.Creator<DisRenameNotify>(){
        public DisRenameNotify createFromParcel(Parcel paramParcel) {
            DisRenameNotify disRenameNotify = new DisRenameNotify();
            disRenameNotify.readFromParcel(paramParcel);
            return disRenameNotify;
        }

        public DisRenameNotify[] newArray(int paramInt) {
            return new DisRenameNotify[paramInt];
        }
    };

}
