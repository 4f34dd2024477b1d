/*
 * Works with ViewGroup touch dispatch. onInterceptTouchEvent watches a gesture until it passes the
 * touch slop in a direction the layout can still scroll, then takes it over. onTouchEvent turns
 * each later move into a scrollBy, and the scrollTo override clamps every scroll to the header
 * range and reports real changes. onMeasure sizes the pager so that, once the header is scrolled
 * away, the pager and any other children exactly fill the layout. lastY is shared by the intercept
 * and touch handlers, and dispatchTouchEvent resets the takeover flag after each gesture.
 */
package com.ralrelio.xiaodupi.view.newKeyboard.zzkeyboard.sticklayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the header) scrolls away before the pager below it
 * scrolls: a drag moves the whole layout between getMinScrollLocation() (header shown) and the
 * header's height (header gone, pager stuck to the top). Dragging down only brings the header
 * back once the current scrollable view inside the pager is at its top.
 */
public class NRStickyLayout extends LinearLayout {
    public interface OnScrollDistanceListener {
        void onScrollDistance(int distance);
    }

    public interface OnMoveListener {
        void onMove();
    }

    /**
     * Asked only when dragging down; null counts as being at the top, so the header can come back.
     */
    public View currentScrollableView;
    public NonScrollViewPager viewPager;
    public OnScrollDistanceListener scrollDistanceListener;
    public OnMoveListener moveListener;
    /**
     * Cleared while another view takes over the gesture; set again when the gesture ends.
     */
    public boolean dispatchTouchEvent = true;
    /**
     * Lower bound for every scroll; scrollTo never goes below it.
     */
    public int minScrollLocation = 0;
    public float lastY;
    public boolean dragging;
    /**
     * The distance a finger must move before a drag counts as scrolling, so taps still reach the
     * children.
     */
    public final int touchSlop;

    public NRStickyLayout(Context context) {
        this(context, null);
    }

    public NRStickyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setUpWithNoScrollViewPager(NonScrollViewPager viewPager) {
        this.viewPager = viewPager;
        requestLayout();
    }

    public View getCurrentScrollableView() {
        return currentScrollableView;
    }

    public void setCurrentScrollableView(View view) {
        this.currentScrollableView = view;
    }

    public int getMinScrollLocation() {
        return minScrollLocation;
    }

    /**
     * The header's height: how far the layout scrolls before the pager sticks.
     */
    public int getMaxScrollLocation() {
        View header = getChildCount() > 0 ? getChildAt(0) : null;
        // With no children, or when the first child is the pager itself, the range collapses to
        // the minimum and the layout cannot scroll. For example, a 120 px header allows scroll
        // positions 0 to 120.
        return header == null || header == viewPager ? minScrollLocation : Math.max(minScrollLocation, header.getMeasuredHeight());
    }

    public void setDispatchTouchEvent(boolean dispatchTouchEvent) {
        this.dispatchTouchEvent = dispatchTouchEvent;
    }

    public void setOnMoveListener(OnMoveListener listener) {
        this.moveListener = listener;
    }

    public void setOnScrollDistanceListener(OnScrollDistanceListener listener) {
        this.scrollDistanceListener = listener;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only when the pager is a direct child; otherwise the normal LinearLayout measure stands.
        if (viewPager != null && viewPager.getParent() == this) {
            // With the header scrolled away, the pager fills what the other children leave.
            int others = 0;
            // Starts at 1 to skip the header. For example, with a measured height of 800 and a 50
            // px bar below, the pager gets 750, so scrolling by the header's height shows the 750
            // plus 50 exactly.
            for (int i = 1; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != viewPager && child.getVisibility() != GONE) {
                    others += child.getMeasuredHeight();
                }
            }
            int pagerHeight = Math.max(0, getMeasuredHeight() - others);
            viewPager.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(pagerHeight, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // The event is delivered first, so the flags are reset only after children have seen the
        // UP or CANCEL.
        boolean handled = super.dispatchTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Re-enables interception for the next gesture, even if a child cleared it during this
            // one.
            dispatchTouchEvent = true;
            dragging = false;
        }
        return handled;
    }

    public boolean scrollableViewAtTop() {
        return currentScrollableView == null || !currentScrollableView.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!dispatchTouchEvent) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                if (Math.abs(dy) > touchSlop) {
                    boolean up = dy < 0;
                    // Dragging up is taken while the header is still partly shown. Dragging down
                    // is taken only when the layout has scrolled and the inner list is at its top,
                    // so the list scrolls back first.
                    if ((up && getScrollY() < getMaxScrollLocation())
                            || (!up && getScrollY() > minScrollLocation && scrollableViewAtTop())) {
                        dragging = true;
                        // Restarting from the current point stops the first scroll from jumping by
                        // the slop distance already moved.
                        lastY = ev.getY();
                        return true;
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dispatchTouchEvent) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // Claims the gesture so later moves arrive here when no child consumed the DOWN.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                // The sign is flipped so moving the finger up (negative dy) scrolls the content
                // up; scrollTo clamps the result.
                scrollBy(0, (int) -dy);
                if (moveListener != null) {
                    moveListener.onMove();
                }
                return true;
            default:
                dragging = false;
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // For example, with a maximum of 120, a request for 150 lands on 120, and a request for
        // -10 lands on 0.
        int clamped = Math.max(minScrollLocation, Math.min(y, getMaxScrollLocation()));
        boolean changed = clamped != getScrollY();
        super.scrollTo(x, clamped);
        // The listener gets the new absolute position, not the change, and only when the position
        // actually moved.
        if (changed && scrollDistanceListener != null) {
            scrollDistanceListener.onScrollDistance(clamped);
        }
    }
}
