/*
 * Builds one chat message from a server JSON record, or as an empty outgoing message owned by the
 * current user, and turns it into display data. The JSON constructor reads the common fields, then
 * branches on the type string and parses the nested "content" JSON into the fields that type uses.
 * Image messages get a style suffix picked from screen width and aspect ratio. Voice messages are
 * linked to a local recording when one exists on disk. Later calls build list summaries, voice
 * file names and sender checks from the state the constructors set.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.xiaodupi.R;

import android.content.Context;
import android.net.Uri;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.io.File;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VoiceConfig;
import unnamed.DeviceUtils;
import unnamed.DateFormatter;
import unnamed.UserInfoManager;

public class FriendChatItem {
    /**
     * Values meant for sendStatus; neither constructor assigns sendStatus, so it stays 0 (SENT)
     * unless a caller changes it.
     */
    public static final int SENT = 0;
    public static final int SENDING = 1;
    public static final int FAILED = 2;
    public static final String TYPE_TEXT = "text";
    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_GIF = "gif";
    public static final String TYPE_VOICE = "voice";
    public static final String TYPE_RED_PACKET = "red_packet";
    public static final String TYPE_PACKET_RECEIVED = "red_packet_received";
    public static final String TYPE_CUSTOM_EXPRESSION = "custom_expression";

    public String id;
    public int sendStatus;
    public String content;
    public String fromUid;
    public String selfId;
    public String toUid;
    /**
     * Parsed from "create_datetime" by DateFormatter; the two true flags are passed through
     * unchanged.
     */
    public Date time;
    public String chatHash;
    public String type;
    public String singleImageUrl;
    public String largeImageUrl;
    public float width;
    public float height;

    public String gifName;
    public String gifFileName;

    public String gifHost;
    public String gifPath;

    public String customExpressionFileType;

    /**
     * Neither sendTime nor isJustFromSelf is set by the constructors; callers fill them in.
     */
    public long sendTime = 0;
    public boolean isJustFromSelf = false;

    public float packetSendMoney;

    public boolean isOverdue = false;

    public boolean isVip;

    public String voiceUrl;
    public int voiceTime;
    public String localVoicePath;
    public String localPath;

    public String packetId;
    public int packetMoney;
    public String packetMessage;

    private UserInfo friendUserInfo;

    /**
     * fromUid is set to selfId, so isSelf() is true for a message built here; id, toUid, type and
     * friendUserInfo stay null until a caller sets them.
     */
    public FriendChatItem(Context context) {
        selfId = UserInfoManager.INSTANCE.getUserInfo().getUid();
        isVip = UserInfoManager.INSTANCE.getUserInfo().isVip();

        fromUid = selfId;
    }

    /**
     * Fields that do not belong to the message's type keep their Java defaults (null, 0, false).
     * friendUserInfo is only read by isVip() for messages from others.
     */
    public FriendChatItem(Context context, JSONObject jsonObject, UserInfo friendUserInfo) {
        this.id = jsonObject.optString("id");
        this.fromUid = jsonObject.optString("from_uid");
        this.toUid = jsonObject.optString("to_uid");
        final String time = jsonObject.optString("create_datetime");
        this.time = DateFormatter.parseDate(time, true, true);
        this.chatHash = jsonObject.optString("chat_hash");
        this.type = jsonObject.optString("type");

        // Screen width picks both the thumbnail suffix (2x or 3x) and the large image (image_640
        // or image_1080).
        boolean smallScreen = DeviceUtils.getScreenWidth(context) < 720;

        selfId = UserInfoManager.INSTANCE.getUserInfo().getUid();
        isVip = UserInfoManager.INSTANCE.getUserInfo().isVip();

        if (type != null) {
            if (type.equals(TYPE_TEXT)) {
                content = jsonObject.optString("content");
            } else if (type.equals(TYPE_IMAGE)) {
                // If "content" is not valid JSON, the trace is printed, jsonObject1 stays null and
                // every image field keeps its default; the same pattern repeats for each typed
                // branch below.
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject1 != null) {
                    String url = jsonObject1.optString("image_1080");
                    String url_640 = jsonObject1.optString("image_640");

                    // Drops any existing "@!" style suffix so a chat style can be added; if the
                    // URL has no "@!", baseUrl is the whole URL.
                    String baseUrl = url.split("@!")[0];
                    Uri imageUri = Uri.parse(url);
                    // Width and height come from the image URL's query string. A missing parameter
                    // leaves the field at 0, and a non-numeric value makes parseFloat throw
                    // NumberFormatException out of the constructor.
                    if (imageUri.getQueryParameter("width") != null) {
                        width = Float.parseFloat(imageUri.getQueryParameter("width"));
                    }
                    if (imageUri.getQueryParameter("height") != null) {
                        height = Float.parseFloat(imageUri.getQueryParameter("height"));
                    }
                    // More than 2:1 counts as wide and more than 1:2 as high. Examples: 1200x400
                    // gives ratio 3, so wide; 400x1000 gives 2.5 the other way, so high; 800x600
                    // gives square. With both sizes 0, 0f/0f is NaN, both tests fail and square is
                    // used.
                    if (smallScreen) {
                        if (width / height > 2f) {
                            singleImageUrl = baseUrl + "@!chat_wide_2x";
                        } else if (height / width > 2f) {
                            singleImageUrl = baseUrl + "@!chat_high_2x";
                        } else {
                            singleImageUrl = baseUrl + "@!chat_square_2x";
                        }
                        largeImageUrl = url_640;
                    } else {
                        if (width / height > 2f) {
                            singleImageUrl = baseUrl + "@!chat_wide_3x";
                        } else if (height / width > 2f) {
                            singleImageUrl = baseUrl + "@!chat_high_3x";
                        } else {
                            singleImageUrl = baseUrl + "@!chat_square_3x";
                        }
                        largeImageUrl = url;
                    }
                }
            } else if (type.equals(TYPE_GIF)) {
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject1 != null) {
                    // optDouble returns NaN for a missing key, so width or height can be NaN after
                    // the cast.
                    width = (float) jsonObject1.optDouble("width");
                    height = (float) jsonObject1.optDouble("height");

                    // Only GIF messages set gifName; custom expressions instead read their own
                    // "type" into customExpressionFileType.
                    gifName = jsonObject1.optString("text");

                    gifFileName = jsonObject1.optString("file");
                    gifHost = jsonObject1.optString("host");
                    gifPath = jsonObject1.optString("path");
                }
            } else if (type.equals(TYPE_CUSTOM_EXPRESSION)) {
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject1 != null) {
                    width = (float) jsonObject1.optDouble("width");
                    height = (float) jsonObject1.optDouble("height");

                    gifFileName = jsonObject1.optString("file");
                    gifHost = jsonObject1.optString("host");
                    gifPath = jsonObject1.optString("path");
                    customExpressionFileType = jsonObject1.optString("type");
                }
            } else if (type.equals(TYPE_VOICE)) {
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject1 != null) {
                    voiceUrl = jsonObject1.optString("voice");
                    voiceTime = jsonObject1.optInt("time");
                }

                // Runs even when content failed to parse. localVoicePath is set only if a
                // recording named fromUid_toUid_id.amr is already in the record directory.
                File file = new File(getVoiceFilePath(context));
                if (file.exists()) {
                    localVoicePath = file.getPath();
                }
            } else if (type.equals(TYPE_RED_PACKET)) {
                // The packet id comes from the top-level "type_id", not from the nested content.
                packetId = jsonObject.optString("type_id");
                JSONObject jsonObject1 = null;
                try {
                    jsonObject1 = new JSONObject(jsonObject.optString("content"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObject1 != null) {
                    packetMessage = jsonObject1.optString("message");
                    packetMoney = jsonObject1.optInt("display_gold");
                }
            } else {
                // received packets and unknown types carry no content
                content = "";
            }
        }

        // Stored last; isVip() reads it only when the message was not sent by the current user.
        this.friendUserInfo = friendUserInfo;

    }
    /**
     * With selfReceived true the text says the current user took friendName's red packet;
     * otherwise it says friendName took the current user's packet.
     */
    public static String getPacketReceivedStr(boolean selfReceived, String friendName) {
        return selfReceived ? "你领取了" + friendName + "的红包" : friendName + "领取了你的红包";
    }

    /**
     * Returns the one-line summary for a conversation list. Text returns the message itself, other
     * known types return a string resource, and received packets use getPacketReceivedStr with
     * targetName. Any other type returns "". type must be non-null.
     */
    public String getCacheStr(final String targetName) {
        String cacheStr = "";
        if (type.equals(TYPE_TEXT)) {
            cacheStr = content;
        } else if (type.equals(TYPE_IMAGE)) {
            cacheStr = SampleApplicationLike.getAppContext().getString(R.string.chat_summary_image);
        } else if (type.equals(TYPE_GIF) || type.equals(TYPE_CUSTOM_EXPRESSION)) {
            cacheStr = SampleApplicationLike.getAppContext().getString(R.string.chat_summary_expression);
        } else if (type.equals(TYPE_VOICE)) {
            cacheStr = SampleApplicationLike.getAppContext().getString(R.string.chat_summary_voice);
        } else if (type.equals(TYPE_RED_PACKET)) {
            cacheStr = SampleApplicationLike.getAppContext().getString(R.string.chat_summary_red_packet);
        } else if (type.equals(TYPE_PACKET_RECEIVED)) {
            boolean selfReceived = isSelf();
            cacheStr = getPacketReceivedStr(selfReceived, targetName);
        }
        return cacheStr;
    }

    /**
     * Example: fromUid "a", toUid "b", id "7" gives "a_b_7.amr". The constructor uses the same
     * name to find an existing local recording.
     */
    public String getVoiceFileName() {
        StringBuilder sb = new StringBuilder();
        sb.append(fromUid);
        sb.append("_");
        sb.append(toUid);
        sb.append("_");
        sb.append(id);
        sb.append(".amr");
        return sb.toString();
    }

    /**
     * Adds the name straight after the record directory with no separator in between.
     */
    public String getVoiceFilePath(Context context) {
        return VoiceConfig.getInstance(context).getRecordDir() + getVoiceFileName();
    }

    public boolean isJustFromSelf() {
        return isJustFromSelf;
    }

    /**
     * Compares against the selfId taken from UserInfoManager when the item was built, not the user
     * logged in now.
     */
    public boolean isSelf() {
        return fromUid.equals(selfId);
    }

    /**
     * True for any type outside the seven constants. Received packets count as known here, even
     * though the constructor gives them the same empty content as unknown types.
     */
    public boolean isUnknown() {
        return !type.equals(TYPE_TEXT)
                && !type.equals(TYPE_IMAGE)
                && !type.equals(TYPE_GIF)
                && !type.equals(TYPE_VOICE)
                && !type.equals(TYPE_RED_PACKET)
                && !type.equals(TYPE_PACKET_RECEIVED)
                && !type.equals(TYPE_CUSTOM_EXPRESSION);
    }

    /**
     * For the current user's messages this is the flag cached at construction. For others it is
     * false unless friendUserInfo was given and is VIP.
     */
    public boolean isVip() {
        if (isSelf()) {
            return isVip;
        } else {
            return friendUserInfo != null && friendUserInfo.isVip();
        }
    }
}
