/*
 * Advances a looping pager one page at a time on a timer and pauses the timer while the user
 * touches it. A PagerHandler message with what 0 calls advancePage and then schedules the next
 * message after interval, so the loop keeps itself going. postDelayed clears any pending message
 * before sending, which keeps at most one queued. Touch down removes the message and touch up
 * schedules it again. The constructor starts the loop.
 */
package com.ralrelio.xiaodupi.view.widget.loopviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.lang.ref.WeakReference;

import unnamed.MotionEventCompat;
import unnamed.LoopingViewPager;
import androidx.viewpager.widget.PagerAdapter;

/**
 * 自动无限循环ViewPager
 */
public class AutoLoopViewPager extends LoopingViewPager {
    public long interval = 4000; // 默认间隔4s
    public Handler handler;

    public AutoLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        handler = new PagerHandler(this);
        startAutoScroll();
    }

    /**
     * Moves to the next page and wraps from the last page back to 0. With 3 pages, index 2 gives
     * index + 1 == 3, so page 0 is shown. With no adapter or at most one page, nothing changes.
     */
    public void advancePage() {
        PagerAdapter adapter = getAdapter();
        int index = this.getCurrentItem();

        if (adapter != null) {
            int pageCount = adapter.getCount();
            if (pageCount <= 1) {
                //No need to scroll
            } else if (index + 1 < 0) {
                this.setCurrentItem(pageCount - 1);
            } else if (index + 1 == pageCount) {
                this.setCurrentItem(0);
            } else {
                this.setCurrentItem(index + 1);
            }
        }
    }

    /**
     * Holds the pager only through a weak reference, so a queued message does not keep the pager
     * alive. Once the pager is collected, the message returns without rescheduling.
     */
    public static class PagerHandler extends Handler {
        public final WeakReference<AutoLoopViewPager> pagerRef;
        public PagerHandler(AutoLoopViewPager pager) { pagerRef = new WeakReference<>(pager); }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                final AutoLoopViewPager pager = pagerRef.get();
                if(pager == null) return;
                pager.advancePage();
                postDelayedFor(pager, getInterval(pager));
            }
        }
    }

    public static long getInterval(AutoLoopViewPager pager) {
        return pager.interval;
    }

    public static void postDelayedFor(AutoLoopViewPager pager, long interval) {
        pager.postDelayed(interval);
    }

    public final void postDelayed(long interval) {
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, interval);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
            stopAutoScroll();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            startAutoScroll();
        }
        // Asked on every event, so the parent does not take over the gesture while the pager is
        // touched.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 开始滚动
     */
    public void startAutoScroll() {
        postDelayed(interval);
    }

    /**
     * 停止滚动
     */
    public void stopAutoScroll() {
        handler.removeMessages(0);
    }

    /**
     * 设置间隔时间
     */
    public void setInterval(long interval) {
        // Takes effect at the next scheduling; a message already queued keeps its old delay.
        this.interval = interval;
    }
}
