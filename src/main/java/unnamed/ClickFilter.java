package unnamed;

import android.os.SystemClock;

/**
 * One guard for all taps that have no view to tell them apart: a tap within 500 ms of the last
 * accepted one is a fast repeat and is dropped.
 */
public final class ClickFilter {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickFilter() {
    }

    /**
     * True for a fast repeat (to be dropped); otherwise records this tap and returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
