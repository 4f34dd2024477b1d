/*
 * Stateless string helpers for text length, emoji checks, compact count labels, URL parsing,
 * hashing and unicode unescaping. Most work on their own. getAspectRatio builds on getQueryParam
 * and md5 on digestHex, and spaceChar is computed once at class load by unescapeUnicode.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class StringUtils {

    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * The number of characters in the text, a character outside the BMP (an emoji) counting as
     * one. Null counts as 0.
     */
    public static int getCharLength(String str) {
        return str == null ? 0 : str.codePointCount(0, str.length());
    }

    /**
     * Whether the text holds an emoji, that is a character outside the BMP (as getCharLength
     * counts them). Null holds none.
     */
    public static boolean isEmoji(CharSequence str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Any surrogate char counts, so a lone, unpaired surrogate also returns true.
            if (Character.isSurrogate(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The literal holds two backslashes, a u and 2005. unescapeUnicode splits it into a leading
     * backslash and "2005", so the result is the single char U+2005.
     */
    public static String spaceChar = unescapeUnicode("\\\\u2005");

    public static String formatCount(int countNum) {
        String res = "";
        // Examples: 999 gives "999", 1234 gives "1.2K" (one truncated decimal), 123456 gives
        // "123K", and 1000000 and up give a fixed label. Negative values take the first branch.
        if (countNum < 1000) {
            res = String.valueOf(countNum);
        } else if (countNum < 10000) {
            res = countNum / 1000 + "." + countNum % 1000 / 100 + "K";
        } else if (countNum < 100000) {
            res = countNum / 1000 + "." + countNum % 1000 / 100 + "K";
        } else if (countNum < 1000000) {
            res = countNum / 1000 + "K";
        } else {
            res = "9999k+";
        }

        return res;
    }

    public static String formatWanCount(int countNum) {
        String res = "";
        // Examples: 12345 gives "1w" and 9999999 gives "999w"; the part below the unit is dropped,
        // not rounded.
        if (countNum < 10000) {
            res = String.valueOf(countNum);
        } else if (countNum < 10000000) {
            res = countNum / 10000 + "w";
        } else {
            res = "999W";
        }

        return res;
    }

    public static String getLastPathSegment(String url) {
        String path = Uri.parse(url).getPath();
        // Example: path "/a/b.png" splits into "", "a" and "b.png", giving "b.png". split drops
        // trailing empty parts, so "/a/" gives "a" and "/" gives "".
        String[] split = path.split("/");
        return split.length > 0 ? split[split.length - 1] : "";
    }

    public static String digestHex(String message, String algorithm) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        byte[] digestBytes = message.getBytes("utf-8");
        byte[] digest = MessageDigest.getInstance(algorithm).digest(digestBytes);
        // BigInteger drops leading zero bytes, so the hex may be shorter than the digest. It is
        // left-padded to two digits per digest byte.
        String value = (new BigInteger(1, digest)).toString(16);

        while (value.length() < digest.length * 2) {
            value = "0" + value;
        }

        return value;
    }

    public static String md5(String message) {
        try {
            return digestHex(message, "MD5");
        } catch (Exception e) {
            // Any failure is logged and reported as null, so callers must handle a null hash.
            Logger.e(e.toString());
            return null;
        }
    }

    public static String getExtension(String fileName) {
        // Without a dot, lastIndexOf is -1 and the whole name comes back; "a.tar.gz" gives "gz".
        int lastDot = fileName.lastIndexOf(".");
        return fileName.substring(lastDot + 1);
    }

    public static String getQueryParam(String url, String name) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            int positionOfParams = url.indexOf("?");
            if (positionOfParams < 0) {
                // With neither '?' nor '@', the index stays -1 and the whole url is split as
                // parameters.
                positionOfParams = url.indexOf("@");
            }

            String[] params = url.substring(positionOfParams + 1).split("&");
            String value = null;
            String[] candidates = params;
            int count = params.length;

            for (int index = 0; index < count; ++index) {
                String param = candidates[index];
                // The first parameter with the given name wins. Returns null if none
                // does.
                if (param.startsWith(name + "=")) {
                    // A match needs the name followed by '=', so "ab=1" does not match name "a".
                    // The value is returned undecoded and may be empty.
                    value = param.substring(name.length() + 1);
                    break;
                }
            }

            return value;
        }
    }

    public static String getAspectRatio(String url) {
        String w = getQueryParam(url, "width");
        String h = getQueryParam(url, "height");
        // A missing width or height gives "1:1". Otherwise width at least as large as height gives
        // "1:1" and a taller size gives "1:1.5". Non-numeric values make parseInt throw.
        return !TextUtils.isEmpty(w) && !TextUtils.isEmpty(h) ? (Integer.parseInt(w) >= Integer.parseInt(h) ? "1:1" : "1:1.5") : "1:1";
    }

    public static String unescapeUnicode(String str) {
        StringBuffer sb = new StringBuffer();
        String[] chars = str.split("\\\\u");
        if (chars.length > 1) {
            for (int i = 1; i < chars.length; ++i) {
                int code = Integer.parseInt(chars[i], 16);
                sb.append((char) code);
            }
        }

        return sb.toString();
    }

    public static float getDisplayWidth(CharSequence c) {
        int width = 0;

        for (int i = 0; i < c.length(); ++i) {
            char t = c.charAt(i);
            // Chars 1 to 126 count as one half-unit and all others, 0 and 127 included, as two;
            // "ab" plus one CJK char gives (1+1+2)/2 = 2.0.
            if (t > 0 && t < 127) {
                ++width;
            } else {
                width += 2;
            }
        }

        return width / 2.0F;
    }
}
