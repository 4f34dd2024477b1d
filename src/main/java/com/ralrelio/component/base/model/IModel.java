package com.ralrelio.component.base.model;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base of the models that are read from the server's JSON, with readers that take a null object
 * as an empty one.
 */
public class IModel {

    public IModel() {
    }

    public IModel(Context context, JSONObject json) {
    }

    public static String optString(JSONObject json, String key) {
        return json == null ? "" : json.optString(key);
    }

    public static int optInt(JSONObject json, String key) {
        return json == null ? 0 : json.optInt(key);
    }

    public static long optLong(JSONObject json, String key) {
        return json == null ? 0 : json.optLong(key);
    }

    public static boolean optBoolean(JSONObject json, String key) {
        return json != null && json.optBoolean(key);
    }

    public static JSONObject optJSONObject(JSONObject json, String key) {
        return json == null ? null : json.optJSONObject(key);
    }

    public static JSONArray optJSONArray(JSONObject json, String key) {
        return json == null ? null : json.optJSONArray(key);
    }

    public static JSONObject optJSONObject(JSONArray array, int index) {
        return array == null ? null : array.optJSONObject(index);
    }

    /**
     * Ids too large for a double arrive as strings; both forms are read exactly.
     */
    public static long optLargeLong(JSONObject json, String key) {
        String value = optString(json, key);
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return optLong(json, key);
        }
    }
}
