// Stand-in for LRecyclerView's com.github.jdsjlzx.recyclerview.LRecyclerView: a RecyclerView that
// shows an LRecyclerViewAdapter with a pull-to-refresh header and a load-more footer. Pulling the
// list down at its top past the header calls the OnRefreshListener; scrolling to its last item
// calls the OnLoadMoreListener; refreshComplete/setNoMore end those states, and a tap on the
// network-error footer calls the OnNetWorkErrorListener.
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnNetWorkErrorListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

public class LRecyclerView extends RecyclerView {
    private static final float DRAG_RATE = 2.0f;

    private boolean mPullRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mRefreshing = false;
    private boolean mLoadingData = false;
    private boolean mIsNoMore = false;
    private int mPageSize = 10;
    private int mLoadingMoreProgressStyle;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnNetWorkErrorListener mNetWorkErrorListener;
    private IRefreshHeader mRefreshHeader;
    private LoadingFooter mLoadMoreFooter;
    private LRecyclerViewAdapter mWrapAdapter;
    private float mLastY = -1;
    private float mSumOffSet;

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default header here is a bare progress bar, and the footer a progress bar or a mark;
        // the library's default header shows an arrow with status text.
        mRefreshHeader = new SimpleRefreshHeader(context);
        mLoadMoreFooter = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (adapter instanceof LRecyclerViewAdapter) {
            mWrapAdapter = (LRecyclerViewAdapter) adapter;
            mWrapAdapter.setRefreshHeaderView(mRefreshHeader.getHeaderView());
            mWrapAdapter.setLoadMoreFooterView(mLoadMoreFooter);
        }
        super.setAdapter(adapter);
    }

    public void setRefreshHeader(IRefreshHeader refreshHeader) {
        this.mRefreshHeader = refreshHeader;
        if (mWrapAdapter != null) {
            mWrapAdapter.setRefreshHeaderView(refreshHeader.getHeaderView());
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        if (!enabled) {
            mLoadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
        }
    }

    /** Kept as set; the footer always shows the platform's progress bar. */
    public void setLoadingMoreProgressStyle(int style) {
        mLoadingMoreProgressStyle = style;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    /** Shows the network-error footer; a tap on it goes back to loading and calls listener.reload(). */
    public void setOnNetWorkErrorListener(final OnNetWorkErrorListener listener) {
        mNetWorkErrorListener = listener;
        mLoadingData = false;
        mLoadMoreFooter.setState(LoadingFooter.STATE_NET_WORK_ERROR);
        mLoadMoreFooter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreFooter.mState != LoadingFooter.STATE_NET_WORK_ERROR) {
                    return;
                }
                mLoadMoreFooter.setOnClickListener(null);
                mLoadingData = true;
                mLoadMoreFooter.setState(LoadingFooter.STATE_LOADING);
                listener.reload();
            }
        });
    }

    /** Ends a refresh or a load-more started by this view. */
    public void refreshComplete(int pageSize) {
        this.mPageSize = pageSize;
        if (mRefreshing) {
            mIsNoMore = false;
            mRefreshing = false;
            mRefreshHeader.refreshComplete();
            mLoadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
        } else if (mLoadingData) {
            mLoadingData = false;
            if (!mIsNoMore) {
                mLoadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
            }
        }
    }

    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mIsNoMore = noMore;
        mLoadMoreFooter.setState(noMore ? LoadingFooter.STATE_NO_MORE : LoadingFooter.STATE_NORMAL);
    }

    /** Starts a refresh as if the list had been pulled down. */
    public void refresh() {
        if (mRefreshing || !mPullRefreshEnabled || mRefreshListener == null) {
            return;
        }
        mRefreshing = true;
        mRefreshHeader.onRefreshing();
        mRefreshListener.onRefresh();
    }

    public void forceToRefresh() {
        refresh();
    }

    private boolean isOnTop() {
        View header = mRefreshHeader.getHeaderView();
        return header.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mSumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE: {
                float deltaY = (ev.getRawY() - mLastY) / DRAG_RATE;
                mLastY = ev.getRawY();
                mSumOffSet += deltaY;
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing && mRefreshListener != null) {
                    mRefreshHeader.onMove(deltaY, mSumOffSet);
                    if (mRefreshHeader.getVisibleHeight() > 0) {
                        return false;
                    }
                }
                break;
            }
            default:
                mLastY = -1;
                if (isOnTop() && mPullRefreshEnabled && !mRefreshing && mRefreshListener != null) {
                    if (mRefreshHeader.onRelease()) {
                        mRefreshing = true;
                        mLoadMoreFooter.setState(LoadingFooter.STATE_NORMAL);
                        mRefreshListener.onRefresh();
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mLoadMoreListener == null || !mLoadMoreEnabled
                || mRefreshing || mLoadingData || mIsNoMore) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        Adapter adapter = getAdapter();
        // Only a LinearLayoutManager, or a GridLayoutManager, which extends it, can trigger
        // load-more here; a StaggeredGridLayoutManager never does, though the library handles that
        // layout too.
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        int total = adapter.getItemCount();
        if (lastVisible >= total - 1 && layoutManager.getChildCount() > 0) {
            mLoadingData = true;
            mLoadMoreFooter.setState(LoadingFooter.STATE_LOADING);
            mLoadMoreListener.onLoadMore();
        }
    }

    /** The header used unless setRefreshHeader gives another: a progress bar as tall as the pull. */
    static class SimpleRefreshHeader extends FrameLayout implements IRefreshHeader {
        private final int mRefreshHeight;
        private int mState = STATE_NORMAL;

        SimpleRefreshHeader(Context context) {
            super(context);
            mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
            int size = (int) (32 * context.getResources().getDisplayMetrics().density);
            addView(new ProgressBar(context), new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        }

        private void setVisibleHeight(int height) {
            ViewGroup.LayoutParams lp = getLayoutParams();
            lp.height = Math.max(0, height);
            setLayoutParams(lp);
        }

        @Override
        public void onReset() {
            mState = STATE_NORMAL;
            setVisibleHeight(0);
        }

        @Override
        public void onPrepare() {
            mState = STATE_RELEASE_TO_REFRESH;
        }

        @Override
        public void onRefreshing() {
            mState = STATE_REFRESHING;
            setVisibleHeight(mRefreshHeight);
        }

        @Override
        public void onMove(float offSet, float sumOffSet) {
            if (getVisibleHeight() > 0 || offSet > 0) {
                setVisibleHeight((int) offSet + getVisibleHeight());
                if (mState <= STATE_RELEASE_TO_REFRESH) {
                    if (getVisibleHeight() > mRefreshHeight) {
                        onPrepare();
                    } else {
                        mState = STATE_NORMAL;
                    }
                }
            }
        }

        @Override
        public boolean onRelease() {
            boolean refresh = getVisibleHeight() > mRefreshHeight && mState == STATE_RELEASE_TO_REFRESH;
            if (refresh) {
                onRefreshing();
            } else if (mState != STATE_REFRESHING) {
                onReset();
            }
            return refresh;
        }

        @Override
        public void refreshComplete() {
            mState = STATE_DONE;
            onReset();
        }

        @Override
        public View getHeaderView() {
            return this;
        }

        @Override
        public int getVisibleHeight() {
            return getLayoutParams() == null ? 0 : getLayoutParams().height;
        }
    }

    /** The load-more footer: a progress bar while loading, a line at the end, a retry mark on error. */
    static class LoadingFooter extends FrameLayout {
        static final int STATE_NORMAL = 0;
        static final int STATE_LOADING = 1;
        static final int STATE_NO_MORE = 2;
        static final int STATE_NET_WORK_ERROR = 3;

        int mState = STATE_NORMAL;
        private final ProgressBar mProgress;
        private final TextView mMark;

        LoadingFooter(Context context) {
            super(context);
            int height = (int) (48 * context.getResources().getDisplayMetrics().density);
            setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            int size = (int) (28 * context.getResources().getDisplayMetrics().density);
            mProgress = new ProgressBar(context);
            addView(mProgress, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            mMark = new TextView(context);
            mMark.setGravity(Gravity.CENTER);
            addView(mMark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setState(STATE_NORMAL);
        }

        void setState(int state) {
            mState = state;
            mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
            mMark.setVisibility(state == STATE_NO_MORE || state == STATE_NET_WORK_ERROR ? VISIBLE : GONE);
            // Each end state shows only a mark here, where the library's footer shows a text
            // message for loading, no more data and network error.
            mMark.setText(state == STATE_NET_WORK_ERROR ? "\u21bb" : "\u2014");
        }
    }
}
