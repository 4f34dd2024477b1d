// Stand-in for androidx.recyclerview.widget.GridLayoutManager (recyclerview): a LinearLayoutManager whose rows
// hold spanCount spans; each item takes getSpanSize spans (SpanSizeLookup) and a row is as tall as its tallest item.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public class GridLayoutManager extends LinearLayoutManager {
    public static final int DEFAULT_SPAN_COUNT = -1;

    int mSpanCount = DEFAULT_SPAN_COUNT;
    SpanSizeLookup mSpanSizeLookup = new DefaultSpanSizeLookup();
    private int[] mSpanIndices = new int[0];

    public GridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        Properties properties = getProperties(context, attrs, defStyleAttr, defStyleRes);
        setSpanCount(properties.spanCount);
    }

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        setSpanCount(spanCount);
    }

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        setSpanCount(spanCount);
    }

    @Override
    public void setStackFromEnd(boolean stackFromEnd) {
        if (stackFromEnd) {
            throw new UnsupportedOperationException("GridLayoutManager does not support stack from end. Consider using reverse layout");
        }
        super.setStackFromEnd(false);
    }

    public int getSpanCount() {
        return mSpanCount;
    }

    public void setSpanCount(int spanCount) {
        if (spanCount == mSpanCount) {
            return;
        }
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mSpanSizeLookup.invalidateSpanIndexCache();
        requestLayout();
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    public SpanSizeLookup getSpanSizeLookup() {
        return mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (mOrientation == HORIZONTAL) {
            return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        }
        return new LayoutParams(lp);
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        mSpanSizeLookup.invalidateSpanIndexCache();
    }

    /**
     * The stub places items using only getSpanSize: an overridden SpanSizeLookup.getSpanIndex and
     * the lookup's caches, both of which the library reads, have no effect here. The stub also
     * cuts a span size above spanCount down to spanCount, where the library throws.
     */
    @Override
    void prepareLayout(RecyclerView.State state) {
        int count = state.getItemCount();
        if (mSpanIndices.length != count) {
            mSpanIndices = new int[count];
        }
        int span = 0;
        for (int i = 0; i < count; i++) {
            int size = Math.min(mSpanCount, Math.max(1, mSpanSizeLookup.getSpanSize(i)));
            if (span + size > mSpanCount) {
                span = 0;
            }
            mSpanIndices[i] = span;
            span += size;
            if (span >= mSpanCount) {
                span = 0;
            }
        }
    }

    private int spanIndexOf(int position) {
        return position < mSpanIndices.length ? mSpanIndices[position] : 0;
    }

    @Override
    int rowStartFor(int position, boolean fromEnd) {
        if (!fromEnd) {
            while (position > 0 && spanIndexOf(position) != 0) {
                position--;
            }
            return position;
        }
        while (position + 1 < mSpanIndices.length && spanIndexOf(position + 1) != 0) {
            position++;
        }
        return position;
    }

    @Override
    int[] layoutRow(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int edge, boolean forward) {
        int count = state.getItemCount();
        int first;
        int last;
        if (forward) {
            first = position;
            last = first;
            while (last + 1 < count && spanIndexOf(last + 1) != 0) {
                last++;
            }
        } else {
            last = position;
            first = rowStartFor(position, false);
        }
        boolean vertical = mOrientation == VERTICAL;
        int otherTotal = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int otherStart = vertical ? getPaddingLeft() : getPaddingTop();
        View[] views = new View[last - first + 1];
        int rowSize = 0;
        for (int p = first; p <= last; p++) {
            View view = recycler.getViewForPosition(p);
            int index = p - first;
            if (forward) {
                addView(view);
            } else {
                addView(view, index);
            }
            views[index] = view;
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            lp.mSpanIndex = spanIndexOf(p);
            lp.mSpanSize = Math.min(mSpanCount, Math.max(1, mSpanSizeLookup.getSpanSize(p)));
            measureInSpan(view, lp, otherTotal, false, 0);
            rowSize = Math.max(rowSize, decoratedMeasurement(view));
        }
        for (View view : views) {
            LayoutParams lp = (LayoutParams) view.getLayoutParams();
            int mainDim = vertical ? lp.height : lp.width;
            if (mainDim == ViewGroup.LayoutParams.MATCH_PARENT && decoratedMeasurement(view) != rowSize) {
                measureInSpan(view, lp, otherTotal, true, rowSize);
            }
            int mainStart = forward ? edge : edge - rowSize;
            placeChild(view, mainStart, otherStart + spanBorder(lp.mSpanIndex, otherTotal));
        }
        return new int[]{last - first + 1, rowSize};
    }

    private int spanBorder(int span, int total) {
        return (int) ((long) span * total / mSpanCount);
    }

    private void measureInSpan(View view, LayoutParams lp, int otherTotal, boolean exactMain, int mainSize) {
        Rect insets = mRecyclerView.getItemDecorInsetsForChild(view);
        boolean vertical = mOrientation == VERTICAL;
        int spanSpace = spanBorder(lp.mSpanIndex + lp.mSpanSize, otherTotal) - spanBorder(lp.mSpanIndex, otherTotal);
        int horizontalInsets = insets.left + insets.right + lp.leftMargin + lp.rightMargin;
        int verticalInsets = insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
        int widthSpec;
        int heightSpec;
        if (vertical) {
            widthSpec = getChildMeasureSpec(spanSpace, View.MeasureSpec.EXACTLY, horizontalInsets, lp.width, false);
            heightSpec = exactMain
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - verticalInsets), View.MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(getHeight(), getHeightMode(), verticalInsets, lp.height, true);
        } else {
            heightSpec = getChildMeasureSpec(spanSpace, View.MeasureSpec.EXACTLY, verticalInsets, lp.height, false);
            widthSpec = exactMain
                    ? View.MeasureSpec.makeMeasureSpec(Math.max(0, mainSize - horizontalInsets), View.MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(getWidth(), getWidthMode(), horizontalInsets, lp.width, true);
        }
        view.measure(widthSpec, heightSpec);
    }

    public abstract static class SpanSizeLookup {
        final SparseIntArray mSpanIndexCache = new SparseIntArray();
        final SparseIntArray mSpanGroupIndexCache = new SparseIntArray();
        private boolean mCacheSpanIndices = false;
        private boolean mCacheSpanGroupIndices = false;

        public abstract int getSpanSize(int position);

        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
            if (!cacheSpanIndices) {
                mSpanIndexCache.clear();
            }
            mCacheSpanIndices = cacheSpanIndices;
        }

        public void setSpanGroupIndexCacheEnabled(boolean cacheSpanGroupIndices) {
            if (!cacheSpanGroupIndices) {
                mSpanGroupIndexCache.clear();
            }
            mCacheSpanGroupIndices = cacheSpanGroupIndices;
        }

        public void invalidateSpanIndexCache() {
            mSpanIndexCache.clear();
        }

        public void invalidateSpanGroupIndexCache() {
            mSpanGroupIndexCache.clear();
        }

        public boolean isSpanIndexCacheEnabled() {
            return mCacheSpanIndices;
        }

        public boolean isSpanGroupIndexCacheEnabled() {
            return mCacheSpanGroupIndices;
        }

        int getCachedSpanIndex(int position, int spanCount) {
            if (!mCacheSpanIndices) {
                return getSpanIndex(position, spanCount);
            }
            int existing = mSpanIndexCache.get(position, -1);
            if (existing != -1) {
                return existing;
            }
            int value = getSpanIndex(position, spanCount);
            mSpanIndexCache.put(position, value);
            return value;
        }

        public int getSpanIndex(int position, int spanCount) {
            int positionSpanSize = getSpanSize(position);
            if (positionSpanSize == spanCount) {
                return 0;
            }
            int span = 0;
            for (int i = 0; i < position; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                } else if (span > spanCount) {
                    span = size;
                }
            }
            if (span + positionSpanSize <= spanCount) {
                return span;
            }
            return 0;
        }

        public int getSpanGroupIndex(int adapterPosition, int spanCount) {
            int span = 0;
            int group = 0;
            int positionSpanSize = getSpanSize(adapterPosition);
            for (int i = 0; i < adapterPosition; i++) {
                int size = getSpanSize(i);
                span += size;
                if (span == spanCount) {
                    span = 0;
                    group++;
                } else if (span > spanCount) {
                    span = size;
                    group++;
                }
            }
            if (span + positionSpanSize > spanCount) {
                group++;
            }
            return group;
        }
    }

    public static final class DefaultSpanSizeLookup extends SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return 1;
        }

        @Override
        public int getSpanIndex(int position, int spanCount) {
            return position % spanCount;
        }
    }

    public static class LayoutParams extends RecyclerView.LayoutParams {
        public static final int INVALID_SPAN_ID = -1;
        int mSpanIndex = INVALID_SPAN_ID;
        int mSpanSize = 0;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }

        public int getSpanIndex() {
            return mSpanIndex;
        }

        public int getSpanSize() {
            return mSpanSize;
        }
    }
}
