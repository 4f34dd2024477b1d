/*
 * Wraps one order entry that is parsed by hand from a JSONObject. emotion_id and is_sexy are read
 * through IModel's optString and optBoolean helpers. The nested emotion_info object is turned back
 * into text and given to Gson, so EmojiInfo's SerializedName keys apply to it. As a picker item it
 * is type 2, with a null path and no image loading.
 */
package com.ralrelio.xiaodupi.model.emoji;

import android.widget.ImageView;

import com.ralrelio.component.base.model.IModel;

import org.json.JSONObject;

import unnamed.JsonUtils;
import unnamed.PickModel;
import com.google.gson.annotations.SerializedName;

public class EmojiOrderInfo extends IModel implements PickModel {
    private boolean isSexy;
    private String emotion_id;
    @SerializedName("emotion_info")
    private EmojiInfo emojiInfo;

    public EmojiOrderInfo(JSONObject object) {
        this.emotion_id = optString(object, "emotion_id");
        this.emojiInfo = JsonUtils.getInstance().fromJson(object.optJSONObject("emotion_info").toString(), EmojiInfo.class);
        this.isSexy = optBoolean(object, "is_sexy");
    }

    public boolean isSexy() {
        return isSexy;
    }

    public EmojiInfo getEmojiInfo() {
        return emojiInfo;
    }

    public String getEmotion_id() {
        return emotion_id;
    }

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public void displayImage(ImageView imageView) {

    }

    @Override
    public String getPhotoPath() {
        return null;
    }
}
