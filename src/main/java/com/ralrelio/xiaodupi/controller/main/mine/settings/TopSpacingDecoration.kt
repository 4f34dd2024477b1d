/*
 * Adds a 25 dp top gap above each RecyclerView item except the one at adapter position 0.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class TopSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (-1) is not 0, so such views also get the gap.
        if (parent.getChildAdapterPosition(view) != 0) {
            // 除第一项外的所有项
            outRect.top = DensityUtils.dp2px(25f)
        }
    }
}
