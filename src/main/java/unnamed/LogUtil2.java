/*
 * Static entry points for log lines, events, log levels and index parsing that do nothing with
 * their arguments. Callers may pass any values, null included, without effect.
 */
package unnamed;

// Every method is a no-op; parseIndex always answers -1.
public final class LogUtil2 {
    public static void flush() {
    }

    public static void log(String message) {
    }

    public static void logEvent(String eventId, Object durationKey, Object successKey) {
    }

    public static void logEventWithParams(String eventId, Object extensions, Object params, Object version) {
    }

    public static void setLevel(String tag, int level) {
    }

    public static int parseIndex(String indexStr) {
        return -1;
    }
}
