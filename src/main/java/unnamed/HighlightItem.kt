package unnamed

import android.content.Context
import android.view.View

/**
 * A frame drawn around a hole of the guide mask. In the order of its constructor: left is the
 * hole's index, top the side it sits on (5 centred), right its gravity (32 centre), bottom and
 * padding its x and y offsets; the Tutorial places it as a GuideComponent.
 */
interface HighlightItem {
    val left: Int
    val top: Int
    val right: Int
    val bottom: Int
    val padding: Int

    fun createView(context: Context): View
}
