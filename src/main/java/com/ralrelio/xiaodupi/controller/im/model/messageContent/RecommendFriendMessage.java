/*
 * Carries a friend recommendation card in chat: the recommended user's name, uid, gender, VIP
 * info, avatar image and border, birthday and colored nickname. obtain fills these through
 * setContent and swaps a null or empty image for a built-in default avatar URL. getImage applies
 * the same fallback again for instances filled by Gson or from a Parcel. CREATOR and
 * readFromParcel rebuild the message from a Parcel in the order writeToParcel writes.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.component.base.model.userPage.ColorfulNickname;
import com.ralrelio.component.base.model.userPage.VipInfo;
import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import com.google.gson.annotations.SerializedName;

public class RecommendFriendMessage extends MessageContent {
    @SerializedName("name")
    private String name;
    @SerializedName("uid")
    private long uid;
    @SerializedName("gender")
    private int gender;
    @SerializedName("vip_info")
    private VipInfo vipInfo;
    @SerializedName("image")
    private String image;
    @SerializedName("avatar_border")
    private String avatarBorder;
    @SerializedName("birthday")
    private String birthday;
    @SerializedName("color_name")
    private ColorfulNickname colorfulNickname;

    /**
     * The fallback avatar is not written to the Parcel. Every new instance gets it from this
     * initializer, including the ones CREATOR makes.
     */
    private String defaultAvatarUrl = "http://www.app.example/css/share/user_default.png";

    public static RecommendFriendMessage obtain(String name, long uid, int gender, VipInfo vipInfo, String image, String avatarBorder, String birthday, ColorfulNickname colorfulNickname) {
        RecommendFriendMessage message = new RecommendFriendMessage();
        message.setContent(name, uid, gender, vipInfo, image, avatarBorder, birthday, colorfulNickname);
        return message;
    }

    private void setContent(String name, long uid, int gender, VipInfo vipInfo, String image, String avatarBorder, String birthday, ColorfulNickname colorfulNickname) {
        this.name = name;
        this.uid = uid;
        this.gender = gender;
        this.vipInfo = vipInfo;
        this.image = image;
        // A null or empty image is replaced at build time, so obtain never stores an empty avatar.
        if (TextUtils.isEmpty(image)) {
            this.image = defaultAvatarUrl;
        }
        this.avatarBorder = avatarBorder;
        this.birthday = birthday;
        // A null colorfulNickname leaves the field as it was, which on a fresh instance from
        // obtain is null.
        if (colorfulNickname != null) {
            this.colorfulNickname = colorfulNickname;
        }
    }

    /**
     * No preparation is needed, and isPreprocessed always reports true.
     */
    @Override
    public void prepareContent() {

    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "recommend_friend";
    }

    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.recommend_friend_conversation);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        name = in.readString();
        uid = in.readLong();
        gender = in.readInt();
        // Nested Parcelables are read with their own class's loader so that their CREATOR can be
        // resolved.
        vipInfo = in.readParcelable(VipInfo.class.getClassLoader());
        image = in.readString();
        avatarBorder = in.readString();
        birthday = in.readString();
        colorfulNickname = in.readParcelable(ColorfulNickname.class.getClassLoader());
    }

    public String getName() {
        return name;
    }

    public long getUid() {
        return uid;
    }

    public int getGender() {
        return gender;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    /**
     * Applies the default avatar lazily and stores it back into the field, so later calls to
     * writeToParcel and toString also see the default.
     */
    public String getImage() {
        if (TextUtils.isEmpty(image)) {
            image = defaultAvatarUrl;
        }
        return image;
    }

    public String getAvatarBorder() {
        return avatarBorder;
    }

    public String getBirthday() {
        return birthday;
    }

    public ColorfulNickname getColorfulNickname() {
        return colorfulNickname;
    }

    /**
     * The field order must mirror readFromParcel. A null vipInfo or colorfulNickname is written by
     * writeParcelable and reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeLong(uid);
        dest.writeInt(gender);
        dest.writeParcelable(vipInfo, flags);
        dest.writeString(image);
        dest.writeString(avatarBorder);
        dest.writeString(birthday);
        dest.writeParcelable(colorfulNickname, flags);
    }

    public static final Parcelable.Creator<RecommendFriendMessage> CREATOR = new Parcelable.Creator<RecommendFriendMessage>() {
        @Override
        public RecommendFriendMessage createFromParcel(Parcel in) {
            RecommendFriendMessage message = new RecommendFriendMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public RecommendFriendMessage[] newArray(int size) {
            return new RecommendFriendMessage[size];
        }
    };

    @Override
    public String toString() {
        return "RecommendFriendMessage{" +
                "name='" + name + '\'' +
                ", uid=" + uid +
                ", gender=" + gender +
                ", vipInfo=" + vipInfo +
                ", image='" + image + '\'' +
                ", avatarBorder='" + avatarBorder + '\'' +
                ", birthday='" + birthday + '\'' +
                ", colorfulNickname=" + colorfulNickname +
                ", defaultAvatarUrl='" + defaultAvatarUrl + '\'' +
                '}';
    }
}
