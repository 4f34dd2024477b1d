/*
 * A FrameLayout whose measured width is capped at maxWidth. The constructors read the maxWidth
 * attribute and then clamp it to the screen width, so the cap is never wider than the screen.
 * onMeasure lowers the width in the spec but keeps its mode, then lets FrameLayout measure the
 * children as usual.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.keyboard.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrelio.xiaodupi.R;

import unnamed.DeviceUtils;

/**
 * MaxWidthLayout
 * max width for FrameLayout
 */
public class MaxWidthLayout extends FrameLayout {

    public float maxWidth = 0f;

    public MaxWidthLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        clampMaxWidth();
    }

    public MaxWidthLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        clampMaxWidth();
    }

    public final void clampMaxWidth() {
        // Example with a 1080px screen: a missing or 0 attribute gives 1080, 500 stays 500, and
        // 2000 becomes 1080.
        maxWidth = maxWidth <= 0 ? DeviceUtils.getScreenWidth(getContext()) : Math.min(maxWidth, DeviceUtils.getScreenWidth(getContext()));
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxWidthLayout);
        int N = a.getIndexCount();
        for (int i = 0; i < N; i++) {
            int attr = a.getIndex(i);
            if (attr == R.styleable.MaxWidthLayout_maxWidth) {
                // getDimension converts the attribute to pixels, so maxWidth is always in px.
                maxWidth = a.getDimension(attr, 0);
            }
        }
        a.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int calculatedWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        if (widthMode == View.MeasureSpec.EXACTLY && calculatedWidth > maxWidth) {
            calculatedWidth = (int) maxWidth;
        }
        if (widthMode == View.MeasureSpec.UNSPECIFIED && calculatedWidth > maxWidth) {
            calculatedWidth = (int) maxWidth;
        }
        if (widthMode == View.MeasureSpec.AT_MOST && calculatedWidth > maxWidth) {
            calculatedWidth = (int) maxWidth;
        }
        // Example: EXACTLY 1200 with a cap of 1000 becomes EXACTLY 1000, and sizes at or below the
        // cap pass through unchanged.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec(calculatedWidth, widthMode), heightMeasureSpec);
    }
}
