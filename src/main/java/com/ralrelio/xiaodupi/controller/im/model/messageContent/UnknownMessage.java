/*
 * Message content of type "unknown" with no fields of its own. It needs no preparation, always
 * reports itself preprocessed, and shows a localized unknown-message string as its conversation
 * summary. Its parcel creator restores only what the superclass readFromParcel consumes.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

public class UnknownMessage extends MessageContent {
    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.unknown_message);
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "unknown";
    }

    public static final Parcelable.Creator<UnknownMessage> CREATOR = new Parcelable.Creator<UnknownMessage>() {
        @Override
        public UnknownMessage createFromParcel(Parcel source) {
            UnknownMessage result = new UnknownMessage();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public UnknownMessage[] newArray(int size) {
            return new UnknownMessage[size];
        }
    };
}
