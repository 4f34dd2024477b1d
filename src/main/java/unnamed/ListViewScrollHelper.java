/*
 * Adapts a ListView to BaseScrollHelper by reporting whether the list can move further up or down
 * from the positions and edges of its visible children, forwarding vertical scrolling to
 * ListViewUtils, and never allowing overscroll. An empty list reports that it cannot scroll in
 * either direction.
 */
package unnamed;

import android.widget.ListView;

public class ListViewScrollHelper extends BaseScrollHelper {
    public final ListView target;

    public ListViewScrollHelper(ListView listView) {
        super(listView);
        this.target = listView;
    }

    // Whether the list can still move in the given vertical direction.
    @Override
    public boolean canScroll(int direction) {
        ListView listView = this.target;
        boolean canScroll = false;
        int count = listView.getCount();
        // With no items the list cannot scroll, and the method returns false.
        if (count != 0) {
            int childCount = listView.getChildCount();
            int firstVisiblePosition = listView.getFirstVisiblePosition();
            // One past the last visible adapter position; for example, first 15 with 5 children
            // gives 20.
            int lastPosition = firstVisiblePosition + childCount;
            if (direction > 0) {
                // Downward it can scroll if some items lie below the visible ones, or if the last
                // child extends past the bottom edge; with count 20 and lastPosition 20, only the
                // bottom-edge test decides.
                if (lastPosition < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight()) {
                    canScroll = true;
                }
            } else if (direction < 0 && (firstVisiblePosition > 0 || (childCount > 0 && listView.getChildAt(0).getTop() < 0))) {
                // Upward it can scroll if rows are hidden above, or if the first child starts
                // above the top edge.
                canScroll = true;
            }
        }
        return canScroll;
    }

    @Override
    public boolean canOverScroll(int direction) {
        return false;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        // Only the vertical offset is passed on; dx is ignored.
        ListViewUtils.scrollBy(this.target, dy);
    }
}
