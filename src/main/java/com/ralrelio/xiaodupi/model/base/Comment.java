/*
 * A comment on a photo, a wish ("eat") or a question post, built from a JSON object. The
 * constructor reads type first and sends the content through setContent, which either keeps plain
 * text or parses emotion/gif JSON into entity. The parent kind comes from whichever parent-id key
 * is non-empty, and getItemId and getReportType both depend on that commentType. User, target
 * user, friend and emotion sub-objects are mapped through JsonUtils.
 */
package com.ralrelio.xiaodupi.model.base;

import android.content.Context;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.CacheListObject;
import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.model.chat.CustomEmoticonEntity;
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;
import unnamed.DateFormatter;
import unnamed.Reportable;
import unnamed.JsonUtils;

public class Comment extends IModel implements CacheListObject, Reportable {
    /**
     * This value and "gif" are the only types whose content is treated as JSON rather than text.
     */
    public static final String COMMENT_TYPE_EMOTION = "emotion";
    public static final String COMMENT_TYPE_GIF = "gif";
    public String content;
    @SerializedName("commentType")
    public CommentType commentType;
    public long createTime;
    /**
     * Created eagerly so setContent can fill it without a null check; it is replaced only here.
     */
    public CustomEmoticonEntity entity = new CustomEmoticonEntity();
    public EmojiInfo emotionInfo;
    public String effectUrl;
    public int agreeNum;
    public UserInfo user;
    public Date time;
    public FriendInfo friendInfo;
    public UserInfo toUserInfo;
    public String itemId;
    public boolean isLike;
    public boolean isDelete;
    public String parentId;
    public String type = "";
    public int reward;
    public boolean isAccept = false;
    public boolean inReview;

    /**
     * The serialized names are lowercase except Question, which keeps its capital, while toString
     * always returns lowercase. getItemId therefore produces "question_…" prefixes.
     */
    public enum CommentType {
        @SerializedName("photo") Photo,
        @SerializedName("eat") Eat,
        @SerializedName("Question") Question;

        @Override
        public String toString() {
            switch (this) {
                case Photo:
                    return "photo";
                case Eat:
                    return "eat";
                case Question:
                    return "question";
                default:
                    return "";
            }
        }
    }

    /**
     * is_special arrives as an int, and only the value 1 reads as true; the setter writes back 1
     * or 0.
     */
    public static class FriendInfo {
        @SerializedName("is_special")
        private int isSpecial;

        public boolean getIsSpecial() {
            return this.isSpecial == 1;
        }

        public void setIsSpecial(boolean isSpecial) {
            this.isSpecial = isSpecial ? 1 : 0;
        }
    }

    public Comment() {
    }

    public Comment(Context context, JSONObject object) {
        super(context, object);
        this.type = optString(object, "type");
        String typeName = this.type;
        // For emotion and gif the content key holds an object, so it is serialized to a string and
        // parsed again inside setContent. Every other type reads content as a plain string.
        setContent(!typeName.equals(COMMENT_TYPE_EMOTION) && !typeName.equals(COMMENT_TYPE_GIF) ? optString(object, "content") : optJSONObject(object, "content").toString(), this.type);
        this.agreeNum = object.optInt("agree");
        this.isLike = optBoolean(object, "mine_agree");
        this.time = DateFormatter.parseDate(object.optString("create_datetime"), true, true);
        JSONObject toUserObject = object.optJSONObject("to_user_info");
        if (toUserObject != null) {
            this.toUserInfo = JsonUtils.getInstance().fromJson(toUserObject.toString(), UserInfo.class);
        }
        this.itemId = object.optString("id");
        // The checks run in order: a non-empty wish_id wins, then photo_id, then question_id. If
        // none is present, commentType and parentId stay null.
        if (!object.optString("wish_id").equals("")) {
            this.commentType = CommentType.Eat;
            this.parentId = object.optString("wish_id");
        } else if (!object.optString("photo_id").equals("")) {
            this.commentType = CommentType.Photo;
            this.parentId = object.optString("photo_id");
        } else if (!object.optString("question_id").equals("")) {
            this.commentType = CommentType.Question;
            this.parentId = object.optString("question_id");
        }
        JSONObject userObject = object.optJSONObject("user_info");
        this.user = JsonUtils.getInstance().fromJson(userObject.toString(), UserInfo.class);
        boolean inReviewFallback = false;
        // Only the value 1 enables deletion; a missing key reads as 0.
        this.isDelete = object.optInt("can_delete") == 1;
        // Same create_datetime as time, kept here as epoch milliseconds.
        this.createTime = DateFormatter.parseDate(object.optString("create_datetime"), true, true).getTime();
        this.isAccept = object.optInt("is_accept") == 1;
        this.reward = object.optInt("reward");
        this.friendInfo = JsonUtils.getInstance().fromJson(optJSONObject(object, "friend_info").toString(), FriendInfo.class);
        JSONObject effectObject = object.optJSONObject("comment_effect");
        if (effectObject != null) {
            this.effectUrl = effectObject.optString("zip_url");
        }
        JSONObject emotionObject = object.optJSONObject("emotion_info");
        if (emotionObject != null) {
            this.emotionInfo = JsonUtils.getInstance().fromJson(emotionObject.toString(), EmojiInfo.class);
        }
        // in_review equal to 1 marks the comment as under review; any other value, including a
        // missing key, leaves it false.
        this.inReview = object.optInt("in_review") == 1 ? true : inReviewFallback;
    }

