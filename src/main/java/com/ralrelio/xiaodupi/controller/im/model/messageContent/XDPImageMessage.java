/*
 * Read-only message content of type "xdp_image" holding an image, caption text, height, width and
 * a url. It is filled from Gson fields or a Parcel and has no setters or factory. It needs no
 * preparation, always reports itself preprocessed, and uses its text as the conversation summary,
 * so that summary is null when no text was set.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class XDPImageMessage extends MessageContent {
    @SerializedName("image")
    private String image;
    @SerializedName("text")
    private String text;
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;
    @SerializedName("url")
    private String url;

    public String getImage() {
        return image;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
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
        return "xdp_image";
    }

    @Override
    public String getConversationStr() {
        return text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes image, text, height, width, url in this order after the superclass fields.
        // readFromParcel must read them in the same order, or the two strings and two ints would
        // land in the wrong fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.image);
        dest.writeString(this.text);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeString(this.url);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.image = source.readString();
        this.text = source.readString();
        this.height = source.readInt();
        this.width = source.readInt();
        this.url = source.readString();
    }

    public static final Parcelable.Creator<XDPImageMessage> CREATOR = new Parcelable.Creator<XDPImageMessage>() {
        @Override
        public XDPImageMessage createFromParcel(Parcel source) {
            // Creates an empty instance and fills it from the parcel, since the class has no
            // constructor that takes its fields.
            XDPImageMessage result = new XDPImageMessage();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public XDPImageMessage[] newArray(int size) {
            return new XDPImageMessage[size];
        }
    };
}
