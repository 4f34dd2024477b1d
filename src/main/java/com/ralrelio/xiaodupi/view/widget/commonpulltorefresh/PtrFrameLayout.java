/*
 * Follows one status per frame: INIT at rest, PREPARE once the content has moved, LOADING after a
 * release past the threshold, and COMPLETE after refreshComplete until the offset is back at 0.
 * The offset lives in the indicator. Touches in dispatchTouchEvent and the settle animator change
 * it only through movePos, which notifies the UI handlers and requests a layout. onLayout then
 * places the content at that offset, with the header just above it. The touch is taken in
 * dispatchTouchEvent rather than by interception, so the children are sent a cancel when the frame
 * takes over.
 */
package com.ralrelio.xiaodupi.view.widget.commonpulltorefresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import unnamed.PtrHandlerChain;
import unnamed.PtrPositionIndicator;
import unnamed.PtrUIEventHandler;
import unnamed.RefreshHandler;

/**
 * Pull to refresh and load more around one content view. Pulling the content down (when it is
 * at its top and the refresh handler allows it) shows the header above it; released past the
 * header's height it refreshes until refreshComplete, otherwise it springs back. A list content
 * that scrolls to its last item asks the load-more handler for more, while load-more is enabled,
 * until loadMoreComplete.
 */
public class PtrFrameLayout extends ViewGroup {
    public static final byte PTR_STATUS_INIT = 1;
    public static final byte PTR_STATUS_PREPARE = 2;
    public static final byte PTR_STATUS_LOADING = 3;
    public static final byte PTR_STATUS_COMPLETE = 4;
    /**
     * The content moves this many times less than the finger.
     */
    public static final float RESISTANCE = 1.7f;

    /**
     * The handler must end each load with loadMoreComplete; until then loadingMore stays true and
     * no further load is asked for.
     */
    public interface LoadMoreHandler {
        void loadMore();
    }

