/*
 * Draws a progress ring as an open arc that starts at the top and sweeps clockwise by progress/max
 * of a full circle. Colour, stroke width, max and progress are read from XML attributes once in
 * the constructor, which also sets up the paint. After that, setProgress stores new values and
 * asks for a redraw, and onDraw recomputes the arc's bounds and sweep from the measured size.
 */
package com.ralrelio.xiaodupi.controller.main.school.sign;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;
import kotlin.jvm.internal.Intrinsics;

public final class CircleProgress extends View {

    /**
     * These defaults match the fallbacks in initAttrs, which overwrites them during construction.
     */
    public float strokeWidth = ((float) DensityUtils.dpToPx(4));
    public int progressColor = Color.parseColor("#FFFEEF8B");
    public int maxProgress = 10;
    public int progress = 1;
    public Paint paint = new Paint();
    public RectF rectF = new RectF();

    public CircleProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Must run before the first draw: it is the only place the paint gets its round caps, stroke
     * style, colour and width. The TypedArray is recycled once read.
     */
    public final void initAttrs(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CircleProgress);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.obtainStyledAttr\u2026styleable.CircleProgress)");
        this.progressColor = obtainStyledAttributes.getColor(R.styleable.CircleProgress_progressColor, Color.parseColor("#FFFEEF8B"));
        this.strokeWidth = obtainStyledAttributes.getDimension(R.styleable.CircleProgress_strokeWidth, (float) DensityUtils.dpToPx(4));
        this.maxProgress = obtainStyledAttributes.getInt(R.styleable.CircleProgress_maxProgress, 10);
        this.progress = obtainStyledAttributes.getInt(R.styleable.CircleProgress_progress, 1);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(this.progressColor);
        this.paint.setStrokeWidth(this.strokeWidth);
        obtainStyledAttributes.recycle();
    }

    /**
     * Values are stored as given with no range check. For example, progress 3 with max 10 gives a
     * 108-degree arc on the next draw.
     */
    public final void setProgress(int progress, int max) {
        this.maxProgress = max;
        this.progress = progress;
        invalidate();
    }

    public CircleProgress(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttrs(attributeSet);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using the smaller side keeps the arc circular in a view that is not square; the circle
        // is anchored at the top-left.
        int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
        float halfStroke = this.strokeWidth / ((float) 2);
        // Insetting by half the stroke keeps the stroke inside the view. With a 100px side and an
        // 8px stroke, the rect runs from 4 to 96.
        this.rectF.set(halfStroke, halfStroke, ((float) min) - halfStroke, ((float) min) - halfStroke);
        // Float division, so partial progress is kept; the defaults 1 and 10 give 36 degrees.
        float sweepAngle = (((float) this.progress) / ((float) this.maxProgress)) * ((float) 360);
        if (canvas != null) {
            // Start angle -90 is the top of the circle, and a positive sweep runs clockwise on an
            // Android canvas. useCenter is false, so the result is an open arc rather than a
            // wedge.
            canvas.drawArc(this.rectF, -90.0f, sweepAngle, false, this.paint);
        }
    }
}
