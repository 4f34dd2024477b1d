/*
 * Installs an anti-alias and bitmap-filtering draw filter on the canvas so every child of this
 * layout is drawn with smoothed edges and filtered scaling.
 */
package com.ralrelio.xiaodupi.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AntiAliasRelativeLayout extends RelativeLayout {

    public PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public AntiAliasRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AntiAliasRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Set before super so that all child draws in this pass use the filter.
        canvas.setDrawFilter(drawFilter);
        super.dispatchDraw(canvas);
    }

}
