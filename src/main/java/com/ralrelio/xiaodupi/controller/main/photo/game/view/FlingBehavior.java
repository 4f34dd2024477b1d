/*
 * Controls how an AppBarLayout inside a CoordinatorLayout responds to scrolling. It never handles
 * direct touches on the bar and passes nested flings to the stock behavior. After a nested scroll
 * gesture in which the scrolling view consumed nothing vertically, it snaps the bar fully open or
 * fully closed. onNestedScroll records the latest consumed and unconsumed deltas, and
 * onStopNestedScroll reads and then clears them, so each gesture relies on that call order. The
 * inner ScrollListener keeps fling state in public fields and totals the list's scroll distance.
 * When the list settles at its start, it replays a scaled fling on the bar through flingAppBar.
 */
package com.ralrelio.xiaodupi.controller.main.photo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * @desc Ignores direct touches on the AppBarLayout and snaps it open or closed after a nested scroll
 */
public class FlingBehavior extends AppBarLayout.Behavior {
    public ScrollListener scrollListener;

    /**
     * Set by onNestedScroll and cleared in onStopNestedScroll, so the snap does not run for a
     * gesture that had no nested scroll step.
     */
    public boolean nestedScrolled;
    /**
     * Holds only the latest onNestedScroll delta, not a sum, so the snap decision looks at the
     * last step of the gesture.
     */
    public int consumedDy;
    public int unconsumedDy;

    // 向下滑动
    public boolean scrollingDown;

    public FlingBehavior(final Context context) {
        super();
        scrollListener = new ScrollListener(context);
    }

    /**
     * Constructor for inflating FlingBehavior from layout.
     *
     * @param context The Context.
     * @param attrs The AttributeSet.
     */
    public FlingBehavior(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        scrollListener = new ScrollListener(context);
    }

    /**
     * Returning false here and in onTouchEvent means the behavior neither intercepts nor consumes
     * touches on the bar itself, so the bar moves only through nested scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(final CoordinatorLayout parent, final AppBarLayout child, final MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onNestedFling(final CoordinatorLayout parent, final AppBarLayout abl, final View target, final float velocityX,
                     final float velocityY, final boolean consumed) {

        return super.onNestedFling(parent, abl, target, velocityX, velocityY, consumed);
    }

    /**
     * Calls the superclass onNestedFling directly, bypassing this class's onNestedFling override.
     */
    public boolean flingAppBar(final CoordinatorLayout coordinator, final AppBarLayout abl, final View target,
                       final float velocityX, final float velocityY, final boolean consumed) {

        return super.onNestedFling(coordinator, abl, target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(final CoordinatorLayout parent, final AppBarLayout abl, final View target, final float velocityX,
                     final float velocityY) {

        return super.onNestedPreFling(parent, abl, target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(final CoordinatorLayout parent, final AppBarLayout child, final View target, final int dx,
                  final int dy, final int[] consumed) {
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed);

        // 向下滑动时 dy > 0
        scrollingDown = dy > 0;
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinator, final AppBarLayout abl, final View target, final int dxConsumed,
                     final int dyConsumed, final int dxUnconsumed, final int dyUnconsumed) {
        super.onNestedScroll(coordinator, abl, target, dxConsumed, dyConsumed, dxUnconsumed,
                dyUnconsumed);
        nestedScrolled = true;
        consumedDy = dyConsumed;
        unconsumedDy = dyUnconsumed;
    }

    @Override
    public void onStopNestedScroll(final CoordinatorLayout coordinator, final AppBarLayout abl, final View target) {
        super.onStopNestedScroll(coordinator, abl, target);

        // Nothing consumed vertically: expand on upward overscroll, otherwise collapse
        if (nestedScrolled && consumedDy == 0) {
            // Example: a last step with dyConsumed 0 and dyUnconsumed -12 expands the bar with
            // animation, while dyUnconsumed 0 or 15 collapses it.
            if (unconsumedDy < 0) {
                abl.setExpanded(true, true);
            } else {
                abl.setExpanded(false, true);
            }
        }
        // Clearing here makes each gesture start fresh; otherwise a flag left from an earlier
        // gesture could snap the bar after a gesture that never scrolled.
        nestedScrolled = false;
        consumedDy = 0;
        unconsumedDy = 0;
    }

    @Override
    public boolean onTouchEvent(final CoordinatorLayout parent, final AppBarLayout abl, final MotionEvent ev) {
        return false;
    }

    /**
     * This class listens to the RecyclerView's scroll event after fling motion
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {
        public boolean pending;
        public float velocityY;

        public float velocityX;

        public View target;

        public AppBarLayout appBar;

        public CoordinatorLayout coordinator;

        /**
         * Running sum of dy from onScrolled since the last reset; it is negative after the list
         * moves back toward its start.
         */
        public int totalDy = 0;

        public ScrollListener(Context context) {

        }

        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            switch (newState) {

                case RecyclerView.SCROLL_STATE_IDLE :

                    if (!(appBar == null || target == null || coordinator == null || !(target instanceof RecyclerView))) {

                        RecyclerView list = (RecyclerView) target;
                        View firstChild = recyclerView.getChildAt(0);
                        int firstChildPosition = recyclerView.getChildAdapterPosition(firstChild);

                        // Adapter position 0 with a y of exactly 0 means the list rests at its
                        // very start, which is the only state in which the bar fling is replayed.
                        if (firstChildPosition == 0 && firstChild.getY() == 0.0F) {

                            // scale the fling down by how far the list has scrolled
                            final int motionY = (int) (velocityY / (appBar.getMeasuredHeight() + Math.abs(totalDy)) * appBar.getMeasuredHeight());
                            // Example: velocityY -3000, bar height 600 and totalDy -1200 give
                            // -3000 / (600 + 1200) * 600 = -1000, so the farther the list
                            // travelled, the weaker the bar fling; the result is truncated to an
                            // int before being passed as the velocity.
                            flingAppBar(coordinator, appBar, target, velocityX, motionY, false);
                        }

                        list.removeOnScrollListener(this);

                    }
                    reset();

                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            totalDy += dy;
        }

        public void reset() {
            totalDy = 0;
            appBar = null;
            target = null;
            coordinator = null;
            velocityX = 0;
            velocityY = 0;
            pending = false;
        }
    }
}
