package unnamed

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
    }
}
