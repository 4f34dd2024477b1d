/*
 * Holds one recommended user: a tag name, invite and friend flags, the user's info and optional
 * bottom display info. The constructor reads an org.json object, using IModel helpers for the
 * simple fields and the shared Gson instance for the nested user_info and show_info objects. The
 * SerializedName keys match those same JSON names.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import org.json.JSONObject;

import unnamed.JsonUtils;

public class RecommendInfo {
    @SerializedName("tag_name") private String tagName;
    @SerializedName("is_invite") private boolean isInvite;
    @SerializedName("is_friend") private boolean isFriend;
    @SerializedName("user_info") private UserInfo userInfo;

    @SerializedName("show_info") private RecommendBottomInfo show_info;

    /**
     * user_info must be present as an object, because its text is passed straight to Gson.
     */
    public RecommendInfo(Context context, JSONObject jsonObject) {
        tagName = IModel.optString(jsonObject, "tag_name");
        userInfo = JsonUtils.getInstance().fromJson(jsonObject.optJSONObject("user_info").toString(), UserInfo.class);
        isFriend = IModel.optBoolean(jsonObject, "is_friend");
        isInvite = IModel.optBoolean(jsonObject, "is_invite");
        // isNull is true for both a missing key and JSON null. In either case show_info stays null
        // and getShowInfo returns null.
        if (!jsonObject.isNull("show_info")) {
            show_info = JsonUtils.getInstance().fromJson(jsonObject.optJSONObject("show_info").toString(), RecommendBottomInfo.class);
        }
    }

    public boolean getIsFriend() {
        return isFriend;
    }

    public boolean getIsInvite() {
        return isInvite;
    }

    public RecommendBottomInfo getShowInfo() {
        return show_info;
    }

    public String getTagName() {
        return tagName;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setIsFriend(boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsInvite(boolean isInvite) {
        this.isInvite = isInvite;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

}
