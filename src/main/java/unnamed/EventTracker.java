/*
 * Builds JSON event records and queues them on EventUploader. Custom events pass the caller's
 * segmentation map through unchanged. Page-visit events pair an entry with its exit: on entry a
 * generated key is stored in the static uniqueKeys map under pageName plus type, and on exit it is
 * removed, so both records carry the same unique_key. Every record stamps the current time and
 * uses the reporter's package name as uid.
 */
package unnamed;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class EventTracker {
    /**
     * Holds each entry's key until the matching exit; a second entry before its exit overwrites
     * the earlier key.
     */
    public static HashMap<String, String> uniqueKeys = new HashMap<>();

    public static EventTracker instance = null;
    public String prefix = "";

    /**
     * Lazily creates the single shared tracker; synchronized so concurrent first calls still get
     * one instance.
     */
    public static synchronized EventTracker getInstance() {
        if (instance == null) {
            instance = new EventTracker();
        }
        return instance;
    }


    /**
     * Digests the string's platform-default bytes and hex-encodes the result, so the output is
     * twice the digest length. Empty or null input returns an empty string, and so does a
     * NoSuchAlgorithmException from getInstance.
     */
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("");
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // Masking with 0xff turns a negative byte such as -1 into 255, giving "ff" rather
                // than a sign-extended value. A single digit such as "a" is padded to "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }

    public final String generateCustomEventData(String eventKey, Map<String, Object> segmentation) {
        String uid = MonitorBuilder.getInstance().getReporter().getPackageName();
        Map<String, Object> map = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        map.put("event_datetime", DateFormatter.format(new Date(currentTime), true, true));
        map.put("event_key", eventKey);
        map.put("uid", uid);
        // A null segmentation becomes an empty map, so the JSON always carries a segmentation
        // object.
        if (segmentation == null) {
            segmentation = new HashMap<>();
        }
        map.put("segmentation", segmentation);
        String result = JsonUtils.getInstance().toJson(map);
        Logger.log("自定义事件统计 generateCustomEventData: " + result);
        return result;
    }

    public final String generatePagePathEventData(String pageName, String uniqueKey, boolean status, String type, Map<String, String> attrs) {
        String uid = MonitorBuilder.getInstance().getReporter().getPackageName();
        Map<String, Object> map = new HashMap<>();
        long currentTime = System.currentTimeMillis();
        map.put("event_datetime", DateFormatter.format(new Date(currentTime), true, true));
        map.put("event_key", "record_page");
        map.put("uid", uid);
        Map<String, Object> segment = new HashMap<>();
        segment.put("name", pageName);
        // Visit status is encoded as the string "1" for entry and "0" for exit.
        segment.put("is_visit", status ? "1" : "0");
        segment.put("unique_key", uniqueKey);
        if (!TextUtils.isEmpty(type)) {
            segment.put("app_type", type);
        }
        // Extra attributes are written after the fixed keys. An attr named name, is_visit,
        // unique_key or app_type therefore overrides that field.
        if (attrs != null) {
            for (Map.Entry<String, String> entry : attrs.entrySet()) {
                segment.put(entry.getKey(), entry.getValue());
            }
        }
        map.put("segmentation", segment);
        String result = JsonUtils.getInstance().toJson(map);
        Logger.log("页面路径统计 generatePagePathEventData: " + result);
        return result;
    }

    /**
     * Builds the seed from the package name, or the region when it is null, plus the current
     * millis and a random number from 0 to 999, e.g. "pkg_123456_42". It then passes the seed
     * through md5.
     */
    public final String generateUniqueKey() {
        AppMetadata metadata = MonitorBuilder.getInstance().getReporter();
        String packageName = metadata.getPackageName();
        Random random = new Random();
        int randomNumber = random.nextInt(1000);
        long currentTime = System.currentTimeMillis();
        String originKey = "";
        if (packageName == null) {
            originKey = metadata.getRegion() + "_" + currentTime + "_" + randomNumber;
        } else {
            originKey = packageName + "_" + currentTime + "_" + randomNumber;
        }
        String uniqueKey = md5(originKey);
        return uniqueKey;
    }

    public void trackCustomEvent(String eventKey, Map<String, Object> segmentation) {
        String eventData = generateCustomEventData(eventKey, segmentation);
        EventUploader.getInstance().addEvent(eventData);
    }

    public void trackPageVisit(String pageName, boolean status) {
        trackPageVisit(pageName, status, "");
    }

    public void trackPageVisit(String pageName, boolean status, String type) {
        trackPageVisit(pageName, status, type, null);
    }

    public void trackPageVisit(String pageName, boolean status, String type, Map<String, String> attrs) {
        String uniqueKey;
        if (status) {
            // 点入
            uniqueKey = generateUniqueKey();
            String key = pageName + type;
            uniqueKeys.put(key, uniqueKey);
        } else {
            // 点出
            String key = pageName + type;
            if (key.equals("")) {
                key = "";
            }
            uniqueKey = uniqueKeys.get(key);
            uniqueKeys.remove(key);
        }
        // An exit whose entry was never recorded finds no key and sends nothing; an empty hash
        // result also stops here.
        if (TextUtils.isEmpty(uniqueKey)) {
            return;
        }
        String eventData = generatePagePathEventData(pageName, uniqueKey, status, type, attrs);
        EventUploader.getInstance().addEvent(eventData);
    }
}
