package com.ralrelio.xiaodupi.controller.main.mine.view.mineGift;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import kotlin.Unit;
import unnamed.DensityUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Page indicator with one small dot per page and a wider selected bar that slides across them as
 * pages scroll.
 */
public final class XdpNavigator extends View implements IPagerNavigator {
    public int count;
    public final int dotSize;
    public final int gap;
    public final LinearInterpolator interpolator;
    public final int normalColor;
    public float offset;
    public final Paint paint;
    public int position;
    public final float radius;
    public final int selectedColor;
    public final int selectedLength;
    /**
     * The 7dp stroke is both the line thickness and the view's exact height, so centerY is the
     * vertical middle.
     */
    public final int strokeWidth = DensityUtils.dpToPx(7);
    public final float centerY = this.strokeWidth / 2.0f;

    public XdpNavigator(Context context) {
        this(context, null, 0, 6, null);
    }

    public XdpNavigator(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    public XdpNavigator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        Intrinsics.checkNotNullParameter(context, "context");
        this.selectedColor = Color.parseColor("#FFB700");
        this.normalColor = Color.parseColor("#33000000");
        this.gap = DensityUtils.dpToPx(8);
        int size = DensityUtils.dpToPx(7);
        this.dotSize = size;
        this.selectedLength = DensityUtils.dpToPx(15);
        // Round caps extend each line by radius at both ends, so a line of length L draws L + 2 *
        // radius wide.
        this.radius = this.strokeWidth / 2.0f;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Unit unit = Unit.INSTANCE;
        this.paint = paint;
        this.interpolator = new LinearInterpolator();
    }

    public final void drawUnselectedDots(Canvas canvas) {
        this.paint.setColor(this.normalColor);
        int measuredWidth = getMeasuredWidth();
        int i = this.gap;
        int i2 = this.count;
        // This centres the row. Its total width is selectedLength + (count - 1) * (dotSize + gap).
        // At 1x density with width 200 and 3 pages: (200 - 16 - (15 + 14)) / 2 = 77.5.
        float startX = ((measuredWidth - (i * (i2 - 1))) - (this.selectedLength + (this.dotSize * (i2 - 1)))) / 2.0f;
        float f = this.dotSize;
        float f2 = 2;
        float f3 = startX + (f / f2);
        int i3 = this.count;
        for (int i4 = 0; i4 < i3; i4++) {
            float f4 = this.centerY;
            // A 2px line with round caps draws as a dot about strokeWidth wide.
            canvas.drawLine(f3, f4, f3 + 2, f4, this.paint);
            // Dot centres are dotSize + gap apart, which is 15px at 1x density.
            f3 += f + this.gap;
        }
    }

    public final void drawSelectedDot(Canvas canvas) {
        this.paint.setColor(this.selectedColor);
        int measuredWidth = getMeasuredWidth();
        int i = this.gap;
        int i2 = this.count;
        float startX = ((measuredWidth - (i * (i2 - 1))) - (this.selectedLength + (this.dotSize * (i2 - 1)))) / 2.0f;
        float f = this.dotSize;
        float f2 = 2;
        // Centre of the dot at the current position, shifted by the scroll offset
        float f3 = (startX + (f / f2)) + (this.position * (this.gap + this.dotSize));
        // The line starts (selectedLength - 2 * radius) / 2 left of the centre, so with caps the
        // bar spans selectedLength centred on the dot. At 1x this is a 8px line starting 4px left.
        float f4 = (f3 - ((this.selectedLength - (this.radius * f2)) / 2.0f)) + this.offset;
        canvas.drawLine(f4, this.centerY, (this.selectedLength + f4) - (this.radius * f2), this.centerY, this.paint);
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn with zero pages.
        if (canvas == null || this.count == 0) {
            return;
        }
        drawUnselectedDots(canvas);
        drawSelectedDot(canvas);
    }

    @Override
    public void onMeasure(int i, int i2) {
        // EXACTLY makes the height always strokeWidth, whatever the
        // parent asks.
        super.onMeasure(i, View.MeasureSpec.makeMeasureSpec(this.strokeWidth, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int current = this.position;
        float newOffset;
        // When scrolling back, the bar sits up to one full step left of the settled dot and
        // returns to 0 as the fraction nears 1.
        if (i < current) {
            if (f > 0) {
                newOffset = -(this.dotSize + this.gap) * (1 - this.interpolator.getInterpolation(f));
            } else {
                newOffset = 0.0f;
            }
        } else if (current == i && current < this.count - 1 && f > 0) {
            newOffset = (this.dotSize + this.gap) * this.interpolator.getInterpolation(f);
        } else {
            newOffset = 0.0f;
        }
        this.offset = newOffset;
        // Position changes only when the offset is 0, so the offset is always relative to the last
        // settled page.
        if (this.offset == 0.0f) {
            this.position = i;
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int i) {
    }

    /**
     * Negative counts throw. Setting the count does not redraw, and notifyDataSetChanged does.
     */
    public final void setCount(int i) {
        if (i >= 0) {
            this.count = i;
            return;
        }
        throw new IllegalArgumentException("count must >= 0!".toString());
    }
}
