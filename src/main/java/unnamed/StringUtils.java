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

    /**
     * Whether the text holds an emoji, that is a character outside the BMP (as getCharLength
     * counts them). Null holds none.
     */
    public static boolean isEmoji(CharSequence str) {
        if (str == null) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (Character.isSurrogate(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
