package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final class Schedulers2 {
    public static final Scheduler MAIN_THREAD;

    public static Scheduler mainThread() {
        return SchedulerHooks.onMainThreadScheduler(MAIN_THREAD);
    }

    static {
        // MainHolder.MAIN is created on first access to MainHolder, which happens inside this
        // callable.
        MAIN_THREAD = SchedulerHooks.initMainThreadScheduler(new Callable<Scheduler>() {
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
