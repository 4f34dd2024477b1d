package com.wanjian.cockroach;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Cockroach (com.wanjian:cockroach, served from JitPack only): hands every uncaught
 * exception to the installed ExceptionHandler instead of letting it end the process; one thrown
 * on the main thread also goes to onMayBeBlackScreen, as the screen may be left half drawn.
 */
public final class Cockroach {
    private static ExceptionHandler sExceptionHandler;
    private static Thread.UncaughtExceptionHandler sPrevious;
    private static boolean sInstalled;

    private Cockroach() {
    }

    public static synchronized void install(ExceptionHandler exceptionHandler) {
        sExceptionHandler = exceptionHandler;
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        sPrevious = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread t, Throwable e) {
                ExceptionHandler handler = sExceptionHandler;
                if (handler == null) {
                    if (sPrevious != null) {
                        sPrevious.uncaughtException(t, e);
                    }
                    return;
                }
                handler.onUncaughtExceptionHappened(t, e);
                if (t == Looper.getMainLooper().getThread()) {
                    handler.onMayBeBlackScreen(e);
                }
            }
        });
    }

    /**
     * Hands the handler an exception that was caught and survived (a "bandage"), on the main
     * thread.
     */
    public static void bandage(final Throwable e) {
        final ExceptionHandler handler = sExceptionHandler;
        if (handler == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onBandageExceptionHappened(e);
            }
        });
    }

    public static synchronized void uninstall() {
        if (!sInstalled) {
            return;
        }
        sInstalled = false;
        sExceptionHandler = null;
        Thread.setDefaultUncaughtExceptionHandler(sPrevious);
    }
}
