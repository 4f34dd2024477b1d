/*
 * Snaps a RecyclerView so that the item nearest the middle of the scrolling axis ends up centred.
 * findSnapView picks the child whose centre is closest to the container centre.
 * findTargetSnapPosition chooses the adapter position after a fling from signed centre distances
 * and the fling direction. calculateDistanceToFinalSnap gives the pixel offsets that the snap
 * scroller then animates. Vertical scrolling takes priority when a layout manager allows both
 * axes, and orientation helpers are cached in two fields and rebuilt whenever a different layout
 * manager is passed in.
 */
package unnamed;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class CenterSnapHelper extends SnapHelper {

    /**
     * Cached helpers; each is replaced by getVerticalHelper or getHorizontalHelper when it is null
     * or bound to another layout manager.
     */
    @Nullable
    public OrientationHelper verticalHelper;
    @Nullable
    public OrientationHelper horizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 is the x offset and index 1 the y offset; an axis the layout manager cannot
        // scroll gets 0.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }
        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    @Nullable
    public SnapSmoothScroller createSnapScroller(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Layout managers that cannot supply a scroll vector get no snap scroller.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) return null;
        return new SnapSmoothScroller(recyclerView.getContext()) {
            @Override
            public void onTargetFound(@NonNull View targetView, @NonNull RecyclerView.State state, @NonNull RecyclerView.SmoothScroller.Action action) {
                // Uses the RecyclerView's current layout manager rather than the one passed to
                // createSnapScroller.
                int[] snapDistances = calculateDistanceToFinalSnap(CenterSnapHelper.this.recyclerView.getLayoutManager(), targetView);
                int dx = snapDistances[0];
                int dy = snapDistances[1];
                int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                // A non-positive time leaves the action unchanged, so no snap movement is
                // scheduled.
                if (time > 0) {
                    action.update(dx, dy, time, decelerateInterpolator);
                }
            }

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Speed is 100 ms per inch of screen; at 400 dpi that works out to 0.25 ms per
                // pixel.
                final float MILLISECONDS_PER_INCH = 100f;
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                // Caps every scroll segment at 100 ms, so long distances still finish quickly.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }
        };
    }

    @Override
    @Nullable
    public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return findCenterView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findCenterView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) return RecyclerView.NO_POSITION;
        final OrientationHelper orientationHelper = getHelper(layoutManager);
        if (orientationHelper == null) return RecyclerView.NO_POSITION;
        // Tracks the nearest child at or before the centre (largest non-positive distance) and the
        // nearest child at or after it (smallest non-negative distance); a child exactly on centre
        // fills both.
        int closestStart = Integer.MIN_VALUE;
        int closestEnd = Integer.MAX_VALUE;
        View closestStartView = null;
        View closestEndView = null;
        int childCount = layoutManager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = layoutManager.getChildAt(i);
            if (child == null) continue;
            int distance = distanceToCenter(layoutManager, child, orientationHelper);
            if (distance <= 0 && distance > closestStart) {
                closestStart = distance;
                closestStartView = child;
            }
            if (distance >= 0 && distance < closestEnd) {
                closestEnd = distance;
                closestEndView = child;
            }
        }

        // When a child lies on the side the fling points to, its position is the target directly.
        boolean forwardDirection = isForwardFling(layoutManager, velocityX, velocityY);
        if (forwardDirection && closestEndView != null) {
            return layoutManager.getPosition(closestEndView);
        } else if (!forwardDirection && closestStartView != null) {
            return layoutManager.getPosition(closestStartView);
        }
        // Otherwise the target is one step beyond the child on the other side. Example: a forward
        // fling in a normal layout, with the nearest start child at position 7 and no child past
        // the centre, gives 7 + 1 = 8; in a reverse layout it gives 6. A result outside 0 to
        // itemCount - 1 becomes NO_POSITION.
        View startView = forwardDirection ? closestStartView : closestEndView;
        if (startView == null) return RecyclerView.NO_POSITION;
        int position = layoutManager.getPosition(startView) + (isReverseLayout(layoutManager) == forwardDirection ? -1 : +1);
        if (position < 0 || position >= itemCount) return RecyclerView.NO_POSITION;
        return position;
    }

    /**
     * The result is signed and positive when the child's centre lies past the container centre
     * toward the end. Example: decorated start 100, measurement 200, padding start 0 and total
     * space 300 give 200 - 150 = 50.
     */
    public final int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView, @NonNull OrientationHelper helper) {
        int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        int containerCenter = helper.getStartAfterPadding() + (helper.getTotalSpace() / 2);
        return childCenter - containerCenter;
    }

    @Nullable
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, @NonNull OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) return null;

        View closestChild = null;
        final int center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            // Only a strictly smaller distance replaces the current best, so on a tie the earlier
            // child in child order wins.
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @NonNull
    public final OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (horizontalHelper == null || horizontalHelper.layoutManager != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * Returns null only when the layout manager scrolls on neither axis, which makes
     * findTargetSnapPosition return NO_POSITION.
     */
    @Nullable
    public final OrientationHelper getHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            return getVerticalHelper(layoutManager);
        } else if (layoutManager.canScrollHorizontally()) {
            return getHorizontalHelper(layoutManager);
        }
        return null;
    }

    @NonNull
    public final OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.layoutManager != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    /**
     * A zero velocity counts as a backward fling.
     */
    public final boolean isForwardFling(@NonNull RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        return layoutManager.canScrollHorizontally() ? velocityX > 0 : velocityY > 0;
    }

    /**
     * The layout counts as reversed when the scroll vector toward the last item is negative on
     * either axis. It counts as not reversed when the layout manager has no vector or returns
     * null.
     */
    public final boolean isReverseLayout(@NonNull RecyclerView.LayoutManager layoutManager) {
        final int itemCount = layoutManager.getItemCount();
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            final RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            final PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                return vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        return false;
    }
}
