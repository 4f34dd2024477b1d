package unnamed

import android.view.View

/**
 * One tab of a KeyboardTab. An enabled tab opens the keyboard panel when clicked; a disabled one
 * only runs its action.
 */
interface KeyboardTabItem {
    fun getTabView(): View

    fun isTabEnabled(): Boolean

    fun setTabClickListener(clickListener: (View) -> Unit)
}
