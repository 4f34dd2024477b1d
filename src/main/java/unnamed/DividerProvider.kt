/*
 * Supplies the divider rows of the settings list: a full-width view 10 dp tall, created in code
 * for each holder.
 */
package unnamed

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws a divider row: a grey band between groups of rows.
 */
class DividerProvider : BaseItemProvider<SettingsAdapter.Entry>() {
    override val itemViewType: Int = SettingsAdapter.TYPE_DIVIDER
    /**
     * Set to 0 because onCreateViewHolder builds the view itself instead of inflating a layout.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = View(parent.context)
        view.setBackgroundColor(Color.parseColor("#F2F2F2"))
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(10f))
        return BaseViewHolder(view)
    }

    /**
     * Left empty because every divider looks the same, so nothing is bound per item.
     */
    override fun convert(helper: BaseViewHolder, item: SettingsAdapter.Entry) {
    }
}
