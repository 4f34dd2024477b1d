/*
 * Remembers and restores a RecyclerView's scroll spot separately for the FRIEND and DISCOVER tabs.
 * Call saveScrollPosition before leaving a tab and restoreScrollPosition after returning to it;
 * both need a LinearLayoutManager.
 */
package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class TabScrollPositions {
    /**
     * Both maps start at 0 for the two tabs, so restoring a tab that was never saved scrolls to
     * the top.
     */
    private val tabOffsets = mutableMapOf<ClubPhotoViewModel.TabType, Int>().apply {
        put(ClubPhotoViewModel.TabType.FRIEND, 0)
        put(ClubPhotoViewModel.TabType.DISCOVER, 0)
    }

    private val tabPositions = mutableMapOf<ClubPhotoViewModel.TabType, Int>().apply {
        put(ClubPhotoViewModel.TabType.FRIEND, 0)
        put(ClubPhotoViewModel.TabType.DISCOVER, 0)
    }

    fun saveScrollPosition(recyclerView: RecyclerView, tab: ClubPhotoViewModel.TabType) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Child 0 is the first attached row, and its top is negative when it is partly scrolled
        // off, such as -40 for 40 px above the edge; an empty list saves nothing and keeps the old
        // values.
        val firstVisibleView = layoutManager.getChildAt(0)
        if (firstVisibleView != null) {
            tabOffsets[tab] = firstVisibleView.top
            tabPositions[tab] = layoutManager.getPosition(firstVisibleView)
        }
    }

    fun restoreScrollPosition(recyclerView: RecyclerView, tab: ClubPhotoViewModel.TabType) {
        if (recyclerView.layoutManager != null && tabPositions[tab]!! >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                tabPositions[tab]!!,
                tabOffsets[tab]!!
            )
        }
    }
}
