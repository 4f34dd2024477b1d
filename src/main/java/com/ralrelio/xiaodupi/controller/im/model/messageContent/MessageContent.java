/*
 * Base type for chat message contents. It turns a type name and a JSON body into a concrete
 * subclass and keeps the raw type and JSON text alongside the parsed fields. fromJsonString picks
 * the class with getClass, parses the body with Gson, records the raw strings and then calls
 * prepareContent so subclasses can derive extra fields. generateRawTypeAndContent goes the other
 * way, rebuilding the raw type and JSON from the current fields. Subclasses extend the parcel
 * layout by calling super first and then appending their own fields, so the base fields always
 * come first.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.im.model.messageContent.board.MessageBoardMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage;

import unnamed.Logger;
import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;
import unnamed.DateFormatter;

/**
 * Base class for all various message contents.
 */
public abstract class MessageContent implements Parcelable {

    public static MessageContent fromJsonString(String type, String content) {

        // A missing type or body never throws here; it yields an UnknownMessage.
        if (content == null || type == null) return new UnknownMessage();

        MessageContent msgContent =
            JsonUtils.getGson().fromJson(content, getClass(type));

        // Gson returns null for empty input, so an empty body also falls back to UnknownMessage.
        if (msgContent == null) {
            return new UnknownMessage();
        }

        // The raw strings are stored before prepareContent, and prepareContent only derives fields
        // from parsed ones.
        msgContent.rawContent = content;
        msgContent.rawType = type;
        msgContent.prepareContent();
        return msgContent;
    }

    /**
     * get message content class for type
     *
     * @param type type
     * @return message content class
     */
    public static Class<? extends MessageContent> getClass(String type) {
        if (type == null) return UnknownMessage.class;

        // Each key matches the getType value of its class, such as "image" for ImageMessage and
        // "link" for LinkMessage, so content serialized with generateRawTypeAndContent maps back
        // to the same class. Unlisted names become UnknownMessage.
        switch (type) {
            case "text": return TextMessage.class;
            case "link": return LinkMessage.class;
            case "voice": return VoiceMessage.class;
            case "emotion": return EmotionMessage.class;
            case "image_link": return ImageLinkMessage.class;
            case "discussion_notify": return DiscussionNotifyMessage.class;
            case "receive_red_packet": return ReceiveRedPacketMessage.class;
            case "gift": return GiftMessage.class;
            case "system": return SystemMessage.class;
            case "command": return CommandMessage.class;
            case "message_board": return MessageBoardMessage.class;
            case "birthday": return BirthdayMessage.class;
            case "send_red_packet": return SendRedPacketMessage.class;
            case "image": return ImageMessage.class;
            case "photo_share": return PhotoShareMessage.class;
            case "recommend_friend": return RecommendFriendMessage.class;
            case "choice": return ChoiceMessage.class;
            default: return UnknownMessage.class;
        }
    }

    public static int ILLEGAL_STATUS_ILLEGAL = 1;
    public static int ILLEGAL_STATUS_SEXY = 2;
    public static int ILLEGAL_STATUS_UNKNOW = 0;
    public static int ILLEGAL_STATUS_NORMAL = -1;

    private String rawContent;
    private String rawType;

    private String timestamp;

    public boolean isMentionMe;

    @SerializedName("forbidden_hour")
    private int forbiddenHour;

    @Override public int describeContents() {
        return 0;
    }

    public void generateRawTypeAndContent() {

        MessageContent msgObj = this;
        rawType = msgObj.getType();

        try {
            // rawContent is a serialized field of this object, so it is cleared first to keep the
            // old JSON from being nested inside the new JSON; it also stays empty if serialization
            // runs out of memory.
            rawContent = "";
            rawContent = JsonUtils.getGson().toJson(this);
        } catch (OutOfMemoryError e) {
            Logger.e("MessageContent OutOfMemoryError error " + e + " " + msgObj.getType());
        }

        // Filled only when empty, and after serialization, so a timestamp set here does not appear
        // in rawContent. A DateFormatter.now() of 5000 would store "5".
        if (TextUtils.isEmpty(timestamp))
            timestamp = String.valueOf(DateFormatter.now() / 1000L);
    }

    /**
     * @return string that will be shown in conversation list
     */
    public abstract String getConversationStr();

    public int getForbiddenHour() {
        return forbiddenHour;
    }

    public String getRawContent() {
        return rawContent;
    }

    public String getRawType() {
        return rawType;
    }

    public abstract String getType();

    public boolean isDirectSetReadMessage() { return true; }

    public boolean isMentionMe() {
        return isMentionMe;
    }

    public boolean isPreprocessed() {
        return true;
    }

    public boolean isSelfOnly() {
        return false;
    }

    public abstract void prepareContent();

    public void readFromParcel(Parcel in) {
        rawType = in.readString();
        rawContent = in.readString();
        isMentionMe = in.readInt() == 1;
        timestamp = in.readString();
    }

    public void setForbiddenHour(int forbiddenHour) {
        this.forbiddenHour = forbiddenHour;

        // Re-serializes at once so rawContent carries the new forbidden_hour, clearing it first
        // for the same reason as generateRawTypeAndContent.
        rawContent = "";
        rawContent = JsonUtils.getGson().toJson(this);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base layout is rawType, rawContent, isMentionMe as an int of 1 or 0, and then
        // timestamp. readFromParcel reads the same order, and subclass fields follow.
        dest.writeString(rawType);
        dest.writeString(rawContent);
        dest.writeInt(isMentionMe ? 1 : 0);
        dest.writeString(timestamp);
    }

}
