/*
 * Wraps android.util.Log behind a static switch: d, i, w and log print only while enabled is true,
 * e prints regardless, and logJson pretty-prints JSON with a two-space indent under the default
 * tag. Every level method builds its tag and text through tag and message, so both call shapes
 * behave the same at each level.
 */
package unnamed;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 日志。d/i/w/log 只在打开日志时输出，e 总是输出。
 * 只传一个参数时它就是内容，标签用 "XDP"；传多个时第一个是标签，其余用空格连成内容，
 * 其中的异常打出堆栈。
 */
public final class Logger {
    private static final String DEFAULT_TAG = "XDP";

    /** 日志开关，启动时从设置里读 */
    public static boolean enabled;

    /** 附在日志里的环境信息，如当前国家 */
    private static final Map<String, String> INFO = new LinkedHashMap<>();

    private Logger() {
    }

    public static boolean isLogEnabled() {
        return enabled;
    }

    public static void setLogEnabled(boolean enable) {
        enabled = enable;
    }

    /**
     * The map is updated under its own lock whether or not logging is on; only the echoed line
     * sent through d depends on enabled.
     */
    public static void putInfo(String key, String value) {
        synchronized (INFO) {
            INFO.put(key, value);
        }
        d("info", key + " = " + value);
    }

    public static void d(String first, Object... rest) {
        if (enabled) {
            Log.d(tag(first, rest), message(first, rest));
        }
    }

    public static void i(String first, Object... rest) {
        if (enabled) {
            Log.i(tag(first, rest), message(first, rest));
        }
    }

    public static void w(String first, Object... rest) {
        if (enabled) {
            Log.w(tag(first, rest), message(first, rest));
        }
    }

    public static void e(String first, Object... rest) {
        Log.e(tag(first, rest), message(first, rest));
    }

    public static void log(String first, Object... rest) {
        d(first, rest);
    }

    /**
     * 打出一段 JSON（对象或数组），缩进排好，前面是说明。
     */
    public static void logJson(String json, String header) {
        if (!enabled) {
            return;
        }
        String text = json;
        try {
            // A null json becomes empty here and matches neither bracket, so text stays null and
            // the line reads as the header followed by null.
            String trimmed = json == null ? "" : json.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // not JSON: printed as it is
        }
        Log.d(DEFAULT_TAG, header + text);
    }

    private static String tag(String first, Object[] rest) {
        // With no extra arguments the single argument is the content, so the tag falls back to the
        // default; a null first with extras also gets the default tag.
        return rest == null || rest.length == 0 || first == null ? DEFAULT_TAG : first;
    }

    private static String message(String first, Object[] rest) {
        if (rest == null || rest.length == 0) {
            return String.valueOf(first);
        }
        StringBuilder sb = new StringBuilder();
        for (Object part : rest) {
            // A space goes in only after something has been written, so d("Net", "code", 404) logs
            // "code 404" under the tag Net.
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(part instanceof Throwable ? Log.getStackTraceString((Throwable) part) : String.valueOf(part));
        }
        return sb.toString();
    }
}
