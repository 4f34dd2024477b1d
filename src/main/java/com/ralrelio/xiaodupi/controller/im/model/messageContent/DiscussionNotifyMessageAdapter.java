/*
 * Gson adapter attached to DiscussionNotifyMessage through @JsonAdapter. serialize writes the
 * operator uid and nickname, the content's type as a top-level "type" key, and the content under
 * notify_content. deserialize reads these back and hands the type key and the content JSON to
 * DisNotifyContent.fromJsonString, which builds the matching subclass. convType is neither written
 * nor read here, so deserialized messages keep the default of 1.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import com.google.gson.JsonParseException;
import com.ralrelio.xiaodupi.controller.im.model.BaseAdapter;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify.DisNotifyContent;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import unnamed.JsonUtils;

public class DiscussionNotifyMessageAdapter extends BaseAdapter implements JsonDeserializer<DiscussionNotifyMessage>, JsonSerializer<DiscussionNotifyMessage>{


    @Override
    public JsonElement serialize(DiscussionNotifyMessage src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("operator_uid", src.getOperatorUid());
        jsonObject.addProperty("operator_nickname", src.getOperatorNickname());

        // The type is duplicated at the top level because deserialize needs it to choose the
        // content subclass before parsing notify_content.
        jsonObject.addProperty("type", src.getNotifyContent().getType());

        // The content is serialized to a string by JsonUtils and then parsed back into a tree, so
        // it nests as a JSON object rather than a quoted string.
        String json = JsonUtils.getInstance().toJson(src.getNotifyContent());
        JsonParser parse = new JsonParser();

        jsonObject.add("notify_content", parse.parse(json));
        return jsonObject;
    }

    @Override
    public DiscussionNotifyMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        DiscussionNotifyMessage discussionNotifyMessage = new DiscussionNotifyMessage();
        discussionNotifyMessage.setOperatorUid(getAsLong(jsonObject.get("operator_uid")));
        discussionNotifyMessage.setOperatorNickname(getAsString(jsonObject.get("operator_nickname")));

        JsonElement contentObject = getAsJsonObject(jsonObject.get("notify_content"));

        // The content object is turned back into text, and fromJsonString parses it according to
        // the type key read alongside it.
        DisNotifyContent notifyContent = DisNotifyContent.fromJsonString(
                getAsString(jsonObject.get("type")),
                contentObject.toString());
        discussionNotifyMessage.setNotifyContent(notifyContent);
        return discussionNotifyMessage;
    }
}
