/*
 * Supplies the settings list's rows of view type TYPE_LOGOUT by building a centered red TextView,
 * 50 dp tall, in code.
 */
package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Draws the logout button row; the screen handles the tap as a row click.
 */
class LogoutProvider : BaseItemProvider<SettingsAdapter.Entry>() {
    override val itemViewType: Int = SettingsAdapter.TYPE_LOGOUT
    /**
     * No layout resource is given; onCreateViewHolder is overridden to build the row in code.
     */
    override val layoutId: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = TextView(parent.context)
        view.gravity = Gravity.CENTER
        view.setTextColor(Color.RED)
        view.text = "Log out"
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50f))
        return BaseViewHolder(view)
    }

    /**
     * Empty because the row's text and look are fixed at creation.
     */
    override fun convert(helper: BaseViewHolder, item: SettingsAdapter.Entry) {
    }
}
