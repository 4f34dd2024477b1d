package com.ralrelio.xiaodupi.controller.main.photo.photoBehavior.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import unnamed.ViewOffsetHelper;

/**
 * Behavior that applies pending offsets to its view after it has been laid out.
 */
public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public ViewOffsetHelper offsetHelper;

    public int pendingTopOffset = 0;
    public int pendingLeftOffset = 0;

    public ViewOffsetBehavior() {
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * By default the parent places the child. Subclasses override this to position it themselves.
     */
    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // First let the parent lay it out
        layoutChild(parent, child, layoutDirection);

        // Apply any pending offsets to the child
        if (offsetHelper == null) {
            // The helper is created on the first layout and then reused.
            offsetHelper = new ViewOffsetHelper(child);
        }
        // This runs after layoutChild and before the pending offsets, so the offsets apply to the
        // fresh layout.
        offsetHelper.onViewLayout();

        // Each pending offset is applied once and then cleared. A pending value of 0 means nothing
        // to apply.
        if (pendingTopOffset != 0) {
            offsetHelper.setTopAndBottomOffset(pendingTopOffset);
            pendingTopOffset = 0;
        }
        if (pendingLeftOffset != 0) {
            offsetHelper.setLeftAndRightOffset(pendingLeftOffset);
            pendingLeftOffset = 0;
        }
        // true tells CoordinatorLayout the child has already been laid out.
        return true;
    }

}
