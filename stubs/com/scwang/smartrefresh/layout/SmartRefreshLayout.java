// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout:
// a layout that shows its content child, a header above it while refreshing and a footer below it
// while loading more. Pulling the content down past the header (or autoRefresh) calls the refresh
// listener, pulling it up at its end calls the load-more listener; finishRefresh/finishLoadMore
// close them again.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Unlike the library's SmartRefreshLayout, which also takes part in nested scrolling, this stub
 * implements only RefreshLayout, so pulls are seen only through onInterceptTouchEvent and
 * onTouchEvent.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    protected RefreshInternal mRefreshHeader;
    protected RefreshInternal mRefreshFooter;
    protected View mRefreshContent;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true;
    protected boolean mEnableLoadMore = false;
    protected boolean mFooterNoMoreData = false;
    /** Offset of the content: > 0 pulled down (header shown), < 0 pulled up (footer shown). */
    protected int mSpinner;
    protected final int mTouchSlop;
    protected float mTouchY;
    protected boolean mIsBeingDragged;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ----- children -----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mRefreshHeader == null) {
                mRefreshHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mRefreshFooter == null) {
                mRefreshFooter = (RefreshFooter) child;
            } else if (mRefreshContent == null) {
                mRefreshContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mRefreshContent == null && !(child instanceof RefreshInternal)
                && (mRefreshHeader == null || child != mRefreshHeader.getView())
                && (mRefreshFooter == null || child != mRefreshFooter.getView())) {
            mRefreshContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRefreshHeader == null) {
            setRefreshHeader(new SimpleIndicator(getContext()));
        }
        if (mRefreshFooter == null) {
            setRefreshFooter(new SimpleIndicator(getContext()));
        }
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        replaceInternal(mRefreshHeader, header);
        mRefreshHeader = header;
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        replaceInternal(mRefreshFooter, footer);
        mRefreshFooter = footer;
        if (footer != null) {
            footer.setNoMoreData(mFooterNoMoreData);
        }
        return this;
    }

    private void replaceInternal(RefreshInternal old, RefreshInternal now) {
        if (old != null && old.getView().getParent() == this) {
            removeView(old.getView());
        }
        if (now != null && now.getView().getParent() != this) {
            View view = now.getView();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            }
            addView(view, lp);
        }
    }

    // ----- state the app sets -----

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public boolean isEnableRefresh() {
        return mEnableRefresh;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public boolean isEnableLoadMore() {
        return mEnableLoadMore;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || listener != null;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter instanceof RefreshFooter) {
            ((RefreshFooter) mRefreshFooter).setNoMoreData(noMoreData);
        }
        return this;
    }

    // ----- refresh / load more -----

    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        mState = RefreshState.Refreshing;
        // Like the library, the listener runs after the header has opened, not inside this call.
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Refreshing) {
                    // The header opens in a single step on the next message-loop pass, while the
                    // library animates the content down to the header's height first.
                    openHeader();
                }
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mFooterNoMoreData) {
            return false;
        }
        mState = RefreshState.Loading;
        post(new Runnable() {
            @Override
            public void run() {
                if (mState == RefreshState.Loading) {
                    openFooter();
                }
            }
        });
        return true;
    }

    protected void openHeader() {
        mState = RefreshState.Refreshing;
        int height = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
        moveSpinner(height);
        if (mRefreshHeader != null) {
            mRefreshHeader.onStartAnimator(this, height, height * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
    }

    protected void openFooter() {
        mState = RefreshState.Loading;
        int height = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
        moveSpinner(-height);
        if (mRefreshFooter != null) {
            mRefreshFooter.onStartAnimator(this, height, height * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    public SmartRefreshLayout finishRefresh(int delayed) {
        // The delay argument is ignored and the refresh closes at once, whereas the library's
        // finishRefresh(int) closes it only after that many milliseconds.
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) {
            if (mRefreshHeader != null) {
                // The value onFinish returns is dropped and the content moves back straight away,
                // whereas the library waits that many milliseconds after onFinish before closing
                // the header.
                mRefreshHeader.onFinish(this, success);
            }
            mState = RefreshState.None;
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) {
            if (mRefreshFooter != null) {
                // As in finishRefresh, the delay onFinish returns is ignored here and the footer
                // closes immediately, unlike the library.
                mRefreshFooter.onFinish(this, success);
            }
            mState = RefreshState.None;
            moveSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        setNoMoreData(true);
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return mState == RefreshState.Loading;
    }

    /**
     * The offset jumps to the new value with one relayout, while the library animates the content
     * to it; a released drag below the header or footer height therefore snaps back instantly
     * here.
     */
    protected void moveSpinner(int spinner) {
        if (mSpinner != spinner) {
            mSpinner = spinner;
            if (mRefreshHeader instanceof SimpleIndicator) {
                mRefreshHeader.getView().setVisibility(spinner > 0 ? VISIBLE : INVISIBLE);
            }
            if (mRefreshFooter instanceof SimpleIndicator) {
                mRefreshFooter.getView().setVisibility(spinner < 0 ? VISIBLE : INVISIBLE);
            }
            requestLayout();
            invalidate();
        }
    }

    // ----- touch: pull down to refresh, pull up to load more -----

    protected boolean canPullDown() {
        return isEnabled() && mEnableRefresh && mState == RefreshState.None
                && (mRefreshContent == null || !mRefreshContent.canScrollVertically(-1));
    }

    protected boolean canPullUp() {
        return isEnabled() && mEnableLoadMore && !mFooterNoMoreData && mState == RefreshState.None
                && mRefreshContent != null && !mRefreshContent.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mTouchY;
                if ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp())) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return canPullDown() || canPullUp();
            case MotionEvent.ACTION_MOVE: {
                float dy = ev.getY() - mTouchY;
                if (dy > 0 && canPullDown() || dy < 0 && canPullUp() || mIsBeingDragged) {
                    mIsBeingDragged = true;
                    moveSpinner((int) (dy / 2));
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean dragged = mIsBeingDragged;
                mIsBeingDragged = false;
                if (!dragged || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    moveSpinner(0);
                    return dragged;
                }
                int headerHeight = mRefreshHeader == null ? 0 : mRefreshHeader.getView().getMeasuredHeight();
                int footerHeight = mRefreshFooter == null ? 0 : mRefreshFooter.getView().getMeasuredHeight();
                if (mSpinner > 0 && mSpinner >= headerHeight && canPullDown()) {
                    openHeader();
                } else if (mSpinner < 0 && -mSpinner >= footerHeight && canPullUp()) {
                    openFooter();
                } else {
                    moveSpinner(0);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    // ----- measure and layout -----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        int hPad = getPaddingLeft() + getPaddingRight();
        int vPad = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (isInternal(child)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec, hPad + lp.leftMargin + lp.rightMargin, lp.width);
                int childHeight = lp.height >= 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            }
        }
        setMeasuredDimension(resolveSize(Math.max(maxWidth + hPad, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight + vPad, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    private boolean isInternal(View child) {
        return (mRefreshHeader != null && child == mRefreshHeader.getView())
                || (mRefreshFooter != null && child == mRefreshFooter.getView());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (mRefreshHeader != null && child == mRefreshHeader.getView()) {
                int ct = mRefreshHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind
                        ? top : top + Math.max(mSpinner, 0) - h;
                child.layout(cl, ct, cl + w, ct + h);
            } else if (mRefreshFooter != null && child == mRefreshFooter.getView()) {
                int ct = height - getPaddingBottom() + Math.min(mSpinner, 0);
                child.layout(cl, ct, cl + w, ct + h);
            } else {
                int ct = top + lp.topMargin + mSpinner;
                child.layout(cl, ct, cl + w, ct + h);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    /** The header and footer used when the layout names none: a spinning progress bar. */
    static class SimpleIndicator extends FrameLayout implements RefreshHeader, RefreshFooter {
        SimpleIndicator(Context context) {
            super(context);
            int size = (int) (40 * context.getResources().getDisplayMetrics().density);
            setMinimumHeight(size + size / 2);
            ProgressBar bar = new ProgressBar(context);
            addView(bar, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            setVisibility(INVISIBLE);
        }

        @Override
        public View getView() {
            return this;
        }

        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
        }

        @Override
        public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public int onFinish(RefreshLayout refreshLayout, boolean success) {
            return 0;
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            return false;
        }
    }
}
