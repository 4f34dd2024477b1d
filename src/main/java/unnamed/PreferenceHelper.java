/*
 * Reads, writes and removes typed values in one MMKV store opened by a fixed ID. Reads choose the
 * typed getter from the runtime type of the default value. Writes choose the encoder from the type
 * of the value. Each overload without a context passes along the shared application context or
 * null.
 */
package unnamed;

import android.content.Context;

import com.tencent.mmkv.MMKV;

public class PreferenceHelper {

    public static final String PREFERENCE_NAME = "tiny_cheese_preferences";

    @SuppressWarnings("unchecked")
    public static <T> T readValue(Context context, String key, T defValue) {
        // The store is looked up again on every call rather than kept in a field.
        MMKV instance = MMKV.mmkvWithID(PREFERENCE_NAME, 2);
        // The default doubles as a type tag: readValue("k", 5) goes to getInt and returns an
        // Integer.
        if (defValue instanceof String)
            return (T) instance.getString(key, (String) defValue);
        if (defValue instanceof Integer)
            return (T) Integer.valueOf(instance.getInt(key, (Integer) defValue));
        if (defValue instanceof Boolean)
            return (T) Boolean.valueOf(instance.getBoolean(key, (Boolean) defValue));
        if (defValue instanceof Float)
            return (T) Float.valueOf(instance.getFloat(key, (Float) defValue));
        if (defValue instanceof Long)
            return (T) Long.valueOf(instance.getLong(key, (Long) defValue));
        // A null default, or a type outside these five, yields null without touching the store.
        return null;
    }

    public static <T> T readValue(String key, T defValue) {
        return readValue(AppContextProvider.appContext, key, defValue);
    }

    public static void writeValue(Context context, String key, Object value) {
        MMKV instance = MMKV.mmkvWithID(PREFERENCE_NAME, 2);
        if (value instanceof String) {
            instance.encode(key, (String) value);
        } else if (value instanceof Integer) {
            instance.encode(key, (Integer) value);
        } else if (value instanceof Boolean) {
            instance.encode(key, (Boolean) value);
        } else if (value instanceof Float) {
            instance.encode(key, (Float) value);
        } else if (value instanceof Long) {
            instance.encode(key, (Long) value);
        } else {
            // A null value writes nothing and leaves any existing entry for the key in place.
            if (value == null) {
                return;
            }
            // Any other type is saved as its toString text, so reading it back needs a String
            // default.
            instance.encode(key, value.toString());
        }
    }

    public static void writeValue(String key, Object value) {
        writeValue(AppContextProvider.appContext, key, value);
    }

    public static void remove(Context context, String key) {
        MMKV instance = MMKV.mmkvWithID(PREFERENCE_NAME, 2);
        instance.removeValueForKey(key);
    }

    public static void remove(String key) {
        // Delegates to the context overload, passing null.
        remove(null, key);
    }
}
