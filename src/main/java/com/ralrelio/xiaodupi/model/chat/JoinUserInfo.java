package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * The user who started a group chat game ("start_user_info").
 */
public class JoinUserInfo {
    public String uid;

    public JoinUserInfo(JSONObject object) {
        uid = IModel.optString(object, "uid");
    }
}
