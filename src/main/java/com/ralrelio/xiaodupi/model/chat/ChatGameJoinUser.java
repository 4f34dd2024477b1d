package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A player who joined a group chat game ("join_users").
 */
public class ChatGameJoinUser {
    public String uid;

    public ChatGameJoinUser(JSONObject object) {
        uid = IModel.optString(object, "uid");
    }
}
