/*
 * Draws a page indicator for MagicIndicator: count round grey dots in a centred row, with a longer
 * yellow pill over the current page. onPageScrolled updates position and a pixel offset, and
 * onDraw paints the grey dots first, then the pill shifted by that offset. The count must be set
 * through setCount, which does not redraw, so notifyDataSetChanged is what invalidates the view.
 */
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
     * Field initializers run before the rest of the constructor body, so radius and the paint can
     * use this width there.
     */
    public final int strokeWidth = DensityUtils.dpToPx(7);
    /**
     * Half the stroke width is the vertical middle, because onMeasure forces the height to
     * strokeWidth.
     */
    public final float centerY = this.strokeWidth / 2.0f;

    public XdpNavigator(Context context) {
        this(context, null, 0, 6, null);
    }

    public XdpNavigator(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public XdpNavigator(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.selectedColor = Color.parseColor("#FFB700");
        this.normalColor = Color.parseColor("#33000000");
        this.gap = DensityUtils.dpToPx(8);
        int size = DensityUtils.dpToPx(7);
        this.dotSize = size;
        this.selectedLength = DensityUtils.dpToPx(15);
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
        int gap = this.gap;
        int count = this.count;
        // The row is the pill plus count-1 dots and count-1 gaps, centred horizontally. For
        // example, with width 100, count 3, gap 8, dot 7 and pill 15 px: the row is 16 + 15 + 14 =
        // 45 px, so startX = 27.5.
        float startX = ((measuredWidth - (gap * (count - 1))) - (this.selectedLength + (this.dotSize * (count - 1)))) / 2.0f;
        float dotSize = this.dotSize;
        float two = 2;
        // The first dot's centre is half a dot in from startX. Each dot is a 2 px line with round
        // caps, so it appears as a slightly stretched circle of stroke diameter.
        float dotX = startX + (dotSize / two);
        int dotCount = this.count;
        for (int index = 0; index < dotCount; index++) {
            float centerY = this.centerY;
            canvas.drawLine(dotX, centerY, dotX + 2, centerY, this.paint);
            // Dot centres are one dot plus one gap apart: 15 px in the example, giving 31, 46 and
            // 61.
            dotX += dotSize + this.gap;
        }
    }

    public final void drawSelectedDot(Canvas canvas) {
        this.paint.setColor(this.selectedColor);
        int measuredWidth = getMeasuredWidth();
        int gap = this.gap;
        int count = this.count;
        float startX = ((measuredWidth - (gap * (count - 1))) - (this.selectedLength + (this.dotSize * (count - 1)))) / 2.0f;
        float dotSize = this.dotSize;
        float two = 2;
        // Centre of the dot at the current position, shifted by the scroll offset
        float dotX = (startX + (dotSize / two)) + (this.position * (this.gap + this.dotSize));
        // The line is shortened by one radius at each end so that, with its round caps, the pill
        // is exactly selectedLength wide. In the example the line runs from 42 to 50, and the caps
        // widen it to 38.5 to 53.5, which is 15 px.
        float lineStartX = (dotX - ((this.selectedLength - (this.radius * two)) / 2.0f)) + this.offset;
        canvas.drawLine(lineStartX, this.centerY, (this.selectedLength + lineStartX) - (this.radius * two), this.centerY, this.paint);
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
        // With no pages, or no canvas, nothing is drawn.
        if (canvas == null || this.count == 0) {
            return;
        }
        drawUnselectedDots(canvas);
        drawSelectedDot(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // EXACTLY makes the height always strokeWidth, whatever the
        // parent asks.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(this.strokeWidth, View.MeasureSpec.EXACTLY));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * position is the page left of the scroll. Moving forward, the offset grows from 0 toward one
     * dot step. Moving back, with position below the current page, it goes from minus one step
     * toward 0. For example, a forward positionOffset of 0.4 with a 15 px step gives an offset of
     * 6.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int current = this.position;
        float newOffset;
        if (position < current) {
            if (positionOffset > 0) {
                newOffset = -(this.dotSize + this.gap) * (1 - this.interpolator.getInterpolation(positionOffset));
            } else {
                newOffset = 0.0f;
            }
        } else if (current == position && current < this.count - 1 && positionOffset > 0) {
            newOffset = (this.dotSize + this.gap) * this.interpolator.getInterpolation(positionOffset);
        } else {
            newOffset = 0.0f;
        }
        this.offset = newOffset;
        // The stored position changes only when the offset is exactly zero, that is, once the
        // scroll settles. Until then the pill is drawn from the old position plus the offset.
        if (this.offset == 0.0f) {
            this.position = position;
        }
        invalidate();
    }

    /**
     * Selection is ignored: the pill moves only through onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Negative counts throw. Setting the count does not redraw, and notifyDataSetChanged does.
     */
    public final void setCount(int count) {
        if (count >= 0) {
            this.count = count;
            return;
        }
        throw new IllegalArgumentException("count must >= 0!".toString());
    }
}
