/*
 * Carries a voice clip's remote URL, duration, local file path and bubble, with the fields moved
 * through Gson names and an Android Parcel. obtain builds an outgoing message from a local
 * recording and the current user's bubble. The message counts as preprocessed only once a remote
 * URL is set, and it is never marked read directly. Its conversation summary is a fixed localized
 * string.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.component.base.model.userPage.UserPageModel;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.UserInfoManager;
import com.google.gson.annotations.SerializedName;

/**
 * Voice message content. localPath carries no @SerializedName, unlike the other fields, but it is still
 * written to and read from the parcel.
 */
public class VoiceMessage extends MessageContent {
    @SerializedName("url")
    private String remoteUrl;
    @SerializedName("duration")
    private int duration;

    private String localPath;

    @SerializedName("bubble")
    private Bubble bubble;

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public int getDuration() {
        return duration;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        // False while remoteUrl is null or empty, as it is right after obtain, which sets only the
        // local path and duration.
        return !TextUtils.isEmpty(remoteUrl);
    }

    @Override
    public boolean isDirectSetReadMessage() {
        // Always false for voice messages, so their read state is not set directly.
        return false;
    }

    @Override
    public String getType() {
        return "voice";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match readFromParcel: remoteUrl, duration, localPath, bubble,
        // all after the superclass fields. A mismatch would shift values between fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.remoteUrl);
        dest.writeInt(this.duration);
        dest.writeString(this.localPath);
        dest.writeParcelable(this.bubble, flags);
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.remoteUrl = source.readString();
        this.duration = source.readInt();
        this.localPath = source.readString();
        this.bubble = source.readParcelable(Bubble.class.getClassLoader());
    }

    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.voice_message);
    }

    public void setBubble(Bubble bubble) {
        this.bubble = bubble;
    }

    public Bubble getBubble() {
        return bubble;
    }

    /**
     * remoteUrl stays null, so the new message is not yet preprocessed. The bubble is copied
     * through Bubble.obtain only when both the user page model and its bubble are present.
     */
    public static VoiceMessage obtain(String localPath, int duration) {
        UserPageModel userPageModel = UserInfoManager.instance.getUserPageLiveData().getValue();
        VoiceMessage message = new VoiceMessage();
        message.setLocalPath(localPath);
        message.setDuration(duration);

        if (userPageModel != null && userPageModel.getBubble() != null) {
            message.setBubble(Bubble.obtain(userPageModel.getBubble()));
        }
        return message;
    }

    public static final Parcelable.Creator<VoiceMessage> CREATOR = new Parcelable.Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) {
            VoiceMessage result = new VoiceMessage();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public VoiceMessage[] newArray(int size) {
            return new VoiceMessage[size];
        }
    };
}
