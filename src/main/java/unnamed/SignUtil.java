/*
 * Stamps a log map with app, device and time fields taken from the shared reporter metadata, then
 * signs it with an MD5 token. The token hashes every value in the map's iteration order, followed
 * by a secret key chosen by reporter.isEnabled(). setSecretKeys replaces both keys for all later
 * signing calls.
 */
package unnamed;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SignUtil {
    public static String secretKey = "SECRET_KEY_PLACEHOLDER";
    public static String debugSecretKey = "DEBUG_SECRET_KEY_PLACEHOLDER";

    public static void setSecretKeys(String secretKey, String debugSecretKey) {
        SignUtil.secretKey = secretKey;
        SignUtil.debugSecretKey = debugSecretKey;
    }

    public static void addSignature(Map<String, Object> log) {
        if (log == null) {
            return;
        }

        AppMetadata reporter = MonitorBuilder.getInstance().getReporter();
        log.put("system_type", "android");
        log.put("channel_type", reporter.getChannel());
        log.put("version", reporter.getVersion());
        log.put("device_name", Build.MANUFACTURER + " " + Build.MODEL);
        log.put("app_version", reporter.getAppName());
        log.put("device_id", DeviceUtils.getDeviceId(MonitorBuilder.getAppContext()));
        long timestamp = System.currentTimeMillis() / 1000;
        // Seconds since the epoch; the reporter's own timestamp wins unless it is zero.
        log.put("timestamp", reporter.getTimestamp() != 0L ? reporter.getTimestamp() : timestamp);
        log.put("source", MonitorBuilder.getInstance().getAppId());
        log.put("uid", reporter.getPackageName());

        // Headers go in after the fixed fields, so a header with the same key overwrites that
        // field before signing.
        for (String key : reporter.getHeaders().keySet()) {
            log.put(key, reporter.getHeaders().get(key));
        }

        // Booleans are signed as 1 / 0
        for (Map.Entry<String, Object> entry : log.entrySet()) {
            Object boolVal = entry.getValue();
            if (boolVal instanceof Boolean) {
                entry.setValue(((Boolean) boolVal) ? 1 : 0);
            }
        }

        StringBuffer sb = new StringBuffer();
        // The token depends on the map's iteration order, so the same entries in a differently
        // ordered map yield a different token; null values append as "null".
        for (Map.Entry<String, Object> entry : log.entrySet()) {
            sb.append(entry.getValue());
        }
        String token = sb.append(reporter.isEnabled() ? debugSecretKey : secretKey).toString();
        // The token is put after hashing, so it is not part of its own input; it is null if
        // hashing failed.
        log.put("token", md5(token));
    }

    public static String hexDigest(String value, String algorithm)
            throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] data = value.getBytes("utf-8");
        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] hash = digest.digest(data);

        // BigInteger drops leading zeros, so the loop pads to two hex characters per byte, giving
        // 32 characters for MD5's 16 bytes.
        String hex = new BigInteger(1, hash).toString(16);
        while (hex.length() < hash.length * 2) {
            hex = "0" + hex;
        }
        return hex;
    }

    /**
     * Any failure, including a null value, yields null instead of an exception.
     */
    public static String md5(String value) {
        try {
            return hexDigest(value, "MD5");
        } catch (Exception error) {
            return null;
        }
    }
}
