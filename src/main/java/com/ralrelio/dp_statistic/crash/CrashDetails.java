package com.ralrelio.dp_statistic.crash;

/**
 * What a crash report tells of the app's state: whether it was in the foreground, and since
 * when it has been in its current state.
 */
public final class CrashDetails {
    private static volatile boolean inBackground = false;
    private static volatile long stateSince = System.currentTimeMillis();

    private CrashDetails() {
    }

    public static void inForeground() {
        inBackground = false;
        stateSince = System.currentTimeMillis();
    }

    public static void inBackground() {
        inBackground = true;
        stateSince = System.currentTimeMillis();
    }

    public static boolean isInBackground() {
        return inBackground;
    }

    /**
     * Milliseconds since the app last came to the foreground or went to the background.
     */
    public static long getStateDuration() {
        return System.currentTimeMillis() - stateSince;
    }
}
