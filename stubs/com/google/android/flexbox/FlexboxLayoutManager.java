// Stand-in for Google's flexbox-layout com.google.android.flexbox.FlexboxLayoutManager: a
// RecyclerView layout manager that places the items in lines like CSS flexbox. Rows (direction
// 0/1) wrap to a new line when the next item does not fit (unless flexWrap is NOWRAP), are spaced
// by justifyContent and aligned (or stretched) in their line by alignItems; columns (2/3) stack
// the items top to bottom. The list scrolls vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    // FlexDirection
    private static final int ROW = 0;
    private static final int ROW_REVERSE = 1;
    // FlexWrap
    private static final int NOWRAP = 0;
    // JustifyContent
    private static final int FLEX_END = 1;
    private static final int CENTER = 2;
    private static final int SPACE_BETWEEN = 3;
    private static final int SPACE_AROUND = 4;
    private static final int SPACE_EVENLY = 5;
    // AlignItems
    private static final int ALIGN_FLEX_END = 1;
    private static final int ALIGN_CENTER = 2;
    private static final int ALIGN_STRETCH = 4;

    private int mFlexDirection;
    private int mFlexWrap;
    private int mJustifyContent;
    private int mAlignItems;
    private int mScrollOffset;
    private int mContentHeight;

    public FlexboxLayoutManager(Context context) {
        this(context, ROW, 1);
    }

    public FlexboxLayoutManager(Context context, int flexDirection) {
        this(context, flexDirection, 1);
    }

    public FlexboxLayoutManager(Context context, int flexDirection, int flexWrap) {
        setFlexDirection(flexDirection);
        setFlexWrap(flexWrap);
        setAlignItems(ALIGN_STRETCH);
    }

    public int getFlexDirection() {
        return mFlexDirection;
    }

    public void setFlexDirection(int flexDirection) {
        if (mFlexDirection != flexDirection) {
            mFlexDirection = flexDirection;
            requestLayout();
        }
    }

    public int getFlexWrap() {
        return mFlexWrap;
    }

    /**
     * Any non-zero value is taken as wrapping. The library's FlexboxLayoutManager throws
     * UnsupportedOperationException for WRAP_REVERSE, which it does not support.
     */
    public void setFlexWrap(int flexWrap) {
        if (mFlexWrap != flexWrap) {
            mFlexWrap = flexWrap;
            requestLayout();
        }
    }

    public int getJustifyContent() {
        return mJustifyContent;
    }

    public void setJustifyContent(int justifyContent) {
        if (mJustifyContent != justifyContent) {
            mJustifyContent = justifyContent;
            requestLayout();
        }
    }

    public int getAlignItems() {
        return mAlignItems;
    }

    public void setAlignItems(int alignItems) {
        if (mAlignItems != alignItems) {
            mAlignItems = alignItems;
            requestLayout();
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    private static int marginH(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return lp.leftMargin + lp.rightMargin;
    }

    private static int marginV(View child) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
        return lp.topMargin + lp.bottomMargin;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        int left = getPaddingLeft();
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        boolean row = mFlexDirection == ROW || mFlexDirection == ROW_REVERSE;

        // Measure every item and break them into lines.
        List<List<View>> lines = new ArrayList<>();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        // Each pass binds and places every item in the adapter. The library lays out only the
        // items that fit the viewport and recycles the rest.
        for (int i = 0; i < count; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + marginH(child);
            // For the column directions this puts each item on its own line, and justifyContent
            // then spaces it across the width. In the library, columns run down the main axis and
            // wrap into further columns.
            boolean newLine = !row || (mFlexWrap != NOWRAP && !line.isEmpty() && lineWidth + w > availableWidth);
            if (newLine && !line.isEmpty()) {
                lines.add(line);
                line = new ArrayList<>();
                lineWidth = 0;
            }
            line.add(child);
            lineWidth += w;
        }
        if (!line.isEmpty()) {
            lines.add(line);
        }

        int y = top;
        for (List<View> items : lines) {
            int lineHeight = 0;
            int used = 0;
            for (View child : items) {
                lineHeight = Math.max(lineHeight, getDecoratedMeasuredHeight(child) + marginV(child));
                used += getDecoratedMeasuredWidth(child) + marginH(child);
            }
            int free = Math.max(0, availableWidth - used);
            int n = items.size();
            float start = 0;
            float gap = 0;
            switch (mJustifyContent) {
                case FLEX_END:
                    start = free;
                    break;
                case CENTER:
                    start = free / 2f;
                    break;
                case SPACE_BETWEEN:
                    gap = n > 1 ? free / (float) (n - 1) : 0;
                    break;
                case SPACE_AROUND:
                    gap = free / (float) n;
                    start = gap / 2;
                    break;
                case SPACE_EVENLY:
                    gap = free / (float) (n + 1);
                    start = gap;
                    break;
                default:
                    break;
            }
            boolean reverse = mFlexDirection == ROW_REVERSE;
            float x = reverse ? left + availableWidth - start : left + start;
            for (View child : items) {
                int decorW = getDecoratedMeasuredWidth(child) + marginH(child);
                int decorH = getDecoratedMeasuredHeight(child) + marginV(child);
                if (row && mAlignItems == ALIGN_STRETCH && decorH < lineHeight) {
                    int insets = getDecoratedMeasuredHeight(child) - child.getMeasuredHeight();
                    int height = lineHeight - marginV(child) - insets;
                    child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                    decorH = lineHeight;
                }
                int childTop = y;
                if (mAlignItems == ALIGN_FLEX_END) {
                    childTop = y + lineHeight - decorH;
                } else if (mAlignItems == ALIGN_CENTER) {
                    childTop = y + (lineHeight - decorH) / 2;
                }
                int childLeft = reverse ? (int) (x - decorW) : (int) x;
                layoutDecoratedWithMargins(child, childLeft, childTop - mScrollOffset,
                        childLeft + decorW, childTop - mScrollOffset + decorH);
                x = reverse ? x - decorW - gap : x + decorW + gap;
            }
            y += lineHeight;
        }
        mContentHeight = y - top + getPaddingBottom();
        int maxOffset = Math.max(0, mContentHeight + top - getHeight());
        if (mScrollOffset > maxOffset) {
            offsetChildrenVertical(mScrollOffset - maxOffset);
            mScrollOffset = maxOffset;
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, mContentHeight + getPaddingTop() - getHeight());
        int target = Math.max(0, Math.min(maxOffset, mScrollOffset + dy));
        int consumed = target - mScrollOffset;
        if (consumed != 0) {
            offsetChildrenVertical(-consumed);
            mScrollOffset = target;
        }
        return consumed;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return mScrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return mContentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
