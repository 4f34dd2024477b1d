/*
 * Holds a system notice in chat: a sub-type string and a text, filled from Gson, from a Parcel
 * through CREATOR, or through the setters. getConversationStr prefixes the text with the bracketed
 * system tag to form the conversation preview.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import com.google.gson.annotations.SerializedName;

public class SystemMessage extends MessageContent {

    /**
     * This sub-type is separate from getType, which returns "system" whatever this field holds, so
     * setType does not change getType's result.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("text")
    private String text;

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "system";
    }

    @Override
    public String getConversationStr() {
        // Concatenates "[", the tag resource, "]:" and the text. Example: with tag T and text
        // "Hi", this yields "[T]:Hi".
        return "[" + SampleApplicationLike.getAppContext().getString(R.string.system_message_tag) + "]:" + text;
    }

    /**
     * Reads type, then text, in the same order writeToParcel uses after the superclass part.
     */
    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        type = in.readString();
        text = in.readString();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(text);
    }

    public static final Parcelable.Creator<SystemMessage> CREATOR = new Parcelable.Creator<SystemMessage>() {
        @Override
        public SystemMessage createFromParcel(Parcel in) {
            SystemMessage message = new SystemMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public SystemMessage[] newArray(int size) {
            return new SystemMessage[size];
        }
    };
}
