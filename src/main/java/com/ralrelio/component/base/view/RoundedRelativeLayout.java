/*
 * A RelativeLayout that clips its children to a rounded rectangle. The corner radius comes from
 * the cornersRadius attribute in pixels, and the inset comes from cornerMargin in dp. onLayout
 * builds the clip path on the first layout, after a change of bounds, or after either setter, and
 * dispatchDraw clips the canvas to that path before the children draw.
 */
package com.ralrelio.component.base.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralrelio.component.base.R;

import unnamed.DensityUtils;

public class RoundedRelativeLayout extends RelativeLayout {
    public Context context;
    public int cornerMargin;
    public int cornersRadius;
    public DrawFilter drawFilter = new PaintFlagsDrawFilter(0, 3);
    public float measuredHeight;
    public float measuredWidth;
    public Path path;
    /**
     * The setters set this so that the next onLayout rebuilds the path even when the bounds stay
     * the same.
     */
    public boolean needsPathUpdate = true;

    public RoundedRelativeLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RoundedRelativeLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        this.cornerMargin = 0;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.RoundedRelativeLayout);
        // The dimension is resolved to pixels and cut to an int. When the attribute is absent it
        // is 0, which gives square corners.
        this.cornersRadius = (int) obtainStyledAttributes.getDimension(R.styleable.RoundedRelativeLayout_cornersRadius, 0.0f);
        obtainStyledAttributes.recycle();
        initPath();
    }

    public void updatePath() {
        this.measuredWidth = (float) getMeasuredWidth();
        this.measuredHeight = (float) getMeasuredHeight();
        int inset = DensityUtils.dipToPx(this.context, this.cornerMargin);
        this.path.reset();
        // The path is emptied first, since addRoundRect appends to it. It is rebuilt on a layout
        // that changes the bounds and after setCornersRadius or setCornerMargin.
        // Example: a 200x100px view with cornerMargin 5dp at density 2 gets a 10px inset, giving
        // the rect (10, 10, 190, 90).
        this.path.addRoundRect(new RectF((float) inset, (float) inset, this.measuredWidth - ((float) inset), this.measuredHeight - ((float) inset)), (float) this.cornersRadius, (float) this.cornersRadius, Path.Direction.CCW);
    }

    public final void initPath() {
        // Created once. updatePath resets and refills this same object each time.
        this.path = new Path();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Clipping before super.dispatchDraw means each child is drawn only inside the path.
        canvas.clipPath(this.path);
        canvas.setDrawFilter(this.drawFilter);
        super.dispatchDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The clip path is built after the first layout and rebuilt whenever the bounds change
        if (this.needsPathUpdate || changed) {
            updatePath();
            this.needsPathUpdate = false;
        }
    }

    /**
     * radius is in pixels, unlike cornerMargin. requestLayout leads to the onLayout that rebuilds
     * the path.
     */
    public void setCornersRadius(int radius) {
        this.cornersRadius = radius;
        this.needsPathUpdate = true;
        requestLayout();
    }

    /**
     * cornerMargin is in dp, and updatePath converts it to pixels with the current density.
     */
    public void setCornerMargin(int cornerMargin) {
        this.cornerMargin = cornerMargin;
        this.needsPathUpdate = true;
        requestLayout();
    }
}
