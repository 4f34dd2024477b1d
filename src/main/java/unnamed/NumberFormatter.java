package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Small app-wide helpers: scores and day counts as text, the topic error toast, and whether a
 * voice clip is playing.
 */
public final class NumberFormatter {
    private static volatile boolean audioPlaying;

    private NumberFormatter() {
    }

    /**
     * The value rounded half up to at most the given number of decimals, with no trailing zeros:
     * format(4.256f, 2) gives "4.26", format(18f, 3) gives "18".
     */
    public static String format(float value, int decimals) {
        return new BigDecimal(Float.toString(value)).setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** A count of days as the club header shows it. */
    public static String formatDays(int days) {
        return String.valueOf(days);
    }

    /** Tells the user that the topic's page could not be opened, naming the topic. */
    public static void showTopicError(String name) {
        ToastHelper.showToast("Could not open " + name);
    }

    /** Set while AudioPlayer plays a voice clip; cleared when it stops or completes. */
    public static void setAudioPlaying(boolean playing) {
        audioPlaying = playing;
    }
}
