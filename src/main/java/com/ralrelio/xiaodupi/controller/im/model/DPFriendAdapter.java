/*
 * Turns one JSON friend record into a DPFriend when Gson reads it. The uid comes from the
 * top-level friend_uid. Remark, star flag and relation come from an optional friend_info
 * sub-object. Writing a DPFriend back to JSON produces an empty object.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DPFriendAdapter extends BaseAdapter implements JsonDeserializer<DPFriend>, JsonSerializer<DPFriend> {

    @Override
    public DPFriend deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObj = json.getAsJsonObject();

        DPFriend friend = new DPFriend();
        // The uid is read as a number and stored as its decimal text, so friend_uid 42 becomes
        // "42".
        friend.setUid(String.valueOf(getAsInt(jsonObj.get("friend_uid"))));

        JsonObject friendInfo = getAsJsonObject(jsonObj.get("friend_info"));

        // When friend_info is absent, remark, star and relation keep whatever values a new
        // DPFriend starts with. Note that the star flag is read from the key "is_start".
        if (friendInfo != null) {
            friend.setRemark(getAsString(friendInfo.get("remark")));
            friend.setStar(getAsInt(friendInfo.get("is_start")));
            friend.setRelation(getAsInt(friendInfo.get("relation")));
        }
        return friend;
    }

    @Override
    public JsonElement serialize(DPFriend src, Type typeOfSrc, JsonSerializationContext context) {
        // src is ignored, so every DPFriend serializes to {} and none of its fields survive a
        // write.
        return new JsonObject();
    }
}
