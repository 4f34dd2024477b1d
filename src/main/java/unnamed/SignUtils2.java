/*
 * Signs request parameters. signParams adds device, app and time fields from the app's SignEngine,
 * turns booleans into 1 or 0, concatenates all values and a secret key, and stores the MD5 hex of
 * that string as "token"; md5 and digestHex do the hashing.
 */
package unnamed;

import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

public class SignUtils2 {

    /**
     * Appended for non-test engines; setSecrets replaces this and the test key for all later
     * calls.
     */
    public static String secretKey = "YOUR_SECRET_KEY";

    public static String testSecretKey = "YOUR_TEST_SECRET_KEY";

    public static void setSecrets(String ckey, String ctestkey) {
        secretKey = ckey;
        testSecretKey = ctestkey;
    }

    /**
     * 用来做签名参数中固定参数的设置
     *
     * @param params 请求参数，加入token签名
     */
    public static void signParams(Map<String, Object> params) {
        if (params == null) return;

        SignEngine engine = AppManager.getInstance().getSignEngine();

        params.put("system_type", "android");
        params.put("channel_type", engine.getChannelType());
        params.put("version", engine.getVersion());
        params.put("device_name", Build.MANUFACTURER + " " + Build.MODEL);
        params.put("app_version", engine.getAppVersion());
        params.put("device_id", engine.getDeviceId());
        // Seconds since the epoch, unless the engine gives a nonzero timestamp to use instead.
        long timestamp = System.currentTimeMillis() / 1000L;
        if (engine.getTimestamp() != 0L) {
            timestamp = engine.getTimestamp();
        }
        params.put("timestamp", timestamp);
        params.put("source", AppManager.getInstance().getSource());
        params.put("uid", engine.getUid());
        // Extra parameters are put after the fixed ones, so an equal key overwrites its fixed
        // value.
        for (String key : engine.getExtraParams().keySet()) {
            params.put(key, engine.getExtraParams().get(key));
        }

        // 将boolean类型数据转换为integer型
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() instanceof Boolean) {
                entry.setValue(((Boolean)entry.getValue()) ? 1 : 0);
            }
        }


        String md5Secret;
        StringBuffer authBuffer = new StringBuffer();
        //authBuffer中长拼接字段，然后在最后在拼接密钥
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            authBuffer.append(entry.getValue());
        }
        if (engine.isTest())
            authBuffer.append(testSecretKey);
        else
            authBuffer.append(secretKey);
        md5Secret = authBuffer.toString();
        // A failed digest makes md5 return null, which is then stored as the token.
        params.put("token", md5(md5Secret));
    }

    public static String md5(String text) {
        try {
            String hex = digestHex(text, "MD5");
            return hex;
        } catch (Exception e) {
            return null;
        }
    }

    public static String digestHex(String text, String algorithm) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] bytes = text.getBytes("utf-8");

        MessageDigest digest = MessageDigest.getInstance(algorithm);
        byte[] digestBytes = digest.digest(bytes);
        // Signum 1 reads the digest as an unsigned number, so a high first byte does not give a
        // negative value.
        StringBuilder hex = new StringBuilder((new BigInteger(1, digestBytes)).toString(16));

        // BigInteger drops leading zeros, e.g. a digest starting with byte 0x0a yields one hex
        // digit too few and one "0" is prepended, up to two digits per digest byte.
        while(hex.length() < digestBytes.length * 2) {
            hex.insert(0, "0");
        }

        return hex.toString();
    }


}
