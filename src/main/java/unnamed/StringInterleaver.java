package unnamed;

public final class StringInterleaver {

    // Alternates the characters of both strings; the first may be at most one character longer
    public static String interleave(String first, String second) {
        // Allowed differences are 0 and 1. For example, ("abc", "de") gives "adbec" and ("ab",
        // "cd") gives "acbd". ("a", "bc") throws.
        int length = first.length() - second.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            sb.append(first.charAt(i));
            // Skips the last character of the second string when the first is one longer.
            if (second.length() > i) {
                sb.append(second.charAt(i));
            }
        }
        return sb.toString();
    }
}
