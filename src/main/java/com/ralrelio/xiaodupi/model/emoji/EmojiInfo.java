/*
 * Holds one emoji pack record that Gson fills from JSON by the SerializedName keys, and exposes it
 * to pickers, reporting and Parcel transfer. The raw flags isDefault, isSelf, isBuy, isUserEmotion
 * and disabled are folded by refreshEmojiStatus into the single emojiStatus code that
 * getEmojiStatus returns. Callers must call refreshEmojiStatus again after changing those flags,
 * or the code goes stale. Several getters turn empty values into "0". The fields without a key
 * (editStatus, weight, emojiStatus, nickname) are set locally.
 */
package com.ralrelio.xiaodupi.model.emoji;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.model.photo.PhotoPublishLinkModel;

import unnamed.R;
import unnamed.PickModel;
import unnamed.Reportable;
import com.google.gson.annotations.SerializedName;

public class EmojiInfo extends IModel implements Parcelable, Reportable, PhotoPublishLinkModel, PickModel {

    //未添加
    public static final int EMOJI_STATUS_ADD = 1001;
    //未购买
    public static final int EMOJI_STATUS_BUY = 1002;
    //已添加
    public static final int EMOJI_STATUS_HAS_ADDED = 1003;
    //临时下架
    public static final int EMOJI_STATUS_DISABLED = 1004;
    //默认Emoji
    public static final int EMOJI_STATUS_DEFAULT = 1005;

    /**
     * Values for editStatus, kept apart from the EMOJI_STATUS_* codes used by emojiStatus; a new
     * instance starts at STATUS_NO_EDIT.
     */
    public static final int STATUS_NO_EDIT = 0;
    public static final int STATUS_EDIT_NORMAL = -1;
    public static final int STATUS_EDIT_SELECTED = 1;
    /**
     * Builds an empty instance and then overwrites, through readFromParcel, every field that
     * method reads, so the initial defaults only survive for fields the Parcel does not carry.
     */
    public static final Creator<EmojiInfo> CREATOR = new Creator<EmojiInfo>() {
        @Override
        public EmojiInfo createFromParcel(Parcel source) {
            EmojiInfo item = new EmojiInfo();
            item.readFromParcel(source);
            return item;
        }

        @Override
        public EmojiInfo[] newArray(int size) {
            return new EmojiInfo[size];
        }
    };
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("price")
    private String price;
    @SerializedName("sold_num")
    private String soldNum;
    @SerializedName("is_self")
    private boolean isSelf;
    @SerializedName("is_buy")
    private boolean isBuy;
    @SerializedName("is_user_emotion")
    private boolean isUserEmotion;
    @SerializedName("disabled")
    private String disabled;
    /**
     * The server key "uid" lands in storeUid, and the key "status" below lands in auditStatus, so
     * the JSON names and the field names differ here.
     */
    @SerializedName("uid")
    private String storeUid;
    @SerializedName("voice_url")
    private String voiceUrl;
    @SerializedName("duration")
    private String duration;
    @SerializedName("type")
    private String type;
    @SerializedName("width")
    private int width;
    @SerializedName("height")
    private int height;
    @SerializedName("url")
    private String url;
    @SerializedName("status")
    private String auditStatus;
    @SerializedName("user_emotion_id")
    private String userEmotionId;
    @SerializedName("is_default")
    private boolean isDefault = false;
    /**
     * Fields from here on carry no SerializedName. They keep these start values until a setter or
     * refreshEmojiStatus changes them; emojiStatus begins as EMOJI_STATUS_ADD.
     */
    private int editStatus = STATUS_NO_EDIT;
    private String weight = "0";
    private int emojiStatus = EMOJI_STATUS_ADD;
    private String nickname;

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDuration() {
        return duration;
    }

    public int getEditStatus() {
        return editStatus;
    }

    public int getEmojiStatus() {
        return emojiStatus;
    }

    public int getHeight() {
        return height;
    }

    /**
     * A null or empty id is reported as "0" without changing the field, and getReportId relies on
     * this.
     */
    public String getId() {
        if (TextUtils.isEmpty(id)) {
            return "0";
        }
        return id;
    }

    @Override
    public String getImage() {
        return url;
    }

    public String getName() {
        return name;
    }

    public String getNickName() {
        return nickname;
    }

    /**
     * Unlike getId, this writes the "0" back into the field, so a later writeToParcel sends "0"
     * rather than the empty value.
     */
    public String getPrice() {
        if (TextUtils.isEmpty(price)) {
            price = "0";
        }
        return price;
    }

    /**
     * Parses the count as a float and truncates it, so "12.7" gives "12" and null gives "0". An
     * empty or non-numeric string throws NumberFormatException.
     */
    public String getSoldNum() {
        if (soldNum != null) {
            return String.valueOf((int) Float.parseFloat(soldNum));
        }
        return "0";
    }

