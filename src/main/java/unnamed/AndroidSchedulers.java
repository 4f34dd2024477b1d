/*
 * Supplies RxJava with a scheduler that posts work to a Handler on the main Looper. The static
 * block registers it through RxAndroidPlugins.initMainThreadScheduler. mainThread then passes it
 * through onMainThreadScheduler, so a hook set there can replace it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.HandlerScheduler;

public final class AndroidSchedulers {
    public static final Scheduler MAIN_THREAD;

    /**
     * The hook is applied on every call, so a handler installed later still takes effect.
     */
    public static Scheduler mainThread() {
        return RxAndroidPlugins.onMainThreadScheduler(MAIN_THREAD);
    }

    static {
        // MainHolder.MAIN is created on first access to MainHolder, which happens inside this
        // callable.
        MAIN_THREAD = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
            @Override
            public Scheduler call() throws Exception {
                return MainHolder.MAIN;
            }
        });
    }

    public static final class MainHolder {
        public static final Scheduler MAIN = new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
