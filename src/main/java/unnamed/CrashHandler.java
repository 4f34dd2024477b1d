/*
 * Installs a Cockroach exception handler and turns each callback it shows into a call to
 * reportCrash, the one place that builds the report. reportCrash logs the full stack trace, saves
 * a one-line summary through the MonitorBuilder callback and forwards the trace to CrashReporter.
 * The static flag recordMainThreadCriticalException decides the level. Only an uncaught exception
 * on the main thread while the flag is true is reported as CRITICAL, with a fixed name. That
 * report also clears the flag, so later ones are reported as ERROR until the flag is set true
 * again.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wanjian.cockroach.Cockroach;
import com.wanjian.cockroach.ExceptionHandler;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler {
    /**
     * Starts true and is cleared by the first CRITICAL report, so at most one report is CRITICAL
     * between resets.
     */
    public static boolean recordMainThreadCriticalException = true;

    public static boolean isRecordMainThreadCriticalException() {
        return recordMainThreadCriticalException;
    }

    public static void setRecordMainThreadCriticalException(boolean record) {
        recordMainThreadCriticalException = record;
    }

    /**
     * Stores the flag and returns the same argument it was given.
     */
    public static boolean setAndReturnRecordMainThreadCriticalException(boolean record) {
        recordMainThreadCriticalException = record;
        return record;
    }

    public static void install() {
        Cockroach.install(new ExceptionHandler() {
            public void onEnterSafeMode() {
            }

            // The try/catch stops a failure while reporting from escaping the callback; it is only
            // printed. The report names the thread that runs this callback.
            public void onBandageExceptionHappened(Throwable e) {
                Logger.log("misery", "onBandageExceptionHappened");
                try {
                    CrashHandler.reportCrashNoName(e, ErrorLevel.ERROR, Thread.currentThread());
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }

            // The report always names the main thread, whatever thread runs this callback.
            public void onMayBeBlackScreen(Throwable e) {
                Thread thread = Looper.getMainLooper().getThread();
                CrashHandler.reportCrashNoName(e, ErrorLevel.ERROR, thread);
            }

            public void onUncaughtExceptionHappened(final Thread thread, final Throwable e) {
                // Captured before posting, because inside the Runnable, which runs on the main
                // looper, Looper.myLooper() would return the main looper. A thread with no looper
                // gives null here and so ends as ERROR.
                final Looper threadLooper = Looper.myLooper();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        Logger.log("misery", "onUncaughtExceptionHappened recordMainThreadCriticalException = " + CrashHandler.isRecordMainThreadCriticalException() + " threadLooper = " + threadLooper);

                        try {
                            boolean isMainThread = threadLooper == Looper.getMainLooper();
                            // For example, flag true and the exception raised on the main thread
                            // gives CRITICAL; any other thread, or a cleared flag, gives ERROR.
                            ErrorLevel level = CrashHandler.isRecordMainThreadCriticalException() && isMainThread ? ErrorLevel.CRITICAL : ErrorLevel.ERROR;
                            if (level == ErrorLevel.CRITICAL) {
                                CrashHandler.setAndReturnRecordMainThreadCriticalException(false);
                            }

                            // Only a CRITICAL report carries a name; ERROR reports use an empty
                            // one.
                            String name = level == ErrorLevel.CRITICAL ? "app start up failed by main thread exception!" : "";
                            CrashHandler.reportCrash(e, level, name, thread);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }

                    }
                });
            }
        });
    }

    /**
     * e must be non-null because its stack trace is printed straight away. The trace text is built
     * once and reused for the log and for CrashReporter. The saved message holds the thread,
     * exception class, name and level value, but not the trace.
     */
    public static void reportCrash(Throwable e, ErrorLevel level, String name, Thread thread) {
        StringWriter stringWriter = new StringWriter();
        e.printStackTrace(new PrintWriter(stringWriter));
        Log.e("DpStatistic", "--->CockroachException:" + thread + "<---\n" + stringWriter.toString());
        MonitorBuilder.getInstance().getCallback().saveMessage("DpStatistic", "--->CockroachException:" + thread + "<---\ncrashType:" + e.getClass().getName() + ", crashName:" + name + ", crashLevel:" + level.getValue());
        CrashReporter.report(stringWriter.toString(), e.getClass().getName(), name, level.getValue());
    }

    public static void reportCrashNoName(Throwable e, ErrorLevel level, Thread thread) {
        // Same as reportCrash with an empty crash name.
        reportCrash(e, level, "", thread);
    }


}
