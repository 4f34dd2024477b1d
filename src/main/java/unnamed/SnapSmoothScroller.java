/*
 * Smooth scroller that seeks toward an off-screen target in 10000 px chunks with linear timing.
 * Once the target view is laid out, it snaps that view into the visible box with a decelerating
 * scroll. pendingDx and pendingDy hold the seek distance left in the current chunk, and onStop
 * clears them and the direction. Durations come from 25 ms per inch at the display density.
 */
package unnamed;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SnapSmoothScroller extends RecyclerView.SmoothScroller {

    private static final float MILLIS_PER_INCH = 25.0f;
    private static final int TARGET_SEEK_DISTANCE = 10000;
    /**
     * The seek action covers 1.2 times the pending distance, so pending reaches zero and a new
     * chunk is queued before the action runs out.
     */
    private static final float SCALE_FACTOR = 1.2f;
    public final LinearInterpolator linearInterpolator = new LinearInterpolator();
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public final DisplayMetrics displayMetrics;
    public boolean hasMsPerPixel = false;
    public float msPerPixel;
    public int pendingDx = 0;
    public int pendingDy = 0;
    public PointF targetVector;

    public SnapSmoothScroller(Context context) {
        this.displayMetrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Computed on the first call and cached; displayMetrics is fixed at construction.
     */
    public final float getMillisPerPixel() {
        if (!hasMsPerPixel) {
            msPerPixel = calculateSpeedPerPixel(displayMetrics);
            hasMsPerPixel = true;
        }
        return msPerPixel;
    }

    /**
     * 1 for a positive y component, -1 for a negative one, 0 when there is no vector or no y
     * motion; this value is the vertical snap preference.
     */
    public int getVerticalDirection() {
        if (targetVector == null || targetVector.y == 0) {
            return 0;
        }
        return targetVector.y > 0 ? 1 : -1;
    }

    // Scrolls a long way towards the target until it is laid out, or jumps to it when no direction is known.
    public void updateAction(RecyclerView.SmoothScroller.Action action) {
        PointF targetVector = computeScrollVectorForPosition(getTargetPosition());
        // With no scroll vector, or a zero one, there is no direction to seek, so the scroller
        // jumps straight to the target and stops.
        if (targetVector == null || (targetVector.x == 0 && targetVector.y == 0)) {
            action.jumpTo(getTargetPosition());
            stop();
        } else {
            normalize(targetVector);
            this.targetVector = targetVector;
            // Example: a normalized vector (0, 1) at densityDpi 480 gives pendingDy 10000. The
            // time for 10000 px is ceil(10000 × 25 / 480) = 521 ms, so the action scrolls 12000 px
            // over 625 ms.
            this.pendingDx = (int) (targetVector.x * TARGET_SEEK_DISTANCE);
            this.pendingDy = (int) (targetVector.y * TARGET_SEEK_DISTANCE);
            int calculateTimeForScrolling = calculateTimeForScrolling(TARGET_SEEK_DISTANCE);
            float f = SCALE_FACTOR;
            action.update((int) (pendingDx * f), (int) (pendingDy * f), (int) (calculateTimeForScrolling * f), linearInterpolator);
        }
    }

    /**
     * Returns what is left of pending after scrolled, or 0 once it reaches zero or overshoots.
     * Pending 100 with scrolled 30 gives 70; scrolled 120 gives 0 because the sign flips.
     */
    public final int computeDeltaOffset(int pending, int scrolled) {
        int remaining = pending - scrolled;
        if (pending * remaining <= 0) {
            return 0;
        }
        return remaining;
    }

    @Override
    public void onSeekTargetStep(int dx, int dy, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        if (getChildCount() == 0) {
            stop();
            return;
        }
        this.pendingDx = computeDeltaOffset(this.pendingDx, dx);
        this.pendingDy = computeDeltaOffset(this.pendingDy, dy);
        // A new chunk is queued only when both axes are used up.
        if (this.pendingDx == 0 && this.pendingDy == 0) {
            updateAction(action);
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        this.pendingDy = 0;
        this.pendingDx = 0;
        this.targetVector = null;
    }

    @Override
    public void onTargetFound(View view, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        int horizontalSnapDistance = getHorizontalSnapDistance(view, getHorizontalDirection());
        int verticalSnapDistance = getVerticalSnapDistance(view, getVerticalDirection());
        int sqrt = (int) Math.sqrt((horizontalSnapDistance * horizontalSnapDistance) + (verticalSnapDistance * verticalSnapDistance));
        int calculateTimeForDeceleration = calculateTimeForDeceleration(sqrt);
        // Zero time only comes from a zero distance, so no update is issued then; any nonzero
        // distance gives at least 1 ms because of the ceiling.
        if (calculateTimeForDeceleration > 0) {
            // Negated because computeScrollDistance gives how far the view must move, and
            // scrolling moves content the opposite way. A view starting 100 px below the box start
            // yields -100 and a scroll of +100.
            action.update(-horizontalSnapDistance, -verticalSnapDistance, calculateTimeForDeceleration, this.decelerateInterpolator);
        }
    }

    /**
     * Preference -1 aligns the starts and 1 aligns the ends. 0 moves only as much as needed to
     * bring the view inside, so a view from 100 to 300 in a box from 0 to 1000 gives 0. Any other
     * value throws.
     */
    public int computeScrollDistance(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        if (snapPreference == -1) {
            return boxStart - viewStart;
        }
        if (snapPreference == 0) {
            int toStart = boxStart - viewStart;
            if (toStart > 0) {
                return toStart;
            }
            int toEnd = boxEnd - viewEnd;
            if (toEnd < 0) {
                return toEnd;
            }
            return 0;
        } else if (snapPreference != 1) {
            throw new IllegalArgumentException("snap preference should be one of the constants defined in SmoothScroller, starting with SNAP_");
        } else {
            return boxEnd - viewEnd;
        }
    }

    public int getHorizontalSnapDistance(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollHorizontally()) {
            return 0;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The view's edges include decorations and margins, and the box is the layout width inside
        // its left and right padding; returns 0 when the layout cannot scroll horizontally.
        return computeScrollDistance(layoutManager.getDecoratedLeft(view) - ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin, layoutManager.getDecoratedRight(view) + ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin, layoutManager.getPaddingLeft(), layoutManager.getWidth() - layoutManager.getPaddingRight(), snapPreference);
    }

    public int getVerticalSnapDistance(View view, int snapPreference) {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !layoutManager.canScrollVertically()) {
            return 0;
        }
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        return computeScrollDistance(layoutManager.getDecoratedTop(view) - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin, layoutManager.getDecoratedBottom(view) + ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin, layoutManager.getPaddingTop(), layoutManager.getHeight() - layoutManager.getPaddingBottom(), snapPreference);
    }

    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return MILLIS_PER_INCH / displayMetrics.densityDpi;
    }

    public int calculateTimeForDeceleration(int dx) {
        // Deceleration takes the linear time divided by 0.3356, about 2.98 times longer: 3 ms
        // becomes ceil(8.94) = 9 ms.
        return (int) Math.ceil(calculateTimeForScrolling(dx) / 0.3356d);
    }

    public int calculateTimeForScrolling(int dx) {
        return (int) Math.ceil(Math.abs(dx) * getMillisPerPixel());
    }

    public int getHorizontalDirection() {
        if (targetVector == null || targetVector.x == 0.0f) {
            return 0;
        }
        return targetVector.x > 0 ? 1 : -1;
    }
}
