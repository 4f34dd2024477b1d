package com.wanjian.cockroach;

/**
 * Stand-in for Cockroach's ExceptionHandler (com.wanjian:cockroach, served from JitPack only):
 * what the app does with exceptions that Cockroach catches.
 */
public abstract class ExceptionHandler {

    protected abstract void onUncaughtExceptionHappened(Thread thread, Throwable throwable);

    protected abstract void onBandageExceptionHappened(Throwable throwable);

    protected abstract void onEnterSafeMode();

    protected void onMayBeBlackScreen(Throwable e) {
    }
}
