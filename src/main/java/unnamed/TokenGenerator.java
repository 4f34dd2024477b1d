package unnamed;

import android.text.TextUtils;

/**
 * Makes the "Chs-Auth-Token" header that the HTTP client sends with each request: the MD5 hex of
 * the request's timestamp followed by the app key. An empty key gives an empty token, and the
 * header is then sent empty.
 */
public class TokenGenerator {

    public static String generate(Long time, String key) {
        if (time == null || TextUtils.isEmpty(key)) {
            return "";
        }
        return StringUtils.md5(time + key);
    }
}
