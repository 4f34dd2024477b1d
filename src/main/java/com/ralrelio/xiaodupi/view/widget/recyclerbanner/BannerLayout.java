package com.ralrelio.xiaodupi.view.widget.recyclerbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal banner of pages: a RecyclerView laid out by a BannerLayoutManager. When a drag or
 * fling settles, the page nearest the centre is scrolled to the middle and becomes the current
 * page. With auto playing on, it moves on to the next page every few seconds.
 */
public class BannerLayout extends FrameLayout {
    public static final long AUTO_PLAY_INTERVAL = 4000L;

    public final RecyclerView mRecyclerView;
    public final BannerLayoutManager mLayoutManager;
    public boolean autoPlaying = false;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
            if (autoPlaying && adapter != null && adapter.getItemCount() > 1) {
                scrollToPage((mLayoutManager.getCurrentPosition() + 1) % adapter.getItemCount());
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new BannerLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BannerLayoutManager.OnPageChangeListener listener = mLayoutManager.onPageChangeListener;
                if (listener != null) {
                    listener.onPageScrollStateChanged(newState);
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapToCenter();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                BannerLayoutManager.OnPageChangeListener listener = mLayoutManager.onPageChangeListener;
                if (listener != null) {
                    listener.onPageScrolled(dx, dy);
                }
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BannerLayoutManager getmLayoutManager() {
        return mLayoutManager;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mLayoutManager.currentPosition = 0;
        mRecyclerView.setAdapter(adapter);
        startAutoPlay();
    }

    public int getScrollState() {
        return mRecyclerView.getScrollState();
    }

    /**
     * Centres the page nearest the middle, or, when it is centred already or the list can move no
     * further towards it (the first and last pages at the ends), makes it current.
     */
    public void snapToCenter() {
        View center = mLayoutManager.findCenterView();
        if (center == null) {
            return;
        }
        int distance = mLayoutManager.childCenter(center) - mLayoutManager.centerX();
        if (distance != 0 && mRecyclerView.canScrollHorizontally(distance)) {
            mRecyclerView.smoothScrollBy(distance, 0);
        } else {
            mLayoutManager.selectPage(mLayoutManager.getPosition(center));
        }
    }

    /**
     * Scrolls smoothly to the page; a position outside the pages is ignored.
     */
    public void scrollToPage(int position) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        mRecyclerView.smoothScrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                snapToCenter();
            }
        });
    }

    /**
     * Jumps to the page without animation.
     */
    public void scrollToPosition(int position) {
        RecyclerView.Adapter adapter = mRecyclerView.getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        mRecyclerView.scrollToPosition(position);
        post(new Runnable() {
            @Override
            public void run() {
                snapToCenter();
            }
        });
    }

    public void setAutoPlaying(boolean autoPlaying) {
        this.autoPlaying = autoPlaying;
        if (autoPlaying) {
            startAutoPlay();
        } else {
            handler.removeCallbacks(autoPlayTask);
        }
    }

    public void startAutoPlay() {
        handler.removeCallbacks(autoPlayTask);
        if (autoPlaying) {
            handler.postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(autoPlayTask);
    }
}
