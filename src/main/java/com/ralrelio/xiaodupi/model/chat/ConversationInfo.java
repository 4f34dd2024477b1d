package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.base.UserInfo;

/**
 * Who a share goes to: a conversation's type and the name, avatar and VIP state shown for it.
 * Built from a user, it is a private conversation (type 0) with that user.
 */
public class ConversationInfo {
    public int convType;
    public UserInfo userInfo;
    public String name;
    public int gender;
    public boolean vipLevel;
    public String avatarUrl;
    public String avatarBorder;

    public ConversationInfo(UserInfo userInfo) {
        this.convType = 0;
        this.userInfo = userInfo;
        this.name = userInfo.getNickName();
        this.gender = userInfo.getGender();
        this.vipLevel = userInfo.getVipLevel();
        this.avatarUrl = userInfo.getAvatarUrl();
        this.avatarBorder = userInfo.getAvatarBorder();
    }
}