    /**
     * Same write-back as getPrice: an empty storeUid becomes "0" in the field itself.
     */
    public String getStoreUid() {
        if (TextUtils.isEmpty(storeUid)) {
            storeUid = "0";
        }
        return storeUid;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUserEmotionId() {
        return userEmotionId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getWeight() {
        return weight;
    }

    public int getWidth() {
        return width;
    }

    /**
     * True only when the status string is exactly "wait"; null gives false.
     */
    public boolean isAuditing() {
        if (auditStatus == null) {
            return false;
        }
        return TextUtils.equals(auditStatus, "wait");
    }

    public boolean isBuy() {
        return isBuy;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    /**
     * True only for the exact string "1"; the field is dereferenced directly, so it must be
     * non-null when called.
     */
    public boolean isDisabled() {
        return disabled.equals("1");
    }

    /**
     * Case-sensitive: "GIF" or a null type both give false.
     */
    public boolean isGif() {
        if (type == null) {
            return false;
        } else {
            return type.equals("gif");
        }
    }

    public boolean isSelf() {
        return isSelf;
    }

    public boolean isUserEmotion() {
        return isUserEmotion;
    }

    public void setUserEmotion(boolean userEmotion) {
        isUserEmotion = userEmotion;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, with booleans stored as ints
     * where 1 means true. Any field added or moved in one method must be mirrored in the other, or
     * every later value shifts.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        name = source.readString();
        price = source.readString();
        soldNum = source.readString();
        isSelf = source.readInt() == 1;
        isBuy = source.readInt() == 1;
        isUserEmotion = source.readInt() == 1;
        disabled = source.readString();
        storeUid = source.readString();
        voiceUrl = source.readString();
        duration = source.readString();
        type = source.readString();
        width = source.readInt();
        height = source.readInt();
        editStatus = source.readInt();
        nickname = source.readString();
        url = source.readString();
        auditStatus = source.readString();
        emojiStatus = source.readInt();
        isDefault = source.readInt() == 1;
    }

    /**
     * Checks in priority order: a default pack always wins; an owned pack (self-made or bought) is
     * HAS_ADDED if it is in the user's set, otherwise ADD; an unowned pack is DISABLED or BUY.
     * Example: isDefault false, isBuy true, isUserEmotion false gives EMOJI_STATUS_ADD. Only the
     * unowned branch reaches isDisabled, so only there must disabled be non-null.
     */
    public void refreshEmojiStatus() {
        if (isDefault()) {
            emojiStatus = EMOJI_STATUS_DEFAULT;
        } else if (isSelf() || isBuy()) {
            if (isUserEmotion()) {
                emojiStatus = EMOJI_STATUS_HAS_ADDED;
            } else {
                emojiStatus = EMOJI_STATUS_ADD;
            }
        } else {
            if (isDisabled()) {
                emojiStatus = EMOJI_STATUS_DISABLED;
            } else {
                emojiStatus = EMOJI_STATUS_BUY;
            }
        }
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEditStatus(int editStatus) {
        this.editStatus = editStatus;
    }

    public void setEmojiStatus(int emojiStatus) {
        this.emojiStatus = emojiStatus;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSoldNum(String soldNum) {
        this.soldNum = soldNum;
    }

    public void setStoreUid(String storeUid) {
        this.storeUid = storeUid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Writes each boolean as 1 or 0, in the same sequence readFromParcel expects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(price);
        dest.writeString(soldNum);
        dest.writeInt(isSelf ? 1 : 0);
        dest.writeInt(isBuy ? 1 : 0);
        dest.writeInt(isUserEmotion ? 1 : 0);
        dest.writeString(disabled);
        dest.writeString(storeUid);
        dest.writeString(voiceUrl);
        dest.writeString(duration);
        dest.writeString(type);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(editStatus);
        dest.writeString(nickname);
        dest.writeString(url);
        dest.writeString(auditStatus);
        dest.writeInt(emojiStatus);
        dest.writeInt(isDefault ? 1 : 0);
    }

    /**
     * No local file backs an emoji, so the path is null.
     */
    @Override
    public String getPhotoPath() {
        return null;
    }

    /**
     * Item type 2 is shared with EmojiOrderInfo, while EmotionJumpShopModel uses 3.
     */
    @Override
    public int getItemType() {
        return 2;
    }

    /**
     * The body is empty, so calling it leaves the view unchanged.
     */
    @Override
    public void displayImage(ImageView imageView) {
    }

    /**
     * Fills the app's emoji_title_format string resource with nickname, which requires the
     * application context from SampleApplicationLike.
     */
    @Override
    public String getTitle() {
        return String.format(SampleApplicationLike.getAppContext().getString(R.string.emoji_title_format), nickname);
    }

    /**
     * Starts with name and appends it 15 more times, giving 16 copies. For example, "ab" yields a
     * 32-character string.
     */
    @Override
    public String getDesc() {
        StringBuilder sb = new StringBuilder(name);
        for (int j = 0; j < 15; j++) {
            sb.append(name);
        }
        return sb.toString();
    }

    @Override
    public String getReportId() {
        return getId();
    }

    /**
     * This fixed type string pairs with getReportId, which gives the id or "0".
     */
    @Override
    public String getReportType() {
        return "emotion";
    }
}
