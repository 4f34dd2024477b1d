/*
 * Adds horizontal spacing around RecyclerView items: each item gets a right gap, and only the
 * first adapter position also gets a left gap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DressTabSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Views with no adapter position, which returns -1, get no left gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 18.dp
        }
        outRect.right = 25.dp
    }
}
