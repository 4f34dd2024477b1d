package com.ralrelio.xiaodupi.controller.im.venus;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Type helpers for IM requests.
 */
public final class VenusUtils {
    private VenusUtils() {
    }

    /**
     * The class a type stands for, e.g. Response for Response&lt;String&gt;.
     */
    public static Class<?> getRawType(Type type) {
        return TypeToken.get(type).getRawType();
    }
}
