/*
 * Turns vertical drags and flings on a CoordinatorLayout child into changes of an offset that
 * subclasses apply. onInterceptTouchEvent watches for a drag past the touch slop and then claims
 * the gesture. onTouchEvent moves the offset by each finger step and, on release, starts an
 * OverScroller fling that FlingRunnable advances once per animation frame. Both methods share the
 * touch state fields. Subclasses supply the ranges, the drag check and how an offset is applied.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ScrollBehavior<V extends View> extends OffsetBehavior<V> {

    /**
     * -1 means no pointer is tracked; it is set on a down inside a draggable child and cleared on
     * up or cancel.
     */
    public int activePointerId = -1;
    public int lastMotionY;
    /**
     * -1 until the first touch event, when the scaled slop is read from the parent's context.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;
    public boolean isBeingDragged;
    public OverScroller scroller;
    public Runnable flingRunnable;

    public ScrollBehavior(){}

    public ScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        // Once a drag is under way, every move is claimed at once without further checks.
        if (ev.getAction() == MotionEvent.ACTION_MOVE && isBeingDragged) {
            return true;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {

                isBeingDragged = false;
                final int x = (int) ev.getX();
                final int y = (int) ev.getY();

                // Tracking starts only when the subclass allows dragging and the touch lands
                // inside the child.
                if (canDragView(child) && parent.isPointInChildBounds(child, x, y)) {
                    lastMotionY = y;
                    activePointerId = ev.getPointerId(0);
                    ensureVelocityTracker();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (activePointerId == -1) {
                    break;
                }
                final int activePointerIndex = ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) {
                    break;
                }

                final int y = (int) ev.getY(activePointerIndex);
                final int yDiff = Math.abs(y - lastMotionY);
                // Example: slop 8, last y 100, new y 110 gives a difference of 10, which starts
                // the drag and makes this method return true so the behavior takes the gesture.
                if (yDiff > touchSlop) {
                    isBeingDragged = true;
                    lastMotionY = y;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                isBeingDragged = false;
                activePointerId = -1;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // Feeds the event to the tracker while one exists; up and cancel recycle it first, so
        // those two events are not added.
        if (velocityTracker != null) {
            velocityTracker.addMovement(ev);
        }

        return isBeingDragged;
    }

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
        }

        final int action = ev.getActionMasked();
        switch(action) {
            // The cases use the raw MotionEvent action values: 0 down, 1 up, 2 move, 3 cancel.
            case 0:
                final int x = (int)ev.getX();
                final int y = (int)ev.getY();

                // Returning false for a down outside the child, or on a child that cannot be
                // dragged, leaves the event to other handlers.
                if (!parent.isPointInChildBounds(child, x, y) || !canDragView(child)) {
                    return false;
                }

                this.lastMotionY = y;
                this.activePointerId = ev.getPointerId(0);
                this.ensureVelocityTracker();
                break;
            case 1:
                if (this.velocityTracker != null) {
                    this.velocityTracker.addMovement(ev);
                    // Velocity is in pixels per second, and the fling is bounded from minus the
                    // scroll range up to 0.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    this.fling(parent, child, -this.getScrollRange(child), 0, yvel);
                }
                // falls through to reset the drag state
            case 3:
                this.isBeingDragged = false;
                this.activePointerId = -1;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }
                break;
            case 2:
                final int activePointerIndex = ev.findPointerIndex(this.activePointerId);
                if(activePointerIndex == -1){
                    return false;
                }

                int thisPosition = (int)ev.getY(activePointerIndex);
                // Positive when the finger moves up. Example: last y 200, new y 180 gives 20; with
                // slop 8, the first step past the slop is cut to 12 so the content does not jump
                // by the slop.
                int topandbottomoffset = this.lastMotionY - thisPosition;
                if (!this.isBeingDragged) {
                    int dy = Math.abs(topandbottomoffset);
                    if (dy > this.touchSlop) {
                        this.isBeingDragged = true;
                        if (topandbottomoffset > 0) {
                            topandbottomoffset -= this.touchSlop;
                        } else {
                            topandbottomoffset +=this.touchSlop;
                        }
                    }
                }

                if (this.isBeingDragged) {
                    this.lastMotionY  = thisPosition;
                    // scrollByOffset subtracts the step from the current offset and passes
                    // getMaxDragOffset and 0 as bounds, so a step of 12 from offset 0 asks for
                    // -12.
                    this.scrollByOffset(parent, child,topandbottomoffset, this.getMaxDragOffset(child), 0);
                }
                break;
        }

        if (this.velocityTracker != null) {
            this.velocityTracker.addMovement(ev);
        }
        // Every path that gets this far reports the event as consumed.
        return true;

    }

    public final void ensureVelocityTracker() {
        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Cancels any fling still running so that two runnables never move the offset at once; returns
     * true when a new fling animation was started.
     */
    public final boolean fling(CoordinatorLayout parent, V layout, int minOffset, int maxOffset, float velocityY) {
        if (this.flingRunnable != null) {
            layout.removeCallbacks(this.flingRunnable);
            this.flingRunnable = null;
        }

        if (this.scroller == null) {
            this.scroller = new OverScroller(layout.getContext());
        }

        this.scroller.fling(0, this.getCurrentOffset(), 0, Math.round(velocityY), 0, 0, minOffset, maxOffset);
        // If the scroller has nothing to animate, onFlingFinished is called at once and the method
        // returns false.
        if (this.scroller.computeScrollOffset()) {
            this.flingRunnable = new FlingRunnable(parent, layout);
            ViewCompat.postOnAnimation(layout, this.flingRunnable);
            return true;
        } else {
            this.onFlingFinished(parent, layout);
            return false;
        }
    }

    public abstract void onFlingFinished(CoordinatorLayout parent, V layout);

    public abstract boolean canDragView(V view);

    public abstract int getScrollRange(V view);

    public final int scrollByOffset(CoordinatorLayout parent, V layout, int thisPosition, int min, int max) {
        // The step is subtracted, so a positive step, from a finger moving up, lowers the offset.
        return applyScrollOffset(parent, layout, this.getTopAndBottomOffset() - thisPosition, min, max);
    }

    public int setHeaderTopOffset(CoordinatorLayout parent, V layout, int topOffset) {
        // Passes the widest int range and leaves any limiting to applyScrollOffset; during a fling
        // the scroller already keeps y within the fling bounds.
        return applyScrollOffset(parent, layout, topOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public abstract int applyScrollOffset(CoordinatorLayout parent, V layout, int topOffset, int minOffset, int maxOffset);

    public abstract int getTopAndBottomOffset();

    public abstract int getMaxDragOffset(V view);

    public class FlingRunnable implements Runnable {
        public final V view;
        public final CoordinatorLayout layout;

        /**
         * The layout field receives the parent and the view field receives the child, whatever the
         * parameter names say.
         */
        public FlingRunnable(CoordinatorLayout parent, V layout) {
            this.layout = parent;
            this.view = layout;
        }

        @Override
        public void run() {
            if (this.view != null && ScrollBehavior.this.scroller != null) {
                // Each frame applies the scroller's current y and reposts itself until the
                // scroller finishes, then calls onFlingFinished.
                if (ScrollBehavior.this.scroller.computeScrollOffset()) {
                    ScrollBehavior.this.setHeaderTopOffset(this.layout, this.view, ScrollBehavior.this.scroller.getCurrY());
                    ViewCompat.postOnAnimation(this.view, this);
                } else {
                    ScrollBehavior.this.onFlingFinished(this.layout, this.view);
                }
            }
        }
    }
}