    @Override
    public String getItemId() {
        // For example, Photo with id "88" gives "photo_88". commentType must be set first.
        return this.commentType.toString() + "_" + this.itemId;
    }

    @Override
    public String getReportId() {
        return this.itemId;
    }

    @Override
    public String getReportType() {
        // Eat maps to "wish_comment" and Question to "question_comment". Any other value,
        // including null, falls through to "photo_comment".
        return this.commentType == CommentType.Eat ? "wish_comment" : this.commentType == CommentType.Question ? "question_comment" : "photo_comment";
    }

    public boolean hasToUser() {
        return this.toUserInfo != null;
    }

    /**
     * Always records the type first. Only the default branch assigns this.content, so for emotion
     * or gif the text field keeps its previous value.
     */
    public void setContent(String content, String type) {
        this.type = type;
        String typeName = this.type;
        switch (typeName) {
            case COMMENT_TYPE_EMOTION:
                try {
                    JSONObject object = new JSONObject(content);
                    this.entity.setName(optString(object, "name"));
                    this.entity.setFileName(optString(object, "file"));
                    this.entity.setHost(optString(object, "host"));
                    this.entity.setPath(optString(object, "path"));
                    this.entity.setWidth(optInt(object, "width"));
                    this.entity.setHeight(optInt(object, "height"));
                    this.entity.setType(optString(object, "type"));
                    this.entity.setPrice(optInt(object, "price"));
                    this.entity.setVoiceUrl(optString(object, "voice_url"));
                    this.entity.setDuration(optString(object, "duration"));
                    // The store ids are set only when the key is present and not JSON null. Gif
                    // content never reads type, price or store ids.
                    if (!object.isNull("store_uid")) {
                        this.entity.setStoreUid(optLargeLong(object, "store_uid"));
                    }
                    if (!object.isNull("store_id")) {
                        this.entity.setStoreId(optLargeLong(object, "store_id"));
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case COMMENT_TYPE_GIF:
                try {
                    JSONObject gifObject = new JSONObject(content);
                    this.entity.setName(optString(gifObject, "name"));
                    this.entity.setFileName(optString(gifObject, "file"));
                    this.entity.setHost(optString(gifObject, "host"));
                    this.entity.setPath(optString(gifObject, "path"));
                    this.entity.setWidth(optInt(gifObject, "width"));
                    this.entity.setHeight(optInt(gifObject, "height"));
                    this.entity.setVoiceUrl(optString(gifObject, "voice_url"));
                    this.entity.setDuration(optString(gifObject, "duration"));
                    return;
                } catch (JSONException e2) {
                    e2.printStackTrace();
                    return;
                }
            default:
                this.content = content;
                return;
        }
    }
}
