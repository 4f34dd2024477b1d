/*
 * Draws one filled shape: a wavy surface at the water level, made of two quadratic curves, closed
 * along the bottom edge. Both setters write waterLevelRatio and invalidate, so onDraw reads the
 * new level.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * The water of a sign-in progress bar: a wave of one colour filled up to the progress (0 to 100),
 * or to the level ratio set by setWaterLevelRatio (0 to 1), whichever was set last.
 */
public class WaveLoadingViewApi17 extends View {
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private float waterLevelRatio = 0f;

    public WaveLoadingViewApi17(Context context) {
        this(context, null);
    }

    public WaveLoadingViewApi17(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingViewApi17(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setStyle(Paint.Style.FILL);
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setWaterLevelRatio(float ratio) {
        // Clamped: 1.4 becomes 1, and -0.2 becomes 0.
        waterLevelRatio = Math.max(0f, Math.min(1f, ratio));
        invalidate();
    }

    public void setProgressValue(int progress) {
        // 45 becomes 0.45; values above 100 clamp to full.
        setWaterLevelRatio(progress / 100f);
    }

    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // Nothing is drawn before layout or at zero water.
        if (width == 0 || height == 0 || waterLevelRatio <= 0f) {
            return;
        }
        // Y grows downward: height 200 and ratio 0.25 give a level of 150.
        float level = height * (1f - waterLevelRatio);
        // Full water is drawn flat. Otherwise the amplitude is 5% of the height, 10 px at height
        // 200.
        float amplitude = waterLevelRatio >= 1f ? 0f : height * 0.05f;
        wavePath.reset();
        wavePath.moveTo(0, level);
        // The first half rises by half the amplitude at its middle, and the second half dips by
        // the same amount.
        wavePath.quadTo(width / 4f, level - amplitude, width / 2f, level);
        wavePath.quadTo(width * 3 / 4f, level + amplitude, width, level);
        wavePath.lineTo(width, height);
        wavePath.lineTo(0, height);
        wavePath.close();
        canvas.drawPath(wavePath, wavePaint);
    }
}
