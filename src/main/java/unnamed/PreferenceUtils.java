/*
 * Reads, writes and removes single values in the MMKV store with the ID "tiny_cheese_preferences",
 * opened in mode 2 on every call. The runtime class of the default or value picks the typed MMKV
 * call. The overloads without a context use AppContextProvider.appContext.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class PreferenceUtils {

    /**
     * Example: getValue("k", 0) takes the Integer branch and calls getInt("k", 0). A null default,
     * or one of any type other than String, Integer, Boolean, Float or Long, returns null without
     * reading the store.
     */
    public static <T> T getValue(Context context, String key, T defaultValue) {
        // 2: MMKV 多进程模式
        MMKV kv = MMKV.mmkvWithID("tiny_cheese_preferences", 2);
        if (defaultValue instanceof String) {
            return (T) kv.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) Integer.valueOf(kv.getInt(key, (Integer) defaultValue));
        } else if (defaultValue instanceof Boolean) {
            return (T) Boolean.valueOf(kv.getBoolean(key, (Boolean) defaultValue));
        } else if (defaultValue instanceof Float) {
            return (T) Float.valueOf(kv.getFloat(key, (Float) defaultValue));
        } else if (defaultValue instanceof Long) {
            return (T) Long.valueOf(kv.getLong(key, (Long) defaultValue));
        }

        return null;
    }

    public static <T> T getValue(String key, T defaultValue) {
        return getValue(AppContextProvider.appContext, key, defaultValue);
    }

    /**
     * Values of any other type are stored as their toString text, so they read back only with a
     * String default; a null value writes nothing.
     */
    public static void putValue(Context context, String key, Object value) {
        MMKV kv = MMKV.mmkvWithID("tiny_cheese_preferences", 2);
        if (value instanceof String) {
            kv.encode(key, (String) value);
        } else if (value instanceof Integer) {
            kv.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            kv.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            kv.encode(key, (Float) value);
        } else if (value instanceof Long) {
            kv.encode(key, (Long) value);
        } else {
            if (value == null) return;
            kv.encode(key, value.toString());
        }
    }

    public static void putValue(String key, Object value) {
        putValue(AppContextProvider.appContext, key, value);
    }


    public static void removeValue(Context context, String key) {
        MMKV kv = MMKV.mmkvWithID("tiny_cheese_preferences", 2);
        kv.removeValueForKey(key);
    }

    public static void removeValue(String key) {
        // Passes a null context, which removeValue(Context, String) does not read.
        removeValue(null, key);
    }
}
