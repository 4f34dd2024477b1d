/*
 * Adds DensityUtils.dp2px(15f) of space above the first item and below every item, so neighbouring
 * items are separated once, not twice.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EdgeSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = DensityUtils.dp2px(15f)
        }
        outRect.bottom = DensityUtils.dp2px(15f)
    }
}
