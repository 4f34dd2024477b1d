/*
 * Throttles a callback on the main looper. The first requestRun fires the callback at once and
 * starts a delay. Requests made during that delay only set a flag, and when the delay ends a
 * single callback fires and a new delay starts. For example, with a 500 ms delay, requests at 0,
 * 100 and 200 ms give one callback at 0 and one at 500, with a new window running to 1000.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class DelayedAction {
    public Handler handler;

    public boolean running;
    public boolean rerunRequested;

    public Callback callback;
    public int delayMillis;

    public Lock lock = new ReentrantLock();

    public DelayedAction(Context context, Callback callback, int delayMillis) {
        this.handler = new Handler(context.getMainLooper());
        this.callback = callback;
        this.delayMillis = delayMillis;
    }

    @Override
    public void finalize() throws Throwable {
        handler.removeCallbacksAndMessages(null);
        super.finalize();
    }

    public void requestRun() {
        lock.lock();

        if (!running) {
            if (callback != null) {
                callback.onTrigger();
            }
            running = true;
            handler.postDelayed(runTask, delayMillis);
        } else {
            rerunRequested = true;
        }

        lock.unlock();
    }

    public Runnable runTask = new Runnable() {
        @Override
        public void run() {
            lock.lock();

            // Clearing running before the flag check ends the window when no request came in, so
            // the next requestRun fires at once.
            running = false;
            if (rerunRequested) {
                if (callback != null) {
                    callback.onTrigger();
                }
                rerunRequested = false;
                running = true;
                handler.postDelayed(runTask, delayMillis);
            }

            lock.unlock();
        }
    };

    public interface Callback {
        void onTrigger();
    }
}
