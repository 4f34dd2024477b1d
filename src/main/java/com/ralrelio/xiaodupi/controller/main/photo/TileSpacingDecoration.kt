/*
 * Spaces RecyclerView items that sit four per row: every item gets a bottom gap, and all items but
 * each row's last get a right gap.
 */
package com.ralrelio.xiaodupi.controller.main.photo

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

/**
 * 每行 4 个的网格间距，每行最后一列不留右边距
 */
class TileSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Column comes from adapter position alone, so position 7 gives 7 % 4 = 3 (fourth column,
        // no right gap), while position 5 gives 1.
        if (parent.getChildAdapterPosition(
                view
            ) % 4 != 3
        ) {
            outRect.right = DensityUtils.dpToPx(18)
        }
        outRect.bottom = DensityUtils.dpToPx(21)
    }
}
