/*
 * Counts a number shown as text up to targetValue in fixed increments, driven by messages to a
 * Handler. startRunning stores the step settings and posts the first delayed message.
 * handleMessage shows currentValue, adds the step and re-posts with no delay until the target is
 * reached. It then shows targetValue exactly and calls startRunning, which returns because the
 * count is done.
 */
package com.ralrelio.component.base.widget.textView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 跑动的文本框
 */
public class RunningTextView extends MagicTextView {
    public int currentValue = 0;
    public int targetValue;
    public Handler handler;
    public float interval;
    public int stepCount;
    public DecimalFormat decimalFormat;
    public int frames = 30;
    public ExecutorService executor;

    public RunningTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize();
    }

    public final void initialize() {
        executor = Executors.newFixedThreadPool(2);
        // Handler() binds to the looper of the constructing thread, so the view must be built on a
        // thread with a looper, normally the UI thread, and every setText here runs on that
        // thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                setText(currentValue + "");
                // The step travels in msg.obj, and stepCount must be positive for currentValue to
                // reach targetValue. Counting 0 to 10 by 3 shows 0, 3, 6 and 9; currentValue then
                // becomes 12, which ends the loop and shows 10.
                currentValue += (int) Double.parseDouble(msg.obj.toString());

                if (currentValue < targetValue) {
                    Message message = handler.obtainMessage();
                    message.obj = msg.obj;
                    handler.sendMessage(message);
                } else {
                    setText(targetValue + "");
                    startRunning(interval, stepCount);
                }
            }
        };
    }

    /**
     * Counts the text up from currentValue to targetValue, stepCount at a time, the first step
     * after interval ms. Once targetValue is reached it does nothing, so the handler's closing call
     * ends the run.
     */
    public void startRunning(float interval, int stepCount) {
        this.interval = interval;
        this.stepCount = stepCount;
        if (currentValue >= targetValue) {
            return;
        }
        Message message = handler.obtainMessage();
        message.obj = stepCount;
        handler.sendMessageDelayed(message, (long) interval);
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public int getFrames() {
        return frames;
    }

    public void setFormat(String format) {
        decimalFormat = new DecimalFormat(format);
    }

}
