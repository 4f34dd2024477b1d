package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Counts a span of time down on the main thread, telling its callback the time left once a second
 * and once when it runs out.
 */
public class CountdownTimer {

    public interface Callback {
        void onCountdownTick(TimeData timeData);

        void onFinish();
    }

    /** A span of time split into hours, minutes and seconds. */
    public static class TimeData {
        private final long hour;
        private final long minute;
        private final long second;

        public TimeData(long millis) {
            long seconds = Math.max(0, millis) / 1000;
            this.hour = seconds / 3600;
            this.minute = seconds % 3600 / 60;
            this.second = seconds % 60;
        }

        public long getHour() {
            return hour;
        }

        public long getMinute() {
            return minute;
        }

        public long getSecond() {
            return second;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable tick;

    /**
     * Starts over with millis left; a running countdown is dropped. Nothing left means the
     * callback hears onFinish at once.
     */
    public void start(long millis, final Callback callback) {
        cancel();
        final long end = System.currentTimeMillis() + millis;
        tick = new Runnable() {
            @Override
            public void run() {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    tick = null;
                    callback.onFinish();
                    return;
                }
                callback.onCountdownTick(new TimeData(left));
                handler.postDelayed(this, 1000);
            }
        };
        tick.run();
    }

    public void cancel() {
        if (tick != null) {
            handler.removeCallbacks(tick);
            tick = null;
        }
    }
}
