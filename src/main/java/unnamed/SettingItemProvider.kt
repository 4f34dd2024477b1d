/*
 * Builds and fills the rows of SettingsAdapter's setting type in code. onCreateViewHolder extends
 * the titled row with a value text and a badge text, and convert fills them by child index from a
 * SettingItem.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws a setting row: the title, the current value and, when the row has a count, a red badge.
 */
class SettingItemProvider : BaseItemProvider<SettingsAdapter.Entry>() {
    override val itemViewType: Int = SettingsAdapter.TYPE_SETTING
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val context = parent.context
        val row = SettingsAdapter.titledRow(parent)
        val value = TextView(context)
        value.setTextColor(Color.GRAY)
        row.addView(value)
        val badge = TextView(context)
        badge.setTextColor(Color.WHITE)
        badge.setBackgroundColor(Color.RED)
        badge.setPadding(DensityUtils.dpToPx(4f), 0, DensityUtils.dpToPx(4f), 0)
        row.addView(badge)
        return BaseViewHolder(row)
    }

    override fun convert(helper: BaseViewHolder, item: SettingsAdapter.Entry) {
        // getItemType sends every entry that is not a switch, divider or logout row here, so any
        // other entry that is not a SettingItem throws ClassCastException.
        val setting = item as SettingItem
        val row = helper.itemView as ViewGroup
        (row.getChildAt(0) as TextView).text = setting.title
        (row.getChildAt(1) as TextView).text = setting.value
        // Child 0 is the title from titledRow, 1 the value and 2 the badge, in the order they were
        // added.
        val badge = row.getChildAt(2) as TextView
        badge.text = setting.badge.toString()
        // A badge of 0 or below hides the view; a badge of 3 shows "3".
        badge.visibility = if (setting.badge > 0) View.VISIBLE else View.GONE
    }
}
