/*
 * Draws a row of rounded vertical bars whose heights bob up and down while the wave is running.
 * startWave submits this view as a Runnable to a shared executor, and that loop calls
 * postInvalidate about every 16 ms. Each onDraw paints the bars and then moves every height by
 * 0.1. running is the on/off switch read across threads; loopActive, guarded by the object lock,
 * keeps a second loop from being submitted, and keepLooping clears it as the loop exits so a later
 * startWave can launch a new one.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view.recording;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ExecutorManager;

public class LineWaveVoiceView extends View implements Runnable {
    /**
     * Heights are in units of lineWidth; barDirections holds 0 for a shrinking bar and 1 for a
     * growing one.
     */
    public float barHeights[];
    public float barDirections[];
    public volatile boolean running = false;
    private boolean loopActive = false;
    public RectF barRect;

    public Paint paint;

    public int waveColor = Color.parseColor("#dcfcfe");
    public float lineWidth = 9;

    public float minHeight = 2f;

    public float maxHeight = 7f;

    public int lineCount = 11;

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeights = new float[lineCount];
        barDirections = new float[lineCount];
        barRect = new RectF();
        paint = new Paint();
        initBarHeights();
    }

    public final synchronized void updateBarHeights() {
        for (int i = 0; i < barHeights.length; i++) {
            // A bar turns only after passing a bound, so heights overshoot by one step: a growing
            // bar at 7.0 becomes 7.1, then reverses and falls.
            if (barHeights[i] > maxHeight) {
                barDirections[i] = 0;
            } else if (barHeights[i] < minHeight) {
                barDirections[i] = 1;
            }

            if (barDirections[i] == 0) {
                barHeights[i] -= 0.1f;
            } else if (barDirections[i] == 1) {
                barHeights[i] += 0.1f;
            }
        }
    }

    public final void initBarHeights() {
        for (int i = 0; i < lineCount; i++) {
            // Gives each bar a whole-number starting height: with minHeight 2 and maxHeight 7 this
            // is 2 plus a value from 0 to 5, so 2 to 7.
            barHeights[i] = minHeight + (int) (Math.random() * (maxHeight - minHeight + 1));
            barDirections[i] = Math.random() > 0.5 ? 0 : 1;
        }
    }

    public void hideWave() {
        stopWave();
        setVisibility(INVISIBLE);
    }

    public void showWave() {
        startWave();
        setVisibility(VISIBLE);
    }

    public final synchronized void startWave() {
        running = true;
        if (!loopActive) {
            loopActive = true;
            ExecutorManager.getInstance().getExecutor().execute(this);
        }
    }

    public final synchronized void stopWave() {
        running = false;
        // Requests one more frame so the bars are redrawn after the loop stops posting.
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(waveColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(lineWidth);
        paint.setAntiAlias(true); // 设置画笔的锯齿效果

        for (int i = 0; i < lineCount; i++) {
            // Centres the row horizontally with bars 2*lineWidth apart: with 11 bars of width 9
            // the offset is 94.5, so the first bar starts at width/2 - 94.5 and the last ends at
            // width/2 + 94.5.
            barRect.left = getWidth() / 2 + i * 2 * lineWidth - ((lineCount - 1.0f) * 2 / 2 * lineWidth + (0.5f * lineWidth));
            barRect.top = getHeight() / 2 - barHeights[i] * lineWidth / 2;
            barRect.right = barRect.left + lineWidth;
            barRect.bottom = barRect.top + barHeights[i] * lineWidth;
            canvas.drawRoundRect(barRect, 6, 6, paint);
        }
        // Heights advance once per drawn frame, so any redraw, not only one requested by the loop,
        // moves the animation.
        updateBarHeights();
    }

    @Override
    public void run() {
        while (keepLooping()) {
            postInvalidate();
            try {
                Thread.sleep(16);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private synchronized boolean keepLooping() {
        if (!running) {
            loopActive = false;
        }
        return running;
    }
}
