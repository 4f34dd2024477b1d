/*
 * Models a chat message that carries a gift, built either through obtain or by reading a Parcel
 * through CREATOR. obtain fills the gift fields and, when given a uid other than -1, wraps it in a
 * single-entry MentionedInfo. prepareContent then sets the inherited isMentionMe flag from that
 * mention, and getChatStr turns the first mentioned uid into display text, caching each nickname
 * it looks up. readFromParcel and writeToParcel handle the superclass state first, then the gift
 * fields in one fixed order.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.gift;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.common.MentionedInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ImClient;
import com.google.gson.annotations.SerializedName;
import unnamed.UserInfoManager;

/**
 * Chat message carrying a gift. Fields are keyed by their @SerializedName names, and an optional mention is
 * held as a MentionedInfo.
 */
public class GiftMessage extends MessageContent {
    @SerializedName("gift_id")
    private int giftId;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("level")
    private int level;
    @SerializedName("send_id")
    private long sendId;
    @SerializedName("zip")
    private String zipUrl;
    @SerializedName("mentioned_info")
    private MentionedInfo mentionedInfo;

    /**
     * Nickname cache for getChatStr, keyed by mentioned uid; it is not written to the Parcel, so
     * an instance rebuilt through CREATOR starts with it empty.
     */
    private HashMap<Long, String> userIdNameMap = new HashMap<>();

    /**
     * Passes -1 as the mentioned uid, so the resulting message carries no MentionedInfo.
     */
    public static GiftMessage obtain(int giftId, String name, String image, String zipUrl, int level, long sendId) {
        return obtain(giftId, name, image, zipUrl, level, sendId, -1);
    }

    public static GiftMessage obtain(int giftId, String name, String image, String zipUrl, int level, long sendId, long mentionedUid) {
        GiftMessage message = new GiftMessage();
        message.setContent(giftId, name, image, zipUrl, level, sendId, mentionedUid);
        return message;
    }

    private void setContent(int giftId, String name, String image, String zipUrl, int level, long sendId, long mentionedUid) {
        this.giftId = giftId;
        this.name = name;
        this.image = image;
        this.level = level;
        this.sendId = sendId;
        this.zipUrl = zipUrl;
        // -1 is the no-mention marker; any other uid becomes a one-element list under mention type
        // 1, otherwise mentionedInfo stays null.
        if (mentionedUid != -1) {
            List<Long> mentionedUidList = new ArrayList<>();
            mentionedUidList.add(mentionedUid);
            this.mentionedInfo = MentionedInfo.obtain(1, mentionedUidList);
        }
    }

    /**
     * Rebuilds instances through the no-argument constructor plus readFromParcel, so a parcelled
     * message comes back with the same persisted fields.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR =
            new Parcelable.Creator<GiftMessage>() {
                @Override
                public GiftMessage createFromParcel(Parcel parcel) {
                    GiftMessage giftMessage = new GiftMessage();
                    giftMessage.readFromParcel(parcel);
                    return giftMessage;
                }
                @Override
                public GiftMessage[] newArray(int size) {
                    return new GiftMessage[size];
                }
            };

    @Override
    public String getType() {
        return "gift";
    }

    @Override
    public String toString() {
        return "GiftMessage{" +
                "giftId=" + giftId +
                ", name='" + name + '\'' +
                ", image='" + image + '\'' +
                ", level=" + level +
                ", sendId='" + sendId + '\'' +
                ", zip='" + zipUrl + '\'' +
                '}';
    }

    /**
     * Returns the same string resource for every gift message, whatever its content.
     */
    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.giftMessageSummary);
    }

    public int getGiftId() {
        return giftId;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public int getLevel() {
        return level;
    }

    public long getSendId() {
        return sendId;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public MentionedInfo getMentionedInfo() {
        return mentionedInfo;
    }

    /**
     * Reads must follow the exact order and types used by writeToParcel; reordering or adding a
     * field on one side only shifts every later value.
     */
    @Override
    public void readFromParcel(Parcel parcel) {
        super.readFromParcel(parcel);
        giftId = parcel.readInt();
        name = parcel.readString();
        image = parcel.readString();
        level = parcel.readInt();
        sendId = parcel.readLong();
        zipUrl = parcel.readString();
        // The class loader lets the nested MentionedInfo be resolved; a null written by
        // writeParcelable comes back as null.
        mentionedInfo = parcel.readParcelable(MentionedInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(giftId);
        parcel.writeString(name);
        parcel.writeString(image);
        parcel.writeInt(level);
        parcel.writeLong(sendId);
        parcel.writeString(zipUrl);
        parcel.writeParcelable(mentionedInfo, flags);
    }

    @Override
    public void prepareContent() {
        checkMention();
    }

    /**
     * Always true, since prepareContent already derives the mention flag.
     */
    @Override
    public boolean isPreprocessed() {
        return true;
    }

    /**
     * Returns the no-mention string when there is no mention, the uid list is empty, or the first
     * mentioned uid is the logged-in user; otherwise it formats the mentioned-with-name string.
     * Only the first uid counts, so for [5, 9] with current user 7 the name of user 5 is shown.
     */
    public String getChatStr(String groupId) {
        if (mentionedInfo == null
                || mentionedInfo.getUids().isEmpty()
                || mentionedInfo.getUids().get(0) == UserInfoManager.INSTANCE.getUserIdLong()) {
            return SampleApplicationLike.getAppContext().getString(R.string.noMention);
        }

        Long mentionedId = mentionedInfo.getUids().get(0);
        String userName;
        // ImClient is asked for the group nickname only on the first call per uid; later calls
        // reuse the stored name even when groupId differs.
        if (userIdNameMap.containsKey(mentionedId)) {
            userName = userIdNameMap.get(mentionedId);
        }else {
            userName = ImClient.INSTANCE.getMemberNickname(mentionedId, groupId);
            userIdNameMap.put(mentionedId, userName);
        }

        return SampleApplicationLike.getAppContext().getString(R.string.mentionedWithName, userName);
    }


    /**
     * Mention type 0 sets isMentionMe without looking at the uids. For other types each uid is
     * compared as a string with ImClient's current uid, so uid 42 matches "42"; if the current uid
     * is empty the flag is left as it was.
     */
    private void checkMention() {
        if (mentionedInfo != null && mentionedInfo.getMentionedType() == 0) {
            isMentionMe = true;
            return;
        }
        if (mentionedInfo != null) {
            String currentUid = ImClient.INSTANCE.getCurrentUid();
            if (TextUtils.isEmpty(currentUid)) {
                return;
            }
            List<Long> uids = mentionedInfo.getUids();
            for (Long uid : uids) {
                if (String.valueOf(uid).equals(currentUid)) {
                    isMentionMe = true;
                    break;
                }
            }
        }
    }
}
