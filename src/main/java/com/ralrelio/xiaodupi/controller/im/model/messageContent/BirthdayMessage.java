/*
 * Message content for a friend's birthday notice. Gson fills it from the birthday, birthday_uid
 * and is_lunar keys, or CREATOR rebuilds it from a Parcel. The parcel layout is the superclass
 * fields followed by the three strings in a fixed order, and readFromParcel must mirror
 * writeToParcel exactly. The conversation preview is fixed text, and isPreprocessed returns true,
 * so prepareContent does nothing.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 好友生日的消息
public class BirthdayMessage extends MessageContent {

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        // Reads follow the write order: birthday, owner uid, lunar flag. All three are strings, so
        // swapping two lines would silently exchange values instead of failing.
        this.birthday = in.readString();
        this.birthday_uid = in.readString();
        this.isLunar = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.birthday);
        dest.writeString(this.birthday_uid);
        dest.writeString(this.isLunar);
    }

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("birthday_uid")
    private String birthday_uid; // 生日主人

    /**
     * Kept as a raw string rather than a boolean, so callers compare the server's value
     * themselves.
     */
    @SerializedName("is_lunar")
    private String isLunar; // 是否是农历值

    @Override
    public String getType() {
        return "birthday";
    }

    @Override
    public String getConversationStr() {
        return "[好友生日]今天有人过生日哦";
    }

    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBirthday_uid() {
        return birthday_uid;
    }

    public String getIsLunar() {
        return isLunar;
    }

    /**
     * Creates an empty instance and lets readFromParcel fill it, so the no-argument constructor
     * has to stay available.
     */
    public static final Parcelable.Creator<BirthdayMessage> CREATOR = new Parcelable.Creator<BirthdayMessage>() {
        @Override
        public BirthdayMessage createFromParcel(Parcel source) {
            BirthdayMessage birthdayMessage = new BirthdayMessage();
            birthdayMessage.readFromParcel(source);
            return birthdayMessage;
        }

        @Override
        public BirthdayMessage[] newArray(int size) {
            return new BirthdayMessage[size];
        }
    };
}
