/*
 * Positions a CoordinatorLayout child directly below a header view that the subclass picks from
 * the child's dependencies, and sizes the child to fill the parent's height. onMeasureChild
 * measures a MATCH_PARENT or WRAP_CONTENT child against the parent height, adjusted by
 * getHeaderHeight. layoutChild, which ViewOffsetBehavior.onLayoutChild calls before applying
 * pending offsets, places the child in the area under the header's bottom edge and shifts it up by
 * computeOverlapOffset. Subclasses supply findHeaderView and may override getOverlapRatio and
 * getHeaderHeight. The gap left between the header and the child by the last layout is kept in
 * overlayTop.
 */
package com.ralrelio.xiaodupi.controller.main.photo.photoBehavior.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import java.util.List;

import androidx.core.math.MathUtils;

/**
 * Behavior that lays a view out below its header view.
 */
public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

    /**
     * Scratch rectangles refilled on every layout pass: childBounds holds the space below the
     * header, and resolvedBounds holds the child's rectangle after gravity is applied.
     */
    public final Rect childBounds = new Rect();
    public final Rect resolvedBounds = new Rect();

    /**
     * Distance from the header's bottom to the child's laid-out top, before the overlap shift.
     * With TOP gravity this equals the child's top margin, and it is reset to 0 when no header is
     * found.
     */
    public int overlayTop = 0;

    /**
     * Upper bound, in pixels, on how far the child is pulled up over the header; while it is 0, no
     * overlap is applied.
     */
    public int maxHeaderOffset;

    public HeaderScrollingViewBehavior() {
        super();
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        final List<View> dependencies = parent.getDependencies(child);
        final View header = findHeaderView(dependencies);
        if (header != null) {
            final CoordinatorLayout.LayoutParams lp =
                    (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect availableBounds = childBounds;
            // The area starts at the header's bottom plus the top margin, and its bottom edge is
            // pushed down by the same header bottom, so the area keeps the parent's full inner
            // height below the header.
            availableBounds.set(
                    parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final Rect out = resolvedBounds;
            GravityCompat.apply(
                    resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(),
                    availableBounds, out, layoutDirection);

            // Both edges move up by the same amount, so the child keeps its measured height while
            // it overlaps the header.
            final int overlap = computeOverlapOffset(header);
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);

            overlayTop = out.top - header.getBottom();
        } else {
            // If we don't have the header, lay the child out normally
            super.layoutChild(parent, child, layoutDirection);
            overlayTop = 0;
        }
    }

    public abstract View findHeaderView(List<View> views);

    /**
     * Scales maxHeaderOffset by the overlap ratio and clamps the result to 0..maxHeaderOffset.
     * With 40 and a ratio of 0.5 the result is 20; a ratio of 1.5 gives 60, clamped to 40; the
     * default ratio of 1 gives the full 40.
     */
    public final int computeOverlapOffset(View header) {
        return maxHeaderOffset != 0
                ? MathUtils.clamp(
                Math.round(getOverlapRatio(header) * maxHeaderOffset), 0, maxHeaderOffset)
                : 0;
    }

    public float getOverlapRatio(View child) {
        return 1f;
    }

    public int getHeaderHeight(View child) {
        return child.getMeasuredHeight();
    }

    /**
     * Unset gravity falls back to START | TOP, so the child sits at the top of the area below the
     * header.
     */
    public static int resolveGravity(int gravity) {
        return gravity == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : gravity;
    }

    @Override
    public boolean onMeasureChild(
            CoordinatorLayout parent,
            View child,
            int parentWidthMeasureSpec,
            int widthUsed,
            int parentHeightMeasureSpec,
            int heightUsed) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        // Fixed heights are left to CoordinatorLayout's default measuring by returning false.
        if (lp.height != CoordinatorLayout.LayoutParams.MATCH_PARENT
                && lp.height != CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            return false;
        }

        final View header = findHeaderView(parent.getDependencies(child));
        if (header != null) {
            // A child that does not fit system windows under a header that does is switched to fit
            // them, and measuring stops for this pass so the next layout applies the insets.
            if (ViewCompat.getFitsSystemWindows(header) && !ViewCompat.getFitsSystemWindows(child)) {
                ViewCompat.setFitsSystemWindows(child, true);

                if (ViewCompat.getFitsSystemWindows(child)) {
                    // Request another layout pass so the child picks up the window insets.
                    child.requestLayout();
                    return true;
                }
            }

            int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
            if (availableHeight == 0) {
                // If the measure spec doesn't specify a size, use the current height
                availableHeight = parent.getHeight();
            }

            // With the default getHeaderHeight this equals the available height. If a subclass
            // reports 120 for a header measured at 200 in a 1000 px parent, the child gets 920.
            final int height =
                    availableHeight - header.getMeasuredHeight() + getHeaderHeight(header);

            final int heightMeasureSpec;
            if (lp.height == CoordinatorLayout.LayoutParams.MATCH_PARENT) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else {
                // WRAP_CONTENT
                // Cap the height at the available space.
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
            }

            // Measure the child with the adjusted height spec
            parent.onMeasureChild(
                    child, parentWidthMeasureSpec, widthUsed, heightMeasureSpec, heightUsed);
            return true;
        }
        return false;
    }
}
