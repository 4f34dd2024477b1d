package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Puts a 10dp gap under the last row of each post of the photo square, between posts. */
class PhotoItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? PhotoListAdapter ?: return
        val position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
        val row = adapter.getItemOrNull(position) ?: return
        if (row.isLastItem) {
            outRect.bottom = DensityUtils.dp(10)
        }
    }
}
