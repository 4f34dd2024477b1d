package unnamed;

public final class StringUtils {

    /**
     * Null and zero-length text count as empty, but whitespace-only text does not.
     */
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
}
