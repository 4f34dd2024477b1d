/*
 * Builds a text from a file path, an optional second path after an arrow, and an optional message
 * after a colon.
 */
package unnamed;

import java.io.File;

public final class FileMessageFormatter {
    public static final String a(File file, File file2, String str) {
        return b(file, file2, str);
    }

    /**
     * Example: files a and b with text x give "a -> b: x"; a null file2 or str drops its part.
     */
    public static final String b(File file, File file2, String str) {
        StringBuilder sb = new StringBuilder(file.toString());
        if (file2 != null) {
            sb.append(" -> " + file2);
        }
        if (str != null) {
            sb.append(": " + str);
        }
        String sb2 = sb.toString();
        return sb2;
    }
}
