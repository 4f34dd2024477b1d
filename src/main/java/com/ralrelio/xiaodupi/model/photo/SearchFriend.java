package com.ralrelio.xiaodupi.model.photo;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A user found by the friend search: uid, name, avatar and its border, VIP state, and whether an
 * invitation was already sent.
 */
public class SearchFriend {
    public String userUid;
    public String userName;
    public String userImg;
    public String avatarBorder;
    public boolean vipLevel;
    public boolean isInvite;

    public SearchFriend(JSONObject object) {
        userUid = IModel.optString(object, "uid");
        userName = IModel.optString(object, "nickname");
        userImg = IModel.optString(object, "avatar");
        avatarBorder = IModel.optString(object, "avatar_border");
        vipLevel = IModel.optBoolean(object, "is_vip");
        isInvite = IModel.optBoolean(object, "is_invite");
    }
}
