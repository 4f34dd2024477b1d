/*
 * A text view that counts down in whole seconds and stays disabled while it counts. Attributes set
 * the length in milliseconds and the idle text. startCountdown builds a TickCountdownTimer whose
 * ticks show the seconds left, through the optional callback or with a default suffix.
 * onCountdownEnd restores the idle state and notifies the callback; cancelCountdown restores it
 * silently.
 */
package com.ralrelio.login.activity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import unnamed.CountdownStyleable;

public class CountdownTextView extends AppCompatTextView {
    public String defaultText = "";
    /**
     * Length of the countdown in milliseconds; setTotalTime takes seconds and multiplies them by
     * 1000.
     */
    public int totalTime;
    public Handler handler;
    public CountDownTimer countDownTimer;
    public boolean running;
    public CountdownTextCallback customTextContent;

    public CountdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public CountdownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    public void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // This also drops the delayed end posted by onTick, so a cancelled countdown cannot later
        // reset the text or fire the callback.
        handler.removeCallbacksAndMessages(null);
        setEnabled(true);
        setText(defaultText);
        running = false;
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray styleAttributes = getContext().obtainStyledAttributes(attrs,
                CountdownStyleable.STYLEABLE);
        // Defaults to 6000 ms when the attribute is unset; defaultText is null when its attribute
        // is absent.
        totalTime = styleAttributes.getInteger(CountdownStyleable.TOTAL_TIME, 6000);
        defaultText = styleAttributes.getString(CountdownStyleable.TEXT);
        styleAttributes.recycle();
        handler = new Handler();
        if (!TextUtils.isEmpty(defaultText)) {
            setText(defaultText);
        }

    }


    public class TickCountdownTimer extends CountDownTimer {

        public TickCountdownTimer(long countDownInterval) {
            // Runs one second past totalTime because onTick subtracts one from the rounded
            // seconds: with 6000, the first tick at about 7000 ms shows 6.
            super(totalTime + 1000, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Rounding absorbs tick jitter, e.g. 4996 ms rounds to 5, minus 1 gives 4.
            int secondsLut = (int) (Math.round((millisUntilFinished / 1000.0d)) - 1);
            if (secondsLut == -1) {
                onCountdownEnd();
            } else {
                if (null != customTextContent) {
                    setText(customTextContent.formatText(secondsLut));
                } else {
                    setText(secondsLut + "秒");
                }
            }
            // finish one second after the last visible tick
            if (secondsLut == 1) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onCountdownEnd();
                    }
                }, 1000L);
            }
        }

        @Override
        public void onFinish() {

        }
    }

    public final void onCountdownEnd() {
        setEnabled(true);
        setText(defaultText);
        running = false;
        if (customTextContent != null) {
            customTextContent.onCountdownFinished();
        }
    }

    public void startCountdown() {
        // Cancelling first keeps only one timer ticking; the view stays disabled until an end or a
        // cancel re-enables it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new TickCountdownTimer(1000);
        setEnabled(false);
        countDownTimer.start();
        running = true;
    }

    public void setCustomTextContent(CountdownTextCallback customTextContent) {
        this.customTextContent = customTextContent;
    }

    /**
     * totalTime is read only when the next TickCountdownTimer is built, so a running countdown
     * keeps its length.
     */
    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime * 1000;
    }

    /**
     * formatText gets the seconds left to show; onCountdownFinished runs from onCountdownEnd,
     * never from cancelCountdown.
     */
    public interface CountdownTextCallback {
        String formatText(int remainNum);

        void onCountdownFinished();
    }

}
