/*
 * Describes one sale record that Gson maps by the SerializedName keys. It carries a record id, a
 * uid with its nested UserInfo, a buy_num quantity, a creation time string, and the sold pack as a
 * nested EmojiInfo. The numeric-looking and time values are kept as raw strings with no parsing.
 * The fields are declared after their accessors, but Gson maps by key, so their order does not
 * matter.
 */
package com.ralrelio.xiaodupi.model.emoji;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import com.google.gson.annotations.SerializedName;

public class EmojiSoldInfo extends IModel {

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public EmojiInfo getEmojiInfo() {
        return emojiInfo;
    }

    public void setEmojiInfo(EmojiInfo emojiInfoBean) {
        this.emojiInfo = emojiInfoBean;
    }

    public String getEmotionId() {
        return emotionId;
    }

    public void setEmotionId(String emotionId) {
        this.emotionId = emotionId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @SerializedName("buy_num")
    private String buyNum;
    @SerializedName("create_datetime")
    private String createDatetime;
    /**
     * The nested object is built through EmojiInfo's own annotations, so its getters, such as
     * getPrice, apply their "0" defaults when read.
     */
    @SerializedName("emotion_info")
    private EmojiInfo emojiInfo;
    @SerializedName("emotion_id")
    private String emotionId;
    @SerializedName("id")
    private String id;
    @SerializedName("uid")
    private String uid;
    @SerializedName("user_info")
    private UserInfo userInfo;
}
