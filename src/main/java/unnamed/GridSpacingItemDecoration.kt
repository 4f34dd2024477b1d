/*
 * Sets grid item offsets so that horizontal spacing is spread evenly over the columns and vertical
 * spacing is added below items. With spacing 30 and 3 columns, the left/right offsets are 0/20,
 * 10/10 and 20/0, so each gap between columns totals 30.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(val horizontalSpacing: Int, val verticalSpacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.layoutManager !is GridLayoutManager) {
            return
        }
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val itemCount: Int = parent.adapter?.getItemCount() ?: return
        val columnCount: Int = (parent.layoutManager as GridLayoutManager).spanCount
        // This column index assumes every item takes exactly one span.
        val column: Int = position % columnCount
        outRect.left = horizontalSpacing * column / columnCount
        outRect.right = horizontalSpacing - horizontalSpacing * (column + 1) / columnCount

        // Positions at or past itemCount minus the column count get no bottom spacing.
        if (position < itemCount - columnCount) {
            outRect.bottom = verticalSpacing
        }
    }
}
