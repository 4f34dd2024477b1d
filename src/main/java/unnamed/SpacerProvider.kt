/*
 * Supplies SettingsAdapter's spacer row, a bare View that is full width and 20dp tall, built in
 * onCreateViewHolder.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws an empty gap row.
 */
class SpacerProvider : BaseItemProvider<SettingsAdapter.Entry>() {
    override val itemViewType: Int = SettingsAdapter.TYPE_SPACER
    /**
     * Zero because the view is made in code, not from a layout resource.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = View(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(20f))
        return BaseViewHolder(view)
    }

    /**
     * Nothing to bind, since the gap has no content.
     */
    override fun convert(helper: BaseViewHolder, item: SettingsAdapter.Entry) {
    }
}
