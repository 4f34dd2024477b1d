package unnamed;

public final class StringUtils {

    /**
     * Null and zero-length text count as empty, but whitespace-only text does not.
     */
    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }
}
