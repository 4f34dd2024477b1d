package com.ralrelio.xiaodupi.model.emoji;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import unnamed.b31;

/**
 * One sale record: the emoji, its ids, how many were bought, the creation time and a user, all
 * kept as received. Getters and setters do no conversion.
 */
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

    /**
     * buyNum and createDatetime stay strings; nothing here parses them as numbers or dates.
     */
    @b31("buy_num")
    private String buyNum;
    @b31("create_datetime")
    private String createDatetime;
    @b31("emotion_info")
    private EmojiInfo emojiInfo;
    @b31("emotion_id")
    private String emotionId;
    @b31("id")
    private String id;
    @b31("uid")
    private String uid;
    @b31("user_info")
    private UserInfo userInfo;
}
