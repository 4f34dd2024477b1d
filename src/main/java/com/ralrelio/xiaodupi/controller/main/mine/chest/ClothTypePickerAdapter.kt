/*
 * Binds a list of wardrobe kinds into picker rows and keeps one row highlighted, tracked by
 * selectedPosition. Highlighting happens two ways: convert styles each bound row from
 * selectedPosition, while setOnItemClick restyles the tapped view directly and dims the view
 * remembered in lastItemView. selectPosition changes the selection from code by rebinding the old
 * and new rows. Each holder also hands its item a cached listener, so the "new" badge can change
 * without a rebind.
 */
package com.ralrelio.xiaodupi.controller.main.mine.chest

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.component.base.model.userPage.WardrobeKindsModel
import com.ralrelio.xiaodupi.R
import java.lang.ref.WeakReference
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.LocaleUtils

class ClothTypePickerAdapter(
    dataList: List<WardrobeKindsModel>
) : BaseQuickAdapter<WardrobeKindsModel, ClothTypePickerAdapter.ClothTypePickerViewHolder>(
    R.layout.item_cloth_type_picker,
    dataList
) {

    /**
     * Held weakly so the adapter does not keep a row view alive; when the referent is gone, the
     * dimming step in setOnItemClick is skipped.
     */
    var lastItemView: WeakReference<View>? = null;

    /**
     * Starts at 0, so the first row is highlighted on first bind; the value is never checked
     * against the item count.
     */
    var selectedPosition = 0

    override fun setOnItemClick(view: View, position: Int) {
        // A tap on the row that is already selected returns before the base click handling, so no
        // click callback runs for a repeat tap.
        if (selectedPosition == position) return
        super.setOnItemClick(view, position)
        selectedPosition = position

        (view.findViewById<View>(R.id.ivIcon) as ImageView).alpha = 1.0f
        view.findViewById<TextView>(R.id.tvTypeName).setTextColor(Color.parseColor("#800000"))
        view.findViewById<TextView>(R.id.tvTypeNameEng).setTextColor(Color.parseColor("#800000"))

        // Reset the style of the previously selected item
        lastItemView?.get()?.apply {
            (findViewById<View>(R.id.ivIcon) as ImageView).alpha = 0.5f
            findViewById<TextView>(R.id.tvTypeName).setTextColor(Color.parseColor("#706893"))
            findViewById<TextView>(R.id.tvTypeNameEng).setTextColor(Color.parseColor("#706893"))
        }
        lastItemView = WeakReference(view)
    }

    override fun convert(holder: ClothTypePickerViewHolder, item: WardrobeKindsModel) {
        // Stored so the holder's badge listener can compare it with the kind the item reports.
        holder.kind = item.kind
        holder.setText(R.id.tvTypeName, item.kindName)
        if (LocaleUtils.isEnglishLocale()) {
            holder.setVisible(R.id.tvTypeName, false)
            holder.setVisible(R.id.tvTypeNameEng, true)
            holder.getView<TextView>(R.id.tvTypeNameEng).text = item.kindName
        }
        holder.setVisible(R.id.ivHasNew, item.hasNew)
        // The same cached lambda is passed on every bind; it reacts only when the reported kind
        // equals the kind this holder is bound to at that moment.
        item.onHasNewChange(holder.hasNewListener)

        if (holder.adapterPosition == selectedPosition) {
            holder.getView<ImageView>(R.id.ivIcon).alpha = 1.0f
            holder.setTextColor(R.id.tvTypeName, Color.parseColor("#800000"))
            holder.getView<TextView>(R.id.tvTypeNameEng).setTextColor(Color.parseColor("#800000"))
            // Rebinding the selected row refreshes lastItemView, so the next tap dims this view.
            lastItemView = WeakReference(holder.itemView)
        } else {
            holder.getView<ImageView>(R.id.ivIcon).alpha = 0.5f
            holder.setTextColor(R.id.tvTypeName, Color.parseColor("#706893"))
            holder.getView<TextView>(R.id.tvTypeNameEng).setTextColor(Color.parseColor("#706893"))
        }
    }

    /**
     * The old position is notified before it is overwritten, so convert repaints both rows; moving
     * from 0 to 3 rebinds row 0 dimmed and row 3 highlighted.
     */
    fun selectPosition(position: Int) {
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
    }

    inner class ClothTypePickerViewHolder(view: View) : BaseViewHolder(view) {

        var kind: String = ""

        private var hasNewListenerCache: ((String, Boolean) -> Unit)? = null

        // Lazily created listener that toggles the "new" badge for this holder's kind
        val hasNewListener: (String, Boolean) -> Unit
            get() {
                // The lambda is built once per holder and reused across binds.
                if (hasNewListenerCache == null) {
                    hasNewListenerCache = { k: String, newVal: Boolean ->
                        if (k == kind) {
                            setVisible(R.id.ivHasNew, newVal)
                        }
                    }
                }
                return hasNewListenerCache!!
            }
    }
}
