/*
 * Starts smooth scrolls on a RecyclerView toward an adapter position through its layout manager.
 * It uses a scroller that fixes the vertical direction and enforces a minimum scroll time. The
 * $default statics substitute -1 for minDuration when bit 4 of the mask is set, then call the
 * matching instance method.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerScrollHelper {

    public static final RecyclerScrollHelper INSTANCE = new RecyclerScrollHelper();

    public static final void scrollTowardEnd$default(RecyclerScrollHelper recyclerScrollHelper, RecyclerView recyclerView, int position, int minDuration, int mask, Object handler) {
        if ((mask & 4) != 0) {
            minDuration = -1;
        }
        recyclerScrollHelper.scrollTowardEnd(recyclerView, position, minDuration);
    }

    public static final void scrollTowardStart$default(RecyclerScrollHelper recyclerScrollHelper, RecyclerView recyclerView, int position, int minDuration, int mask, Object handler) {
        if ((mask & 4) != 0) {
            minDuration = -1;
        }
        recyclerScrollHelper.scrollTowardStart(recyclerView, position, minDuration);
    }

    public final void scrollTowardEnd(RecyclerView recyclerView, int position, int minDuration) {
        // A null recyclerView yields a scroller with a null context and no layout manager, so
        // nothing is started.
        DirectionalSmoothScroller directionalSmoothScroller = new DirectionalSmoothScroller(recyclerView != null ? recyclerView.getContext() : null, false, minDuration);
        directionalSmoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(directionalSmoothScroller);
        }
    }

    public final void scrollTowardStart(RecyclerView recyclerView, int position, int minDuration) {
        // Same as scrollTowardEnd, except that the scroller is built with reverse set.
        DirectionalSmoothScroller directionalSmoothScroller = new DirectionalSmoothScroller(recyclerView != null ? recyclerView.getContext() : null, true, minDuration);
        directionalSmoothScroller.setTargetPosition(position);
        RecyclerView.LayoutManager layoutManager = recyclerView != null ? recyclerView.getLayoutManager() : null;
        if (layoutManager != null) {
            layoutManager.startSmoothScroll(directionalSmoothScroller);
        }
    }

    public static final class DirectionalSmoothScroller extends SnapSmoothScroller {

        /**
         * True for scrolling toward the start, which getVerticalDirection reports as -1; false
         * reports 1.
         */
        public final boolean reverse;
        public final int minDuration;

        public DirectionalSmoothScroller(Context context, boolean reverse, int minDuration) {
            super(context);
            this.reverse = reverse;
            this.minDuration = minDuration;
        }

        @Override
        public int getVerticalDirection() {
            return reverse ? -1 : 1;
        }

        @Override
        public int calculateTimeForScrolling(int dx) {
            // Raises the time to at least minDuration. For example, a computed 120 with
            // minDuration 300 gives 300, and -1 leaves any non-negative time unchanged.
            return Math.max(minDuration, super.calculateTimeForScrolling(dx));
        }
    }
}
