package unnamed

import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws a switch row; flipping the switch stores the new state in the row and tells onChanged
 * (the new state, the setting switched).
 */
class SwitchProvider(
    private val onChanged: (Boolean, SwitchItem.Action) -> Unit
) : BaseItemProvider<SettingsAdapter.Entry>() {
    override val itemViewType: Int = SettingsAdapter.TYPE_SWITCH
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = SettingsAdapter.titledRow(parent)
        row.addView(Switch(parent.context))
        return BaseViewHolder(row)
    }

    override fun convert(helper: BaseViewHolder, item: SettingsAdapter.Entry) {
        val switchItem = item as SwitchItem
        val row = helper.itemView as ViewGroup
        (row.getChildAt(0) as TextView).text = switchItem.title
        val switch = row.getChildAt(1) as Switch
        // The listener is cleared first so that showing the stored state reports no change.
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = switchItem.checked
        switch.setOnCheckedChangeListener { _, checked ->
            switchItem.checked = checked
            onChanged(checked, switchItem.action)
        }
    }
}
