package unnamed;

public final class StringInterleaver {

    // Alternates the characters of both strings; the first may be at most one character longer
    public static String interleave(String str, String str2) {
        // Allowed differences are 0 and 1. For example, ("abc", "de") gives "adbec" and ("ab",
        // "cd") gives "acbd". ("a", "bc") throws.
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str.length() + str2.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            // Skips the last character of the second string when the first is one longer.
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }
}
