/*
 * Static helpers for several jobs: a digest over a list of files returned as Base64, unsigned
 * little-endian reads from byte arrays, integer type checks, and a lazily built shared
 * ServiceConfig. The helpers share no state except the static instance field, which getInstance
 * fills once under the class lock.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public final class CacheUtil {
    public static ServiceConfig instance;

    /**
     * Streams each file in list order through one digest with an 8 KB buffer, so the hash covers
     * the files' contents joined end to end. On a read failure the stream is closed, any close
     * failure is attached as suppressed, and the first error is rethrown.
     */
    public static String computeSha256(List<File> files) throws NoSuchAlgorithmException, IOException {
        MessageDigest md = MessageDigest.getInstance("SHA256");
        byte[] buf = new byte[8192];
        for (File f : files) {
            InputStream is = new FileInputStream(f);
            try {
                int len;
                do {
                    len = is.read(buf);
                    if (len > 0) {
                        md.update(buf, 0, len);
                    }
                } while (len != -1);
            } catch (Throwable th) {
                try {
                    is.close();
                } catch (Throwable th2) {
                    ThrowableUtils.addSuppressed(th, th2);
                }
                throw th;
            }
            is.close();
        }
        // Flag 11 is Base64 NO_PADDING (1) plus NO_WRAP (2) plus URL_SAFE (8), giving a
        // single-line URL-safe string without '=' padding.
        return Base64.encodeToString(md.digest(), 11);
    }

    public static int readUInt16LE(byte[] bytes, int offset) {
        // The byte at offset is the low byte, so {0x34, 0x12} gives 0x1234 = 4660. offset + 1 must
        // lie inside the array.
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8);
    }

    public static long readUInt32LE(byte[] bytes, int offset) {
        // The 0xffffffffL mask keeps values above 0x7fffffff positive. For example, bytes FF FF FF
        // FF form int -1, which becomes 4294967295 instead of -1.
        return ((long) (readUInt16LE(bytes, offset) | (readUInt16LE(bytes, offset + 2) << 16))) & 0xffffffffL;
    }

    /**
     * Types 4, 5 and 6 count as mask types, while 2, 3 and 7 count as seek types.
     */
    public static boolean isMaskType(int type) {
        return type == 5 || type == 6 || type == 4;
    }

    public static boolean isSeekType(int type) {
        return type == 2 || type == 7 || type == 3;
    }

    public static boolean isSupportedType(int type) {
        return type == 1 || type == 7 || type == 2 || type == 3;
    }

    /**
     * Returns true when mode 5 meets anything but 5, mode 6 meets anything but 5 or 6, mode 4
     * meets anything but 4, mode 3 meets 1, 2, 7 or 8, or mode 2 meets 1 or 8. Every other mode
     * returns false. For example, (3, 7) gives true and (2, 7) gives false.
     */
    public static boolean isConflict(int mode, int otherType) {
        if (mode == 5) {
            if (otherType != 5) {
                return true;
            }
            mode = 5;
        }
        if (mode == 6) {
            if (!(otherType == 6 || otherType == 5)) {
                return true;
            }
        }
        if (mode == 4) {
            if (otherType != 4) {
                return true;
            }
        }
        if (mode == 3) {
            if (otherType == 2 || otherType == 7 || otherType == 1 || otherType == 8) {
                return true;
            }
        }
        if (mode != 2) {
            return false;
        }
        if (otherType == 1 || otherType == 8) {
            return true;
        }
        return false;
    }

    /**
     * The method and the inner block both lock CacheUtil.class, so only one ServiceConfig is
     * built. Later calls return it and ignore their context.
     */
    public static synchronized ServiceConfig getInstance(Context context) {
        ServiceConfig serviceConfig;
        synchronized (CacheUtil.class) {
            if (instance == null) {
                ConfigBuilder builder = new ConfigBuilder(null);
                builder.set(new TestingConfig(ContextHolder.getAppContext(context)));
                instance = builder.build();
            }
            serviceConfig = instance;
        }
        return serviceConfig;
    }
}
