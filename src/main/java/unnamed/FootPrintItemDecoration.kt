package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gaps of the footprint lists: 20dp above a row that opens a shown day, or below a post's last row. */
class FootPrintItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? FootPrintAdapter ?: return
        val position = parent.getChildAdapterPosition(view) - adapter.headerLayoutCount
        val row = adapter.getItemOrNull(position) ?: return
        if (row.hasExtraTopMargin()) {
            outRect.top = DensityUtils.dp(20)
        } else if (row.hasExtraBottomMargin()) {
            outRect.bottom = DensityUtils.dp(20)
        }
    }
}
