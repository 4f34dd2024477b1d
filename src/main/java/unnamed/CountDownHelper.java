/*
 * Runs a countdown on Android's CountDownTimer with one tick per second and passes each tick to a
 * single listener as days, hours, minutes and seconds. start replaces any running timer and stop
 * detaches the listener and cancels. Every tick refills the same shared TimeSpan, so a listener
 * that keeps the object will see it change on later ticks.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

public class CountDownHelper {

    public TimerListener listener;

    public CountTicker timer;

    public TimeSpan remaining = new TimeSpan();

    public void start(long durationMills, TimerListener listener) {

        // A zero or negative duration starts nothing and leaves any running timer and its listener
        // in place.
        if (durationMills <= 0L) {
            return;
        }

        // Cancels the old timer first so that two tickers never drive the same listener and
        // TimeSpan.
        if (timer != null){
            timer.cancel();
            timer = null;
        }

        this.listener = listener;

        timer = new CountTicker(durationMills, 1000L);
        timer.start();
    }

    public void stop(){

        listener = null;
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    public static class TimeSpan {

        public long totalMillis;

        public long days;

        public long hours;

        public long minutes;

        public long seconds;

        @SuppressLint("DefaultLocale")
        public String formatHours() {
            // Days fold into hours, so 1 day and 3 hours formats as "27". %02d already pads with
            // zeros, so the replace changes nothing for non-negative values.
            return String.format("%02d", (int) (days * 24 + hours)).replace(" ", "0");
        }

        public int getMinutes() {
            return (int) minutes;
        }

        @SuppressLint("DefaultLocale")
        public String formatMinutes() {
            return String.format("%02d", getMinutes()).replace(" ", "0");
        }

        public int getSeconds() {
            return (int) seconds;
        }

        @SuppressLint("DefaultLocale")
        public String formatSeconds() {
            return String.format("%02d", getSeconds()).replace(" ", "0");
        }

        public void update(long durationMills) {
            totalMillis = durationMills;

            // Splits by successive remainders and drops the part under one second. For example,
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            days = totalMillis / (1000 * 60 * 60 * 24);
            hours = (totalMillis - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            minutes = (totalMillis - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);
            seconds = (totalMillis - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
        }
    }

    public interface TimerListener {

        void onTick(TimeSpan timeSpan);

        void onFinish();
    }

    public class CountTicker extends CountDownTimer {

        public CountTicker(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            // The listener is null after stop, so this check keeps a late callback from reaching a
            // detached listener.
            if (listener != null){
                listener.onFinish();
            }
        }

        @Override
        public void onTick(long durationMillis) {
            // The TimeSpan is updated before the listener is called, so the listener always reads
            // the current tick.
            remaining.update(durationMillis);

            if (listener != null){
                listener.onTick(remaining);
            }
        }
    }
}
