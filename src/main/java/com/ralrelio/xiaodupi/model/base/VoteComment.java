/*
 * A Comment variant for a vote, with its own uid, user info, creation time and title. It has three
 * constructors. One builds from the logged-in user, one from comment JSON (filling only the
 * inherited Comment fields and leaving these four null), and one from vote JSON with a nested
 * vote_detail object.
 */
package com.ralrelio.xiaodupi.model.base;

import android.content.Context;

import com.ralrelio.component.base.model.base.UserInfo;

import org.json.JSONObject;

import unnamed.UserInfoManager;

public class VoteComment extends Comment {
    private String create_datetime;
    private String uid;
    private UserInfo userInfo;
    private String vote_title;

    public VoteComment(Context context, String create_datetime, String vote_title) {
        // Copies the current user's nickname, VIP level and avatar into a new UserInfo, passing an
        // empty string as the second argument.
        UserInfo userInfo = UserInfoManager.instance.getUserInfo();
        this.uid = userInfo.getUid();
        this.userInfo = new UserInfo(userInfo.nickName, "", userInfo.vipLevel, userInfo.avatar);
        this.create_datetime = create_datetime;
        this.vote_title = vote_title;
    }

    public VoteComment(Context context, JSONObject object) {
        super(context, object);
    }

    public VoteComment(JSONObject object) {
        this.uid = object.optString("uid");
        // user_info is read only when present and non-null. vote_detail, by contrast, must be
        // present because it is dereferenced directly.
        if (!object.isNull("user_info")) {
            this.userInfo = new UserInfo(object.optJSONObject("user_info"));
        }
        JSONObject voteDetail = object.optJSONObject("vote_detail");
        this.create_datetime = voteDetail.optString("create_datetime");
        this.vote_title = voteDetail.optString("title");
    }

    public String getCreate_datetime() {
        return this.create_datetime;
    }

    public String getUid() {
        return this.uid;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    public String getVote_title() {
        return this.vote_title;
    }
}
