/*
 * Attaches six views of a plan row to its view holder. The constructor looks each view up by id in
 * the given row view and stores it in the holder field of the same name. unbind sets those fields
 * back to null and drops the target, so the binding can only be cleared once.
 */
package com.ralrelio.xiaodupi.controller.main.mine.vip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.Unbinder
import butterknife.internal.Utils
import com.ralrelio.xiaodupi.R

class `VipActivity$VipItemListAdapter$VipItemItemViewHolder_ViewBinding` : Unbinder {

    /**
     * Holds the holder until unbind. Null afterwards, and unbind uses that null to detect a second
     * call.
     */
    private var target: VipActivity.VipItemListAdapter.VipItemItemViewHolder? = null

    constructor(target: VipActivity.VipItemListAdapter.VipItemItemViewHolder?,
                view: View?) {
        this.target = target
        // Throws if no holder was passed, before any view lookup is attempted.
        target!!
        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // or the view has another type. The quoted field name appears in that message.
        target.clRoot = Utils.findRequiredViewAsType(view, R.id.G5, "field 'clRoot'",
                ConstraintLayout::class.java)
        target.tvMonth = Utils.findRequiredViewAsType(view, R.id.Mw, "field 'tvMonth'",
                TextView::class.java)
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.qx, "field 'tvPrice'",
                TextView::class.java)
        target.tvDiscount = Utils.findRequiredViewAsType(view, R.id.Sv, "field 'tvDiscount'",
                TextView::class.java)
        target.ivDecoration = Utils.findRequiredViewAsType(view, R.id.md, "field 'ivDecoration'",
                ImageView::class.java)
        target.ivSelected = Utils.findRequiredViewAsType(view, R.id.Ve, "field 'ivSelected'",
                ImageView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already null and throws instead of silently clearing
        // nothing.
        val target = this.target
                ?: throw IllegalStateException("Bindings already cleared.")
        target.clRoot = null
        target.tvMonth = null
        target.tvPrice = null
        target.tvDiscount = null
        target.ivDecoration = null
        target.ivSelected = null

        this.target = null
    }
}
