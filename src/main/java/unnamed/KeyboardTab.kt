package unnamed

import android.view.View

/**
 * A row of input tabs (text, emotion, photo, ...) that a keyboard view such as ZsKeyBoardView or
 * ArticleKeyBoardView drives: it hands out the tab items and tells the row which tab is selected
 * and whether the panel under it is shown.
 */
interface KeyboardTab {
    fun getTabs(): List<KeyboardTabItem>

    fun onTabSelected(view: View)

    fun onTabUnselected(view: View)

    /** The panel has slid up for the tab that was already selected. */
    fun onTabReselected(view: View)

    /** The panel under the tabs was shown (true) or hidden (false). */
    fun onShowStateChanged(show: Boolean)
}
