/*
 * Turns the touch events of one pointer into drag and fling callbacks on a GestureListener.
 * ACTION_DOWN obtains a VelocityTracker and records the start point. ACTION_MOVE reports nothing
 * until the pointer has moved at least touchSlop from that point; after that, each move reports
 * its delta and becomes the new reference point. ACTION_UP computes velocity and reports a fling
 * when it is fast enough, and both UP and CANCEL recycle the tracker. setOnGestureListener must be
 * called before a drag can start, because onDrag and onFling are called on the listener directly.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class FlingGestureDetector implements TouchGestureDetector {
    public GestureListener listener;
    /**
     * The scaled minimum fling speed from ViewConfiguration, in pixels per second, which is the
     * unit ACTION_UP measures in.
     */
    public final float minFlingVelocity;
    /**
     * The distance in pixels the pointer must move from the down point before dragging begins.
     */
    public final float touchSlop;
    /**
     * The reference point that movement deltas are measured from; it stays at the down point until
     * a drag starts.
     */
    public float lastX;
    public float lastY;
    public boolean isDragging;
    /**
     * Non-null only between an ACTION_DOWN and the following UP or CANCEL.
     */
    public VelocityTracker velocityTracker;


    public FlingGestureDetector(Context mContext) {
        final ViewConfiguration configuration = ViewConfiguration
                .get(mContext);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction() keeps the pointer-index bits, so secondary-pointer events match no case and
        // fall through to default.
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                } else {
                    LogManager.getLogger().i("CupcakeGestureDetector", "Velocity tracker is null");
                }

                lastX = getActiveX(event);
                lastY = getActiveY(event);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // lastX and lastY are not updated before dragging starts, so this checks the total
                // distance from the down point. For example, dx=6 and dy=8 give 10, which starts a
                // drag when touchSlop is 8, and the first onDrag then receives the full (6, 8).
                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (isDragging) {
                    listener.onDrag(dx, dy);

                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (isDragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);

                        // Compute velocity in pixels per second
                        velocityTracker.addMovement(event);
                        // Passing 1000 makes the tracker report pixels per second, the same unit
                        // as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);

                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker
                                .getYVelocity();

                        // If the velocity reaches minVelocity, perform a fling
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            listener.onFling(lastX, lastY, -vX, -vY);
                        }
                    }
                }

                // Recycle Velocity Tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            default:
                break;
        }

        // Returning true for every event keeps the rest of the gesture stream coming to this
        // detector.
        return true;
    }

    @Override
    public boolean isDragging() {
        return isDragging;
    }

    @Override
    public void setOnGestureListener(GestureListener gestureListener) {
        listener = gestureListener;
    }

    /**
     * Uses the coordinates of the first pointer only.
     */
    public float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    public float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    @Override
    public boolean isScaling() {
        // This detector never handles scaling.
        return false;
    }
}