    public View headerView;
    public View contentView;
    public final PtrHandlerChain uiHandlers = PtrHandlerChain.create();
    /**
     * Holds the content's current offset in px, and the refresh threshold that onMeasure sets from
     * the header's height.
     */
    public final PtrPositionIndicator indicator = new PtrPositionIndicator();
    public RefreshHandler ptrHandler;
    public LoadMoreHandler loadMoreHandler;
    public boolean loadMoreEnable;
    /**
     * Set before loadMore is called, so the scroll callbacks that keep firing at the list end do
     * not ask again.
     */
    public boolean loadingMore;
    public byte status = PTR_STATUS_INIT;
    /**
     * downY is where the gesture began, for the slop check; lastY is the previous event, for the
     * per-move delta.
     */
    public float downY, lastY;
    /**
     * True once this frame has taken the current gesture from its children.
     */
    public boolean pulling;
    public final int touchSlop;
    /**
     * Only one settle runs at a time; starting a new one cancels the old.
     */
    public ValueAnimator settleAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHeaderView(View header) {
        // The old header is removed only when a different view replaces it.
        if (headerView != null && headerView != header) {
            removeView(headerView);
        }
        headerView = header;
        // A header that has no parent is added as the frame's child at full width and its own
        // height.
        if (header.getParent() == null) {
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public View getHeaderView() {
        return headerView;
    }

    public View getContentView() {
        return contentView;
    }

    public void addPtrUIHandler(PtrUIEventHandler handler) {
        PtrHandlerChain.append(uiHandlers, handler);
    }

    public void setPtrHandler(RefreshHandler handler) {
        this.ptrHandler = handler;
    }

    public void setLoadMoreHandler(LoadMoreHandler handler) {
        this.loadMoreHandler = handler;
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnable = enable;
    }

    /**
     * Ends a load-more; hasMore false stops further load-more until it is enabled again.
     */
    public void loadMoreComplete(boolean hasMore) {
        loadingMore = false;
        // hasMore true keeps load-more on, so the next time the list reaches its end it asks
        // again.
        loadMoreEnable = hasMore;
    }

    public boolean isRefreshing() {
        return status == PTR_STATUS_LOADING;
    }

    /**
     * Ends a refresh: the header tells its handlers and the content springs back.
     */
    public void refreshComplete() {
        // A call made outside a refresh, including a second call, does nothing.
        if (status != PTR_STATUS_LOADING) {
            return;
        }
        // COMPLETE blocks canPull and keeps a new touch from cancelling the spring back. movePos
        // turns it into INIT when the offset reaches 0.
        status = PTR_STATUS_COMPLETE;
        uiHandlers.onRefreshComplete(this);
        settleTo(0);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The first child that is not the header becomes the content. setHeaderView sets
        // headerView before adding, so the header is never taken as content.
        if (child != headerView && contentView == null) {
            contentView = child;
            // Only list and grid content gets load-more, and this listener replaces any scroll
            // listener the list had.
            if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(new AbsListView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(AbsListView view, int scrollState) {
                    }

                    @Override
                    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                        // For example, with the first visible item at 15, 5 visible and 20 in
                        // total, 15 + 5 >= 20 triggers. An empty list never triggers.
                        if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                            tryLoadMore();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        if (child == contentView) {
            // The next non-header child added then becomes the content.
            contentView = null;
        }
    }

    public void tryLoadMore() {
        // Load-more waits while a refresh is running.
        if (loadMoreEnable && !loadingMore && loadMoreHandler != null && status != PTR_STATUS_LOADING) {
            loadingMore = true;
            loadMoreHandler.loadMore();
        }
    }

    public int headerHeight() {
        // This is the measured height, so it is 0 before the first measure and no refresh can
        // start then.
        return headerView == null ? 0 : headerView.getMeasuredHeight();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            // The header is left out of the height, so the frame is as tall as its content and the
            // header sits above it.
            if (child != headerView) {
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        // The refresh threshold follows the header's height and is recomputed on every measure.
        indicator.offsetToRefresh = headerHeight();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // movePos calls requestLayout, so this runs again at each new offset.
        int offset = indicator.getCurrentPosY();
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // With a header 120 px tall, an offset of 50 and no padding, the header's top is -70
            // and the content's top is 50. At an offset of 120 the header is fully shown from 0.
            int top = child == headerView ? paddingTop + offset - child.getMeasuredHeight() : paddingTop + offset;
            child.layout(paddingLeft, top, paddingLeft + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    public boolean canPull() {
        // A pull is refused without a handler, and during or just after a refresh.
        if (ptrHandler == null || status == PTR_STATUS_LOADING || status == PTR_STATUS_COMPLETE) {
            return false;
        }
        // Content that can still scroll up gets the gesture first; the pull starts only at its
        // top.
        if (contentView != null && contentView.canScrollVertically(-1)) {
            return false;
        }
        return ptrHandler.checkCanDoRefresh(this, contentView, headerView);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unowned by the frame.
                downY = lastY = ev.getY();
                pulling = false;
                // A touch stops a running settle so the finger can catch the content mid-way,
                // except for the spring back after a refresh.
                if (settleAnimator != null && status != PTR_STATUS_COMPLETE) {
                    settleAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                // The pull starts only after the finger is more than the touch slop below its
                // start. canPull is checked again on every move until it passes.
                if (!pulling && y - downY > touchSlop && canPull()) {
                    pulling = true;
                    // The children stop following the gesture once the frame takes it.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    // The children receive a cancel and drop the gesture; later moves no longer
                    // reach them.
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                if (pulling) {
                    // With the resistance of 1.7, a 17 px move shifts the content 10 px. The int
                    // cast drops moves under 1.7 px, and upward moves stop at 0.
                    movePos(Math.max(0, indicator.getCurrentPosY() + (int) (dy / RESISTANCE)), true);
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release ends the frame's gesture; the children already had their cancel, so
                // the event is consumed here.
                if (pulling) {
                    pulling = false;
                    onRelease();
                    return true;
                }
                break;
            default:
                break;
        }
        // Events of a gesture the frame has not taken go to the children unchanged.
        return super.dispatchTouchEvent(ev);
    }

    public void onRelease() {
        // A header that has not been measured (height 0) never starts a refresh.
        if (headerHeight() > 0 && indicator.isOverOffsetToRefresh()) {
            status = PTR_STATUS_LOADING;
            // While refreshing, the content rests at the header's height so the whole header stays
            // visible.
            settleTo(headerHeight());
            uiHandlers.onRefreshBegin(this);
            if (ptrHandler != null) {
                ptrHandler.onRefreshBegin(this);
            }
        } else {
            settleTo(0);
        }
    }

    public void movePos(int posY, boolean isUnderTouch) {
        // An unchanged offset sends no callbacks and requests no layout.
        if (posY == indicator.getCurrentPosY()) {
            return;
        }
        indicator.setCurrentPos(posY);
        // The first move away from rest moves the status to PREPARE, and the header then shows its
        // last update time.
        if (status == PTR_STATUS_INIT && posY > 0) {
            status = PTR_STATUS_PREPARE;
            uiHandlers.onUIRefreshPrepare(this);
        }
        uiHandlers.onUIPositionChange(this, isUnderTouch, status, indicator);
        // Back at 0, the status returns to INIT unless a refresh is still running.
        if (posY == 0 && status != PTR_STATUS_LOADING) {
            status = PTR_STATUS_INIT;
            uiHandlers.onUIReset(this);
        }
        requestLayout();
    }

    public void settleTo(int posY) {
        if (settleAnimator != null) {
            settleAnimator.cancel();
        }
        // Animates over 200 ms from the current offset. Each frame goes through movePos with
        // isUnderTouch false.
        settleAnimator = ValueAnimator.ofInt(indicator.getCurrentPosY(), posY);
        settleAnimator.setDuration(200);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                movePos((Integer) animation.getAnimatedValue(), false);
            }
        });
        settleAnimator.start();
    }
}
