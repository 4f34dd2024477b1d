package com.ralrelio.xiaodupi.model.chat;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

/**
 * A role of a group chat game ("roles"): its id, name and how many players take it.
 */
public class ChatGameRole {
    public String id;
    public String name;
    public int num;

    public ChatGameRole(JSONObject object) {
        id = IModel.optString(object, "id");
        name = IModel.optString(object, "name");
        num = IModel.optInt(object, "num");
    }
}
