// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (recyclerview): lays items one after another
// (vertically or horizontally) from an anchor item, fills the visible space, scrolls by moving children and
// laying out the items that come into view, and recycles those that leave it.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Imitates LinearLayoutManager with a simpler one-pass layout, in which children always run in
 * ascending position order from the start edge. Reverse layout and stack-from-end only decide
 * which end anchors the fill and which gaps get closed. Saved state keeps just the first child's
 * position and offset.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;
    public static final int INVALID_OFFSET = Integer.MIN_VALUE;
    private static final int INFINITE = Integer.MAX_VALUE / 4;

    int mOrientation = VERTICAL;
    private boolean mReverseLayout = false;
    private boolean mStackFromEnd = false;
    private boolean mSmoothScrollbarEnabled = true;
    private boolean mRecycleChildrenOnDetach;
    private int mInitialPrefetchItemCount = 2;
    int mPendingScrollPosition = RecyclerView.NO_POSITION;
    int mPendingScrollPositionOffset = INVALID_OFFSET;
    SavedState mPendingSavedState;

    public LinearLayoutManager(Context context) {
        this(context, RecyclerView.VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
        setReverseLayout(reverseLayout);
    }

    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Properties properties = getProperties(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(properties.orientation);
        setReverseLayout(properties.reverseLayout);
        setStackFromEnd(properties.stackFromEnd);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public boolean getRecycleChildrenOnDetach() {
        return mRecycleChildrenOnDetach;
    }

    public void setRecycleChildrenOnDetach(boolean recycleChildrenOnDetach) {
        mRecycleChildrenOnDetach = recycleChildrenOnDetach;
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mRecycleChildrenOnDetach) {
            removeAndRecycleAllViews(recycler);
            recycler.clear();
        }
    }

    /**
     * Always anchors on the first child and saves only its position and offset. The library also
     * records whether the layout was anchored from the end. For reverse or stack-from-end layouts,
     * the library anchors on the child closest to the end and stores its distance from the end
     * edge instead.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        if (mPendingSavedState != null) {
            return new SavedState(mPendingSavedState);
        }
        SavedState state = new SavedState();
        if (getChildCount() > 0) {
            View first = getChildAt(0);
            state.mAnchorPosition = getPosition(first);
            state.mAnchorOffset = decoratedStart(first) - startAfterPadding();
        } else {
            state.mAnchorPosition = RecyclerView.NO_POSITION;
        }
        return state;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            mPendingSavedState = (SavedState) state;
            if (mPendingScrollPosition == RecyclerView.NO_POSITION && mPendingSavedState.mAnchorPosition >= 0) {
                mPendingScrollPosition = mPendingSavedState.mAnchorPosition;
                mPendingScrollPositionOffset = mPendingSavedState.mAnchorOffset;
            }
            requestLayout();
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return mOrientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return mOrientation == VERTICAL;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        if (mStackFromEnd == stackFromEnd) {
            return;
        }
        mStackFromEnd = stackFromEnd;
        requestLayout();
    }

    public boolean getStackFromEnd() {
        return mStackFromEnd;
    }

    public int getOrientation() {
        return mOrientation;
    }

    /**
     * The library's orientation, reverse-layout and stack-from-end setters throw
     * IllegalStateException when called during layout or scroll. This stub's setters skip that
     * check.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        }
        if (orientation != mOrientation) {
            mOrientation = orientation;
            requestLayout();
        }
    }

    public boolean getReverseLayout() {
        return mReverseLayout;
    }

    /**
     * In the library, reverse layout puts position 0 at the end edge and lays later items toward
     * the start. Here it only flips the anchoring end chosen in onLayoutChildren and the direction
     * from computeScrollVectorForPosition. Children still go in ascending position order from the
     * start.
     */
    public void setReverseLayout(boolean reverseLayout) {
        if (reverseLayout == mReverseLayout) {
            return;
        }
        mReverseLayout = reverseLayout;
        requestLayout();
    }

    /**
     * Only the getter reads this count in this stub. The library also uses it to choose how many
     * items to prefetch when this layout is nested inside another scrolling list.
     */
    public void setInitialPrefetchItemCount(int itemCount) {
        mInitialPrefetchItemCount = itemCount;
    }

    public int getInitialPrefetchItemCount() {
        return mInitialPrefetchItemCount;
    }

    /**
     * Stored but never read by the scroll bar computations below, which always estimate pixels
     * from the average laid-out item size. The library switches to position-based offset, extent
     * and range when this flag is false.
     */
    public void setSmoothScrollbarEnabled(boolean enabled) {
        mSmoothScrollbarEnabled = enabled;
    }

    public boolean isSmoothScrollbarEnabled() {
        return mSmoothScrollbarEnabled;
    }

    // ------------------------------------------------------------ geometry along the orientation

    int startAfterPadding() {
        return mOrientation == VERTICAL ? getPaddingTop() : getPaddingLeft();
    }

    int endAfterPadding() {
        if (mOrientation == VERTICAL) {
            return getHeightMode() == View.MeasureSpec.UNSPECIFIED ? INFINITE : getHeight() - getPaddingBottom();
        }
        return getWidthMode() == View.MeasureSpec.UNSPECIFIED ? INFINITE : getWidth() - getPaddingRight();
    }

    int totalSpace() {
        return endAfterPadding() - startAfterPadding();
    }

    int decoratedStart(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedTop(view) - lp.topMargin : getDecoratedLeft(view) - lp.leftMargin;
    }

    int decoratedEnd(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedBottom(view) + lp.bottomMargin : getDecoratedRight(view) + lp.rightMargin;
    }

    int decoratedMeasurement(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
                : getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    int decoratedMeasurementInOther(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return mOrientation == VERTICAL ? getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
                : getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    void offsetChildren(int amount) {
        if (mOrientation == VERTICAL) {
            offsetChildrenVertical(amount);
        } else {
            offsetChildrenHorizontal(amount);
        }
    }

    // places a view whose main-axis extent is [mainStart, mainStart + mainSize) and whose cross-axis start is otherStart
    void placeChild(View view, int mainStart, int otherStart) {
        int main = decoratedMeasurement(view);
        int other = decoratedMeasurementInOther(view);
        if (mOrientation == VERTICAL) {
            layoutDecoratedWithMargins(view, otherStart, mainStart, otherStart + other, mainStart + main);
        } else {
            layoutDecoratedWithMargins(view, mainStart, otherStart, mainStart + main, otherStart + other);
        }
    }

    /**
     * Lays out the row that starts at {@code position} (forward, starting at {@code edge}) or that ends with
     * {@code position} (backward, ending at {@code edge}). Returns {number of items, row size}.
     */
    int[] layoutRow(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int edge, boolean forward) {
        View view = recycler.getViewForPosition(position);
        if (forward) {
            addView(view);
        } else {
            addView(view, 0);
        }
        measureChildWithMargins(view, 0, 0);
        int size = decoratedMeasurement(view);
        int otherStart = mOrientation == VERTICAL ? getPaddingLeft() : getPaddingTop();
        placeChild(view, forward ? edge : edge - size, otherStart);
        return new int[]{1, size};
    }

    void prepareLayout(RecyclerView.State state) {
    }

    private int fillForward(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int edge, int limit) {
        int count = state.getItemCount();
        while (position < count && edge < limit) {
            int[] row = layoutRow(recycler, state, position, edge, true);
            position += row[0];
            edge += row[1];
        }
        return edge;
    }

    private int fillBackward(RecyclerView.Recycler recycler, RecyclerView.State state, int position, int edge, int limit) {
        while (position >= 0 && edge > limit) {
            int[] row = layoutRow(recycler, state, position, edge, false);
            position -= row[0];
            edge -= row[1];
        }
        return edge;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        if (itemCount == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        prepareLayout(state);
        int start = startAfterPadding();
        int end = endAfterPadding();
        boolean stackFromEnd = mStackFromEnd != mReverseLayout;
        int anchorPos = RecyclerView.NO_POSITION;
        int anchorCoord = start;
        boolean fromEnd = false;

        if (mPendingScrollPosition != RecyclerView.NO_POSITION && mPendingScrollPosition < itemCount) {
            anchorPos = mPendingScrollPosition;
            if (mPendingScrollPositionOffset != INVALID_OFFSET) {
                anchorCoord = start + mPendingScrollPositionOffset;
            } else {
                View view = findViewByPosition(anchorPos);
                if (view != null) {
                    if (decoratedStart(view) >= start && decoratedEnd(view) <= end) {
                        anchorCoord = decoratedStart(view);
                    } else if (decoratedStart(view) < start || decoratedMeasurement(view) > totalSpace()) {
                        anchorCoord = start;
                    } else {
                        anchorCoord = end;
                        fromEnd = true;
                    }
                } else if (getChildCount() > 0 && anchorPos > getPosition(getChildAt(0))) {
                    anchorCoord = end;
                    fromEnd = true;
                } else {
                    anchorCoord = start;
                }
            }
        } else if (getChildCount() > 0) {
            if (stackFromEnd) {
                for (int i = getChildCount() - 1; i >= 0; i--) {
                    View child = getChildAt(i);
                    int pos = getPosition(child);
                    if (pos >= 0 && pos < itemCount) {
                        anchorPos = pos;
                        anchorCoord = decoratedEnd(child);
                        fromEnd = true;
                        break;
                    }
                }
            } else {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    int pos = getPosition(child);
                    if (pos >= 0 && pos < itemCount) {
                        anchorPos = pos;
                        anchorCoord = decoratedStart(child);
                        break;
                    }
                }
            }
        }
        if (anchorPos == RecyclerView.NO_POSITION) {
            if (stackFromEnd) {
                anchorPos = itemCount - 1;
                anchorCoord = end;
                fromEnd = true;
            } else {
                anchorPos = 0;
                anchorCoord = start;
            }
        }
        anchorPos = Math.min(anchorPos, itemCount - 1);
        anchorPos = rowStartFor(anchorPos, fromEnd);

        detachAndScrapAttachedViews(recycler);
        if (!fromEnd) {
            fillForward(recycler, state, anchorPos, anchorCoord, end);
            fillBackward(recycler, state, anchorPos - 1, anchorCoord, start);
        } else {
            fillBackward(recycler, state, anchorPos, anchorCoord, start);
            View last = getChildAt(getChildCount() - 1);
            fillForward(recycler, state, getPosition(last) + 1, decoratedEnd(last), end);
        }
        // close gaps left at either end when there is content to pull in
        if (getChildCount() > 0) {
            View last = getChildAt(getChildCount() - 1);
            if (getPosition(last) == itemCount - 1 && decoratedEnd(last) < end && end != INFINITE) {
                scrollInternal(decoratedEnd(last) - end, recycler, state);
            }
            View first = getChildAt(0);
            if (getPosition(first) == 0 && decoratedStart(first) > start && !stackFromEnd) {
                scrollInternal(decoratedStart(first) - start, recycler, state);
            }
        }
    }

    // for grids: the first position of the row holding position (or the position itself for lists)
    int rowStartFor(int position, boolean fromEnd) {
        return position;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        mPendingSavedState = null;
        mPendingScrollPosition = RecyclerView.NO_POSITION;
        mPendingScrollPositionOffset = INVALID_OFFSET;
    }

    int scrollInternal(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        prepareLayout(state);
        int itemCount = state.getItemCount();
        int start = startAfterPadding();
        int end = endAfterPadding();
        int consumed;
        if (delta > 0) {
            View last = getChildAt(getChildCount() - 1);
            int lastEnd = decoratedEnd(last);
            int lastPos = getPosition(last);
            if (lastPos < itemCount - 1 && lastEnd - delta < end) {
                fillForward(recycler, state, lastPos + 1, lastEnd, end + delta);
                last = getChildAt(getChildCount() - 1);
                lastEnd = decoratedEnd(last);
                lastPos = getPosition(last);
            }
            if (lastPos >= itemCount - 1) {
                consumed = Math.min(delta, Math.max(0, lastEnd - end));
            } else {
                consumed = delta;
            }
        } else {
            View first = getChildAt(0);
            int firstStart = decoratedStart(first);
            int firstPos = getPosition(first);
            if (firstPos > 0 && firstStart - delta > start) {
                fillBackward(recycler, state, firstPos - 1, firstStart, start + delta);
                first = getChildAt(0);
                firstStart = decoratedStart(first);
                firstPos = getPosition(first);
            }
            if (firstPos <= 0) {
                consumed = -Math.min(-delta, Math.max(0, start - firstStart));
            } else {
                consumed = delta;
            }
        }
        offsetChildren(-consumed);
        recycleOutOfBounds(recycler, start, end);
        return consumed;
    }

    private void recycleOutOfBounds(RecyclerView.Recycler recycler, int start, int end) {
        if (end == INFINITE) {
            return;
        }
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (getChildCount() > 1 && (decoratedEnd(child) <= start || decoratedStart(child) >= end)) {
                removeAndRecycleView(child, recycler);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == VERTICAL) {
            return 0;
        }
        return scrollInternal(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mOrientation == HORIZONTAL) {
            return 0;
        }
        return scrollInternal(dy, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = INVALID_OFFSET;
        if (mPendingSavedState != null) {
            mPendingSavedState.mAnchorPosition = RecyclerView.NO_POSITION;
        }
        requestLayout();
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        mPendingScrollPosition = position;
        mPendingScrollPositionOffset = offset;
        if (mPendingSavedState != null) {
            mPendingSavedState.mAnchorPosition = RecyclerView.NO_POSITION;
        }
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext());
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        int firstChildPos = getPosition(getChildAt(0));
        int direction = targetPosition < firstChildPos != mReverseLayout ? -1 : 1;
        if (mOrientation == HORIZONTAL) {
            return new PointF(direction, 0);
        }
        return new PointF(0, direction);
    }

    // ------------------------------------------------------------ scroll bar metrics

    private int laidOutArea() {
        return decoratedEnd(getChildAt(getChildCount() - 1)) - decoratedStart(getChildAt(0));
    }

    private int laidOutRange() {
        return Math.abs(getPosition(getChildAt(getChildCount() - 1)) - getPosition(getChildAt(0))) + 1;
    }

    private int computeScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        View first = getChildAt(0);
        int itemsBefore = Math.max(0, getPosition(first));
        float avg = (float) laidOutArea() / laidOutRange();
        return Math.round(itemsBefore * avg + (startAfterPadding() - decoratedStart(first)));
    }

    private int computeScrollExtent(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return Math.min(totalSpace(), laidOutArea());
    }

    private int computeScrollRange(RecyclerView.State state) {
        if (getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return Math.round((float) laidOutArea() / laidOutRange() * state.getItemCount());
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return computeScrollOffset(state);
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return computeScrollExtent(state);
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return computeScrollRange(state);
    }

    // ------------------------------------------------------------ visible positions

    private int findVisible(boolean fromStart, boolean completely) {
        int start = startAfterPadding();
        int end = mOrientation == VERTICAL ? getHeight() - getPaddingBottom() : getWidth() - getPaddingRight();
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            View child = getChildAt(fromStart ? k : count - 1 - k);
            int childStart = mOrientation == VERTICAL ? getDecoratedTop(child) : getDecoratedLeft(child);
            int childEnd = mOrientation == VERTICAL ? getDecoratedBottom(child) : getDecoratedRight(child);
            boolean visible = completely ? (childStart >= start && childEnd <= end) : (childStart < end && childEnd > start);
            if (visible) {
                return getPosition(child);
            }
        }
        return RecyclerView.NO_POSITION;
    }

    public int findFirstVisibleItemPosition() {
        return findVisible(true, false);
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return findVisible(true, true);
    }

    public int findLastVisibleItemPosition() {
        return findVisible(false, false);
    }

    public int findLastCompletelyVisibleItemPosition() {
        return findVisible(false, true);
    }

    @Override
    public View findViewByPosition(int position) {
        return super.findViewByPosition(position);
    }

    public static class SavedState implements Parcelable {
        int mAnchorPosition = RecyclerView.NO_POSITION;
        int mAnchorOffset;

        public SavedState() {
        }

        SavedState(Parcel in) {
            mAnchorPosition = in.readInt();
            mAnchorOffset = in.readInt();
        }

        public SavedState(SavedState other) {
            mAnchorPosition = other.mAnchorPosition;
            mAnchorOffset = other.mAnchorOffset;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mAnchorPosition);
            dest.writeInt(mAnchorOffset);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
