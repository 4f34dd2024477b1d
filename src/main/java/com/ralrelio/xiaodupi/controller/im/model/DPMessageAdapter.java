/*
 * Converts DPMessage to and from server JSON for Gson, and is wired in through DPMessage's
 * JsonAdapter annotation. Reading a message copies its ids and statuses, and resolves the peer id
 * and selfSend against the current uid taken from ImClient. It also parses create_datetime and
 * rebuilds the content from msg_type and msg_content. Writing a message emits only a subset of
 * fields, so reading back the output does not restore the original message.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.text.TextUtils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;

import java.lang.reflect.Type;

import unnamed.DateFormatter;
import unnamed.ImClient;
import unnamed.JsonUtils;

public class DPMessageAdapter extends BaseAdapter implements JsonDeserializer<DPMessage>, JsonSerializer<DPMessage> {

    @Override
    public DPMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        DPMessage message = new DPMessage();

        message.setId(getAsString(jsonObject.get("id")));
        message.setSyncId(getAsString(jsonObject.get("sync_id")));
        message.setMsgLocalId(getAsLong(jsonObject.get("msg_local_id")));
        message.setSenderUid(getAsLong(jsonObject.get("sender_uid")));
        message.setStatus(getAsInt(jsonObject.get("status")));
        message.setLegalStatus(getAsInt(jsonObject.get("legal_status")));

        // currentUid stays 0 when ImClient has no uid or the uid is not numeric. In that case
        // selfSend is true only for a sender_uid of 0.
        long currentUid = 0;

        try {
            String currentUidStr = ImClient.INSTANCE.getCurrentUid();

            if (!TextUtils.isEmpty(currentUidStr)) {
                currentUid = Long.parseLong(currentUidStr);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        String targetId = getAsString(jsonObject.get("target_id"));

        // 私聊的 target_id 形如 "uid_uid"，取对端的那一个
        String[] splits = targetId.split("_");

        // With current uid 42, "42_7" gives "7" and "7_42" gives "7". A group id "100" has no
        // underscore and stays "100". target_id must be present, because it is split directly.
        if (splits.length == 2 && splits[0].equals(String.valueOf(currentUid))) {
            message.setTargetId(splits[1]);
        } else {
            message.setTargetId(splits[0]);
        }

        // The ids are compared as numbers here, whereas the IMMessage constructor compares them as
        // text.
        message.setSelfSend((currentUid == message.getSenderUid()));

        message.setConvType(getAsInt(jsonObject.get("conv_type")));
        message.setCreateTime(DateFormatter.parseDateTime(getAsString(jsonObject.get("create_datetime"))));

        // msg_content is expected to be a JSON object. Its text, together with msg_type, selects
        // and fills the content class.
        JsonElement content = getAsJsonObject(jsonObject.get("msg_content"));
        String type = getAsString(jsonObject.get("msg_type"));
        message.setMsgType(type);
        message.setMsgContent(MessageContent.fromJsonString(type, content.toString()));
        message.setReceivedStatus(getAsInt(jsonObject.get("received_status")));

        return message;
    }

    @Override
    public JsonElement serialize(DPMessage src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();

        // sender_uid, sync_id, create time and the status fields are not written.
        jsonObject.addProperty("id", src.getId());
        jsonObject.addProperty("target_id", src.getTargetId());
        jsonObject.addProperty("conv_type", src.getConvType());
        jsonObject.addProperty("msg_local_id", src.getMsgLocalId());
        jsonObject.addProperty("msg_type", src.getMsgType());
        // Written as 1 or 0 from receivedStatus, whereas reading uses received_status.
        jsonObject.addProperty("is_read", src.isRead() ? 1 : 0);

        // The content is serialized with the shared Gson instance and reparsed into a tree so the
        // is_illegal key can be dropped. This requires the content to serialize to a JSON object.
        String gsonContent = JsonUtils.getInstance().toJson(src.getMsgContent());
        JsonElement content = new JsonParser().parse(gsonContent);
        content.getAsJsonObject().remove("is_illegal");
        jsonObject.add("msg_content", content);

        return jsonObject;
    }
}
