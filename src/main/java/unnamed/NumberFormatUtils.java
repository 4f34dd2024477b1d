/*
 * Formats a double with a fixed pattern, then passes the text through stripSeparators. That method
 * applies its two replacements only when its marker occurs after the first character.
 */
package unnamed;

public class NumberFormatUtils {
    public static String stripSeparators(String input) {
        if (input.indexOf("") > 0) {
            return input.replaceAll("", "").replaceAll("", "");
        }
        return input;
    }

    public static String formatDouble(double value) {
        String formatted = String.format("", value);
        return stripSeparators(formatted);
    }
}
