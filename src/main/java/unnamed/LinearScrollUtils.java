package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LinearScrollUtils {
    // Visible extent: item count between the children, or their pixel span capped at the total space.
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth) {
        // Returns 0 when there are no children, no items, or either end child is null.
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            if (!smooth) {
                // For example, positions 3 and 7 span 5 items.
                return Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1;
            }
            int span = helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild);
            // The pixel span is capped at helper.getTotalSpace().
            return Math.min(helper.getTotalSpace(), span);
        }
        return 0;
    }

    // Items before the visible range (counted from the end when fromEnd is set), optionally scaled to pixels.
    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth, boolean fromEnd) {
        if (layoutManager.getChildCount() != 0 && state.getItemCount() != 0 && startChild != null && endChild != null) {
            int min = Math.min(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
            int max = Math.max(layoutManager.getPosition(startChild), layoutManager.getPosition(endChild));
            // With fromEnd set, this counts the items after the last visible one. For example, 20
            // items with max 14 gives 5.
            int itemsBefore = fromEnd ? Math.max(0, (state.getItemCount() - max) - 1) : Math.max(0, min);
            // In smooth mode the count is multiplied by the average visible item size, then the
            // start child's distance from helper.getStartAfterPadding() is added. For example, 5 items spanning 500
            // px gives 100 px per item.
            return !smooth ? itemsBefore : Math.round(itemsBefore * (((float) Math.abs(helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) + (helper.getStartAfterPadding() - helper.getDecoratedStart(startChild)));
        }
        return 0;
    }

    // Total range: item count, or the average item size times the item count.
    public static int computeScrollRange(RecyclerView.State state, OrientationHelper helper, View startChild, View endChild, RecyclerView.LayoutManager layoutManager, boolean smooth) {
        // For example, 5 visible items spanning 500 px with 40 items in total gives a range of
        // 4000.
        return !(layoutManager.getChildCount() == 0 || state.getItemCount() == 0 || startChild == null || endChild == null) ? ((!smooth) ? state.getItemCount() : (int) ((((float) (helper.getDecoratedEnd(endChild) - helper.getDecoratedStart(startChild))) / ((float) (Math.abs(layoutManager.getPosition(startChild) - layoutManager.getPosition(endChild)) + 1))) * ((float) state.getItemCount()))) : 0;
    }
}
