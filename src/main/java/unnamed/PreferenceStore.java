/*
 * Reads and writes long, int and string values in one private preferences file. Each name is
 * prefixed with "wxop_" and passed through PrefKeyHelper.buildKey, so callers use short names
 * while stored keys follow one scheme. Every accessor goes through the synchronized
 * getPreferences, which reassigns the shared static field on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceStore {

    public static SharedPreferences preferences;

    public static synchronized SharedPreferences getPreferences(Context context) {
        // The file is looked up again on every call rather than reusing the cached field.
        preferences = context.getSharedPreferences(".mta-wxop", Context.MODE_PRIVATE);
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }

        return preferences;
    }

    public static long getLong2(Context context, String name, long defaultValue) {
        // For name "count", the key is built from "wxop_count". Readers and writers must build
        // keys the same way, or values are not found.
        name = PrefKeyHelper.buildKey(context, "wxop_" + name);
        return getPreferences(context).getLong(name, defaultValue);
    }

    public static String getString2(Context context, String name, String defaultValue) {
        name = PrefKeyHelper.buildKey(context, "wxop_" + name);
        return getPreferences(context).getString(name, defaultValue);
    }

    public static void putLong(Context context, String name, long value) {
        name = PrefKeyHelper.buildKey(context, "wxop_" + name);
        SharedPreferences.Editor localEditor = getPreferences(context).edit();
        localEditor.putLong(name, value);
        // commit writes synchronously on the calling thread before returning.
        localEditor.commit();
    }

    public static int getInt2(Context context, String name, int defaultValue) {
        name = PrefKeyHelper.buildKey(context, "wxop_" + name);
        return getPreferences(context).getInt(name, defaultValue);
    }

    public static void putInt(Context context, String name, int value) {
        name = PrefKeyHelper.buildKey(context, "wxop_" + name);
        SharedPreferences.Editor localEditor = getPreferences(context).edit();
        localEditor.putInt(name, value);
        localEditor.commit();
    }

}
