package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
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
        val context = parent.context
        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50f))
        row.setPadding(DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f), 0)
        val title = TextView(context)
        title.setTextColor(Color.BLACK)
        row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(Switch(context))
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
