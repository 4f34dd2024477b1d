/*
 * Spaces the horizontal sub-tab row: the first tab gets an 18dp left inset and every tab a 25dp
 * right gap, so neighbours sit 25dp apart.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class TabItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childAdapterPosition = parent.getChildAdapterPosition(view)

        if (childAdapterPosition == 0) {
            outRect.left = DensityUtils.dp(18)
        }

        outRect.right = DensityUtils.dp(25)
    }
}
