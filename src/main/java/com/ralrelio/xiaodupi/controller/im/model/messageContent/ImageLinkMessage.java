/*
 * Holds a link card made of a type, target url, title, image and message text. obtain fills all
 * five fields at once, and the setters replace them one at a time. The JSON keys come from the
 * @SerializedName annotations, and parceling appends these five strings after the base
 * MessageContent fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

public class ImageLinkMessage extends MessageContent {

    /**
     * Stored under the JSON key "type" and independent of getType, which always returns
     * "image_link"; setType changes only this field.
     */
    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private String url;

    @SerializedName("title")
    private String title;

    @SerializedName("image")
    private String image;

    @SerializedName("message")
    private String message;

    public static ImageLinkMessage obtain(String type,
            String url, String title,
            String image, String message) {
        ImageLinkMessage msg = new ImageLinkMessage();
        msg.type = type;
        msg.url = url;
        msg.title = title;
        msg.image = image;
        msg.message = message;
        return msg;
    }

    @Override public String getConversationStr() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    @Override public String getType() {
        return "image_link";
    }

    public String getUrl() {
        return url;
    }

    /**
     * Needs no preparation: all fields come straight from JSON or obtain, and prepareContent does
     * nothing.
     */
    @Override public boolean isPreprocessed() {
        return true;
    }

    @Override public void prepareContent() {

    }

    @Override public void readFromParcel(Parcel in) {
        // Read order must mirror writeToParcel: type, url, title, image, message.
        super.readFromParcel(in);
        type = in.readString();
        url = in.readString();
        title = in.readString();
        image = in.readString();
        message = in.readString();
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(message);
    }

    public static final Creator<ImageLinkMessage>
            CREATOR = new Creator<ImageLinkMessage>() {
        @Override
        public ImageLinkMessage createFromParcel(Parcel source) {
            ImageLinkMessage msg = new ImageLinkMessage();
            msg.readFromParcel(source);
            return msg;
        }

        @Override
        public ImageLinkMessage[] newArray(int size) {
            return new ImageLinkMessage[size];
        }
    };
}
