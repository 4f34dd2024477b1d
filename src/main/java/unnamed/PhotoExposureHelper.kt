package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports which posts of the photo square were seen: after each scroll (onExpose) the posts whose
 * rows are on screen are sent once per tab as a "photo_exposure" event; onReset forgets what a tab
 * has shown, for a tab whose list was loaded again, and reports its rows anew.
 */
class PhotoExposureHelper {
    private val exposedIds = mutableMapOf<String, MutableSet<String>>()

    fun onExpose(recyclerView: RecyclerView, tab: PhotoViewModel.PhotoTabModel) {
        val adapter = recyclerView.adapter as? PhotoListAdapter ?: return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        val seen = exposedIds.getOrPut(tab.type) { mutableSetOf() }
        for (position in first..last) {
            val row = adapter.getItemOrNull(position - adapter.headerLayoutCount) ?: continue
            if (row.photoId.isNotEmpty() && seen.add(row.photoId)) {
                EventTracker.getInstance().trackCustomEvent(
                    "photo_exposure",
                    mapOf("photo_id" to row.photoId, "tab" to tab.type)
                )
            }
        }
    }

    fun onReset(recyclerView: RecyclerView, tab: PhotoViewModel.PhotoTabModel) {
        exposedIds.remove(tab.type)
        onExpose(recyclerView, tab)
    }
}
