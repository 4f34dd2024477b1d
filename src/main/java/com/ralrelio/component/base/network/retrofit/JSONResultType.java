/*
 * Gson deserializer that turns any JSON element into an org.json JSONObject by re-parsing the
 * element's JSON text.
 */
package com.ralrelio.component.base.network.retrofit;

import java.lang.reflect.Type;

import org.json.JSONObject;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

/**
 * @description JSON转换器
 */
public final class JSONResultType implements JsonDeserializer<JSONObject> {
    @Override
    public JSONObject deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        try {
            return new JSONObject(json.toString());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
