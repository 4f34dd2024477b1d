package io.reactivex.android.plugins;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.exceptions.Exceptions;

/**
 * Stand-in for RxAndroid 2's RxAndroidPlugins (an AAR, not on the class path): the hooks that
 * the app's copy of AndroidSchedulers (unnamed.AndroidSchedulers) calls. No hook can be set, so the
 * scheduler given is the one used.
 */
public final class RxAndroidPlugins {

    private RxAndroidPlugins() {
    }

    public static Scheduler initMainThreadScheduler(Callable<Scheduler> scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        try {
            Scheduler result = scheduler.call();
            if (result == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return result;
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }

    public static Scheduler onMainThreadScheduler(Scheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        }
        return scheduler;
    }
}
