/*
 * Scroll container that works with a nested RecyclerView. On vertical nested scrolls it scrolls
 * itself first, then passes what is left to the list. A fling is sent both to itself and to the
 * first RecyclerView found below it. childConsumeAllEvent turns off nested scrolling and all of
 * its own touch handling, so children get the events.
 */
package com.ralrelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

public final class ZZNestedScrollView extends NestedScrollView {
    /**
     * Cached by fling after the first search that finds a list. While it is null, each fling
     * searches again.
     */
    public RecyclerView recyclerView;
    public boolean childConsumeAllEvent;

    public ZZNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(target, dx, dy, consumed, type);
        // Despite its name, this holds whether this view itself can still scroll in the dy
        // direction.
        boolean hasNestedScrollParent = this.canScrollVertically(dy);
        boolean targetIsRecyclerView = target instanceof RecyclerView;
        boolean targetScrollable = target.canScrollVertically(dy);
        if (hasNestedScrollParent && targetIsRecyclerView) {
            // Scrolling down always goes to this view first. Scrolling up goes to it only once the
            // list cannot scroll up any further.
            if (dy < 0 && !targetScrollable || dy > 0) {
                int scrollYBefore = this.getScrollY();
                this.scrollBy(0, dy);
                int scrollYAfter = this.getScrollY();
                int actualScrolledY = scrollYAfter - scrollYBefore;
                // Only the distance actually moved is reported. With dy 30 and only 20 px left,
                // consumed[1] grows by 20 and the list gets the other 10.
                consumed[1] += actualScrolledY;
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Accepts every nested scroll, on any axis or type, unless children are set to take all
        // events.
        return !childConsumeAllEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When children take all events, this view neither intercepts nor handles touches.
        return childConsumeAllEvent ? false : super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent( MotionEvent ev) {
        return childConsumeAllEvent ? false : super.onTouchEvent(ev);
    }

    @Override
    public void fling(int velocityY) {
        super.fling(velocityY);
        if (this.recyclerView == null) {
            // Searched from this view down, and kept once found, so later flings skip the search.
            this.recyclerView = this.findRecyclerView((ViewGroup) this);
        }
        RecyclerView view = this.recyclerView;
        if (view != null) {
            // Horizontal velocity 0, so the list gets only the vertical part.
            view.fling(0, velocityY);
        }
    }

    // depth-first search for the first RecyclerView below the given group
    public final RecyclerView findRecyclerView(ViewGroup targetRoot) {
        // Children go in index order, and each child's subtree is searched fully before the next
        // sibling. Returns null when nothing matches.
        int childCount = targetRoot.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = targetRoot.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = this.findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public final void setChildConsumeAllEvent(boolean enabled) {
        this.childConsumeAllEvent = enabled;
    }
}
