/*
 * Horizontal banner layout that rescales every laid-out child after each layout pass and each
 * horizontal scroll. A page shrinks linearly with its distance from the padded centre, down to
 * itemScale once it is a full child width away. findCenterView reports the page nearest that
 * centre, and selectPage records the current position and notifies the listener. Nothing in this
 * class calls selectPage, so the caller decides when a page becomes current.
 */
package com.ralrelio.xiaodupi.view.widget.recyclerbanner;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays banner pages out side by side. The page nearest the centre is the current one; the others
 * shrink towards itemScale the further they are from the centre.
 */
public class BannerLayoutManager extends LinearLayoutManager {
    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);

        void onPageScrolled(int dx, int dy);
    }

    public OnPageChangeListener onPageChangeListener;
    /**
     * 1 means no shrinking; a value below 1 is the scale of a page one child width or more from
     * the centre.
     */
    public float itemScale = 1f;
    public int currentPosition = 0;

    public BannerLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void setItemScale(float itemScale) {
        this.itemScale = itemScale;
        // Relayout makes onLayoutChildren apply the new scale.
        requestLayout();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Scaling runs after super lays out, so newly added children are scaled too.
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        scaleChildren();
        return scrolled;
    }

    public int childCenter(View child) {
        return (getDecoratedLeft(child) + getDecoratedRight(child)) / 2;
    }

    public int centerX() {
        // Middle of the area inside the padding, e.g. width 1080 with padding 60 left and 20 right
        // gives (1080+60-20)/2 = 560.
        return (getWidth() + getPaddingLeft() - getPaddingRight()) / 2;
    }

    /**
     * The laid-out page whose centre is nearest the middle, or null when none is laid out.
     */
    public View findCenterView() {
        View nearest = null;
        int best = Integer.MAX_VALUE;
        int center = centerX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(childCenter(child) - center);
            // A strict comparison means a tie keeps the earlier child.
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        return nearest;
    }

    public void scaleChildren() {
        int center = centerX();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A floor of 1 avoids dividing by zero for a child not yet measured.
            int width = Math.max(1, child.getWidth());
            float fraction = Math.min(1f, Math.abs(childCenter(child) - center) / (float) width);
            // With itemScale 0.8, a 400 px child 200 px off centre gives fraction 0.5 and scale
            // 1-0.2*0.5 = 0.9.
            float scale = 1f - (1f - itemScale) * fraction;
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }

    /**
     * Makes the page the current one and tells the listener when it changed.
     */
    public void selectPage(int position) {
        // Reselecting the same position is a no-op, so the listener hears only real changes.
        if (position == currentPosition) {
            return;
        }
        currentPosition = position;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageSelected(position);
        }
    }
}
