/*
 * Clips everything its children draw to a rounded rectangle. The corner radius comes from a styled
 * attribute in pixels, and the inset from setInset in dp. onLayout turns them into a Path sized to
 * the measured width and height, and dispatchDraw applies that path as the canvas clip before the
 * children draw. The setters only store values, so the shape follows them once the path is
 * rebuilt.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralrelio.xiaodupi.R;

import unnamed.DensityUtils;

public class XdpRoundedRelativeLayout extends RelativeLayout {
    public boolean needsClipPath = true;
    public Path clipPath;
    public float measuredWidth;
    public Context context;
    public int cornerRadius;
    public int inset = 0;
    public float measuredHeight;

    public void updateClipPath() {
        this.measuredWidth = (float) getMeasuredWidth();
        this.measuredHeight = (float) getMeasuredHeight();
        // The inset is converted from dp on every rebuild: 4dp at density 2 gives 8px, so a
        // 200x100 view clips to the rect from (8,8) to (192,92).
        float inset2 = (float) DensityUtils.dpToPx(this.context, this.inset);
        // Reset first so each rebuild replaces the old rectangle instead of adding a second one.
        this.clipPath.reset();
        this.clipPath.addRoundRect(new RectF(inset2, inset2, this.measuredWidth - inset2, this.measuredHeight - inset2), (float) this.cornerRadius, (float) this.cornerRadius, Path.Direction.CCW);
    }

    public XdpRoundedRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XdpRoundedRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XdpRoundedRelativeLayout);
        // getDimension returns pixels, and the cast to int drops any fraction.
        this.cornerRadius = (int) a.getDimension(R.styleable.XdpRoundedRelativeLayout_cornerRadius, 0.0f);
        a.recycle();
        initPath();
    }

    public final void initPath() {
        this.clipPath = new Path();
    }

    public void dispatchDraw(Canvas canvas) {
        // The clip comes before super.dispatchDraw so every child is drawn inside the rounded
        // shape.
        canvas.clipPath(this.clipPath);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
        super.dispatchDraw(canvas);
    }

    // The clip path is built on the first layout and rebuilt whenever the layout changes.
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.needsClipPath || changed) {
            updateClipPath();
            this.needsClipPath = false;
        }
    }

    public void setInset(int inset) {
        // Changes the clip when it is next built on layout.
        this.inset = inset;
    }

    public void setCornersRadius(int radius) {
        // Like setInset, this takes effect when the path is next built on layout.
        this.cornerRadius = radius;
    }
}
