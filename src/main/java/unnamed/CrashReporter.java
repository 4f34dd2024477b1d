/*
 * Builds one crash event and queues it for upload. The crash fields and the stack go into a nested
 * segmentation map, which sits in the event beside its time and key. The whole event is then
 * serialized to JSON before addEvent.
 */
package unnamed;

import com.ralrelio.dp_statistic.crash.CrashDetails;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Queues a crash as a statistics event, uploaded with the other events by EventUploader.
 */
public final class CrashReporter {
    private CrashReporter() {
    }

    public static void report(String stackTrace, String crashType, String crashName, String crashLevel) {
        Map<String, Object> segmentation = new HashMap<>();
        segmentation.put("crash_type", crashType);
        segmentation.put("crash_name", crashName);
        segmentation.put("crash_level", crashLevel);
        // Stored as the string 1 or 0, not as a boolean.
        segmentation.put("in_background", CrashDetails.isInBackground() ? "1" : "0");
        segmentation.put("stack", stackTrace);
        Map<String, Object> event = new HashMap<>();
        // Local time in the yyyy-MM-dd HH:mm:ss pattern, the same one DateFormatter uses for
        // server times.
        event.put("event_datetime", DateFormatter.format(new Date(), true, true));
        event.put("event_key", "record_crash");
        event.put("segmentation", segmentation);
        EventUploader.getInstance().addEvent(JsonUtils.getInstance().toJson(event));
    }
}
