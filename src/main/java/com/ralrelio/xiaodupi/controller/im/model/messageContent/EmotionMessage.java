/*
 * Holds the content of a sticker-style chat message: the name, image url, sticker type, pixel size
 * and numeric store id. obtain copies these from an EmojiInfo, and reads the size from the url's
 * query string when the EmojiInfo gives a zero width or height. The JSON keys come from the
 * @SerializedName annotations. Parceling first writes the base MessageContent fields and then this
 * class's fields, and readFromParcel reads them back in the same order.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import com.ralrelio.xiaodupi.R;

import android.net.Uri;
import android.os.Parcel;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import com.google.gson.annotations.SerializedName;

public class EmotionMessage extends MessageContent {

    @SerializedName("text")
    private String text;
    @SerializedName("url")
    private String url;
    @SerializedName("type")
    private String emotionType;

    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;

    @SerializedName("store_id")
    private long storeId;

    public static EmotionMessage obtain(EmojiInfo emotion) {
        EmotionMessage msg = new EmotionMessage();
        msg.text = emotion.getName();
        msg.url = emotion.getUrl();
        msg.emotionType = emotion.getType();

        msg.width = emotion.getWidth();
        msg.height = emotion.getHeight();
        // The emoji id is a string that must hold a decimal long; any other text makes
        // Long.parseLong throw.
        msg.storeId = Long.parseLong(emotion.getId());

        // If either size is zero, both are replaced from the url, so the url must carry width and
        // height query parameters here. For example, "...png?width=120&height=80" gives 120 by 80.
        if (msg.width == 0 || msg.height == 0) {
            Uri uri = Uri.parse(msg.url);
            msg.width = Integer.valueOf(uri.getQueryParameter("width"));
            msg.height = Integer.valueOf(uri.getQueryParameter("height"));
        }
        return msg;
    }

    @Override public String getConversationStr() {
        // A text of "smile" is shown as "[smile]". With no text, a fixed string resource is used.
        return (this.text != null) ? "["+text+"]"
                : SampleApplicationLike.getAppContext().getString(R.string.Z6);
    }

    public String getEmotionType() {
        return emotionType;
    }

    public int getHeight() {
        return height;
    }

    public long getStoreId() {
        return storeId;
    }

    public String getText() {
        return text;
    }

    @Override public String getType() {
        return "emotion";
    }

    public String getUrl() {
        return url;
    }

    public String getWeight() {
        return "0";
    }

    public int getWidth() {
        return width;
    }

    @Override
    public void prepareContent() {
    }

    @Override
    public void readFromParcel(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, after the base
        // fields, or every later value is misread.
        super.readFromParcel(in);
        text = in.readString();
        url = in.readString();
        emotionType = in.readString();
        width = in.readInt();
        height = in.readInt();
        storeId = in.readLong();
    }

    public void setEmotionType(String emotionType) {
        this.emotionType = emotionType;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(String weight) {
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override public String toString() {
        return "EmotionMessage{" +
                "text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", emotionType='" + emotionType + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", storeId=" + storeId +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(text);
        dest.writeString(url);
        dest.writeString(emotionType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(storeId);
    }

    public static final Creator<EmotionMessage>
            CREATOR = new Creator<EmotionMessage>() {
        @Override
        public EmotionMessage createFromParcel(Parcel source) {
            // The no-arg constructor leaves everything at defaults; readFromParcel fills the base
            // fields and then this class's fields.
            EmotionMessage msg = new EmotionMessage();
            msg.readFromParcel(source);
            return msg;
        }

        @Override
        public EmotionMessage[] newArray(int size) {
            return new EmotionMessage[size];
        }
    };
}
