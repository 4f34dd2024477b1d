package unnamed

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider

/**
 * The rows of a settings list: setting rows, switch rows, dividers and the logout button, each
 * drawn by the provider registered for its type. Setting rows are drawn without registering
 * anything; the screen registers the other providers it uses.
 */
class SettingsAdapter : BaseProviderMultiAdapter<SettingsAdapter.Entry>() {

    /**
     * A row of the list.
     */
    interface Entry

    init {
        addItemProvider(SettingItemProvider())
    }

    /**
     * The rows shown; setting it shows the given rows instead.
     */
    var items: MutableList<Entry>
        get() = data
        set(value) = setList(value)

    fun registerItem(provider: BaseItemProvider<Entry>) {
        addItemProvider(provider)
    }

    /**
     * How many header views come before the rows, to turn a row index into an adapter position.
     */
    fun headerCount(): Int = headerLayoutCount

    override fun getItemType(data: List<Entry>, position: Int): Int = when (data[position]) {
        is SwitchItem -> TYPE_SWITCH
        is DividerItem -> TYPE_DIVIDER
        is LogoutItem -> TYPE_LOGOUT
        else -> TYPE_SETTING
    }

    companion object {
        const val TYPE_SETTING = 0
        const val TYPE_SWITCH = 1
        const val TYPE_DIVIDER = 2
        const val TYPE_SPACER = 3
        const val TYPE_LOGOUT = 4

        /**
         * A 50dp row with the title at its start, taking the room left; providers add the rest.
         */
        fun titledRow(parent: ViewGroup): LinearLayout {
            val context = parent.context
            val row = LinearLayout(context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(50f))
            row.setPadding(DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f), 0)
            val title = TextView(context)
            title.setTextColor(Color.BLACK)
            row.addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            return row
        }
    }
}
