/*
 * Holds a shared link made of a title, thumbnail image url and target url. obtain fills all three
 * through the private setContent, and there are no public setters, so the content is fixed after
 * creation apart from parceling. In the conversation list, it shows a string resource followed by
 * the title. Parceling appends the three strings after the base MessageContent fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import com.google.gson.annotations.SerializedName;

public class LinkMessage extends MessageContent {

    @SerializedName("title")
    private String shareTitle;

    @SerializedName("thumb_image")
    private String shareImage;

    @SerializedName("url")
    private String shareUrl;

    public static LinkMessage obtain(String shareTitle, String shareImage, String shareUrl) {
        LinkMessage msg = new LinkMessage();
        msg.setContent(shareTitle, shareImage, shareUrl);
        return msg;
    }

    private void setContent(String shareTitle, String shareImage, String shareUrl) {
        this.shareTitle = shareTitle;
        this.shareImage = shareImage;
        this.shareUrl = shareUrl;
    }

    @Override public String getConversationStr() {
        // The title is appended directly after the resource text, with no separator added here.
        return SampleApplicationLike.getAppContext().getString(R.string.b7) + shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    @Override public String getType() {
        return "link";
    }

    /**
     * Fully formed from obtain or JSON, so prepareContent has nothing to do.
     */
    @Override public boolean isPreprocessed() {
        return true;
    }

    @Override public void prepareContent() {

    }

    @Override public void readFromParcel(Parcel in) {
        // Must read title, image and url in the same order writeToParcel writes them.
        super.readFromParcel(in);
        shareTitle = in.readString();
        shareImage = in.readString();
        shareUrl = in.readString();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(shareTitle);
        dest.writeString(shareImage);
        dest.writeString(shareUrl);
    }

    public static final Creator<LinkMessage>
            CREATOR = new Creator<LinkMessage>() {
        @Override
        public LinkMessage createFromParcel(Parcel source) {
            LinkMessage msg = new LinkMessage();
            msg.readFromParcel(source);
            return msg;
        }

        @Override
        public LinkMessage[] newArray(int size) {
            return new LinkMessage[size];
        }
    };
}
