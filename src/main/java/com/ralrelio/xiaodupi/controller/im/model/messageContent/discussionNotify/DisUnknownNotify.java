/*
 * Fallback notice that DisNotifyContent returns when the type key is null or not recognised, or
 * when parsing yields null. It has no fields of its own, so its Parcel holds only convType, and
 * both display strings are fixed app resources.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.R;

public class DisUnknownNotify extends DisNotifyContent {
    public String getAssociationConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.im_unknownNotifyAssociation_str);
    }

    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.im_unknownNotify_str);
    }

    public String getType() {
        return "unknown";
    }

    /**
     * These overrides add nothing to the superclass, so the Parcel form stays a single convType
     * int.
     */
    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
    }

    public static final Parcelable.Creator<DisUnknownNotify> CREATOR = new Parcelable.Creator<DisUnknownNotify>(){
        public DisUnknownNotify createFromParcel(Parcel paramParcel) {
            DisUnknownNotify disUnknownNotify = new DisUnknownNotify();
            disUnknownNotify.readFromParcel(paramParcel);
            return disUnknownNotify;
        }

        public DisUnknownNotify[] newArray(int paramInt) {
            return new DisUnknownNotify[paramInt];
        }
    };
}
