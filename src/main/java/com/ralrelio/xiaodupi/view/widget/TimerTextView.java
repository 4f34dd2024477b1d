/*
 * A text view that counts days, hours, minutes and seconds down by one each second and shows the
 * result as text. run is the tick: while running is true, it lowers the time unless it is already
 * zero, renders the text, posts itself again one second later and calls the listener. The time
 * comes from setTimes, and the prefix, suffix and layout flags change only how later ticks render.
 * The pending tick is removed when the view is detached from its window.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrelio.component.base.widget.textView.XDPTextView;

public class TimerTextView extends XDPTextView implements Runnable {
    public String dayText;
    public int days;
    public OnTimeReduceListener reduceListener;
    public String hourText;
    public int hours;
    public String minuteText;
    public int minutes;
    public boolean running;
    public String prefixText;
    public String secText;
    public int seconds;
    public String suffixText;
    public boolean showHour, singleMin;
    public boolean keepRunningAtZero;

    public interface OnTimeReduceListener {
        void onFinished();

        void onTick();
    }

    public String getSecString() {
        return this.secText;
    }

    public TimerTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.running = false;
        this.prefixText = "倒计时   ";
        this.suffixText = "";
        this.showHour = true;
        this.singleMin = false;
        this.keepRunningAtZero = true;
    }

    /**
     * Borrows down the units, so 1d 0h 0m 0s becomes 0d 23h 59m 59s.
     */
    public final void decrementTime() {
        this.seconds--;
        if (this.seconds < 0) {
            this.minutes--;
            this.seconds = 59;
            if (this.minutes < 0) {
                this.minutes = 59;
                this.hours--;
                if (this.hours < 0) {
                    this.hours = 23;
                    this.days--;
                }
            }
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops pending ticks so none run after the view has left its window.
        removeCallbacks(this);
    }

    public void run() {
        if (this.running) {
            // Taken before the decrement, so a timer already at zero keeps showing zeros and does
            // not report finishing again.
            boolean wasZero = days == 0 && hours == 0 && minutes == 0 && seconds == 0;
            if (!wasZero) {
                decrementTime();
            }
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.hours < 10 ? "0" : "");
            stringBuilder.append(this.hours);
            this.hourText = stringBuilder.toString();
            stringBuilder = new StringBuilder();
            // Hours and seconds always get two digits, and minutes get two unless singleMin is
            // set, so 5 minutes shows as 05 or 5.
            stringBuilder.append((this.minutes < 10 && !this.singleMin) ? "0" : "");
            stringBuilder.append(this.minutes);
            this.minuteText = stringBuilder.toString();

            stringBuilder = new StringBuilder();
            stringBuilder.append(this.seconds < 10 ? "0" : "");
            stringBuilder.append(this.seconds);
            this.secText = stringBuilder.toString();

            if (this.days > 0) {
                this.dayText = this.days + "天 ";
            } else {
                this.dayText = "";
            }

            stringBuilder = new StringBuilder();
            // With showHour, 1 day, 2h 5m 9s renders as the prefix plus "1天 02:05:09"; without it,
            // days and hours are left out and only 05:09 follows the prefix.
            if (showHour) {
                stringBuilder.append(this.prefixText);
                stringBuilder.append(this.dayText);
                stringBuilder.append(this.hourText);
                stringBuilder.append(":");
            } else {
                stringBuilder.append(this.prefixText);
            }
            stringBuilder.append(this.minuteText);
            stringBuilder.append(":");
            stringBuilder.append(this.secText);
            stringBuilder.append(this.suffixText);
            setText(stringBuilder.toString());

            // The next tick is posted before running may be cleared below, so after a stop one
            // more call still arrives and takes the else branch.
            postDelayed(this, 1000);

            if (reduceListener != null) {
                reduceListener.onTick();
            }

            if (!wasZero && days == 0 && hours == 0 && minutes == 0 && seconds == 0) {
                // With the default keepRunningAtZero, ticks go on at zero and call onTick every
                // second, but onFinished fires only on the tick that reaches zero.
                if (!keepRunningAtZero) {
                    this.running = false;
                }
                if (reduceListener != null) {
                    reduceListener.onFinished();
                }
            }
        } else {
            // Clearing the listener here means a restarted timer needs setOnTimeReduceListener
            // called again.
            removeCallbacks(this);
            reduceListener=null;
        }
    }

    public void setEndText(String endText) {
        this.suffixText = endText;
    }

    public void setOnTimeReduceListener(OnTimeReduceListener listener) {
        this.reduceListener = listener;
    }

    public void setPrefixStr(String str) {
        this.prefixText = str;
    }

    public void setShowHour(boolean show) {
        this.showHour = show;
    }

    public void setSingleMin(boolean singleMin) {
        this.singleMin = singleMin;
    }

    /**
     * Expects at least four entries in the order days, hours, minutes, seconds; the text changes
     * only on the next tick.
     */
    public void setTimes(int[] times) {
        this.days = times[0];
        this.hours = times[1];
        this.minutes = times[2];
        this.seconds = times[3];
    }
}
