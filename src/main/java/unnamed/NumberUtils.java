package unnamed;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Number helpers of the user page, wallet and settings: counts shown short (as
 * StringUtils.formatCount does), wallet amounts with grouping, and lenient float parsing.
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    /** A count as the user page shows it: 999, 1.2K, 123K. */
    public static String formatNumber(int number) {
        return StringUtils.formatCount(number);
    }

    /** A wallet amount with grouping separators: 1234567 gives "1,234,567". */
    public static String format(int value) {
        return format((long) value);
    }

    /** A wallet amount with grouping separators: 1234567 gives "1,234,567". */
    public static String format(long value) {
        return NumberFormat.getIntegerInstance(Locale.US).format(value);
    }

    /** The float that the text holds, or null when it holds none. */
    public static Float parseFloat(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Float.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
