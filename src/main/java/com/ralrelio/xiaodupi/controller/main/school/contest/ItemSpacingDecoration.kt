/*
 * Adds a 10 dp gap below every item of a RecyclerView, converted to pixels through
 * DensityUtils.adp2px. The contest ranking list uses it.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition = parent.getChildAdapterPosition(view)

        outRect.bottom = DensityUtils.adp2px(10)
    }
}
