/*
 * Keeps the wardrobe shown for the selected kind. Lists and pages are cached per kind, and copies
 * are kept per sort type. Selecting a kind shows its cache or starts a load. Ordinary kinds query
 * the local cloth store by tags and sort for ids, then fetch details for those ids over the
 * network. The "xdp_cloth" kind pages a remote search by search_id instead. Each load records a
 * fresh token in loads, and its answer is applied only if that token is still current, so every
 * result reaches wearListState and loadMoreState in the order of the latest request.
 */
package unnamed

import kotlin.Unit
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.WardrobeKindsModel
import com.ralrelio.component.base.model.userPage.Wearable
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.model.wardrobe.CustomSuitsData
import org.json.JSONArray
import unnamed.RefreshViewModel.RefreshState

class WardrobeViewModel : ViewModel() {
    private val selectedKind = MutableLiveData<WardrobeKindsModel>()
    private var repository: RequestManager? = null
    private val wearListState = MutableLiveData<WardrobeResponse>()
    private val loadMoreState = EventSubject<RefreshState>()
    private val customSuits = MutableLiveData<CustomSuitsData>()
    private val clothCountEvent = EventSubject<Int>()
    private var tags = mutableListOf<String>()
    /**
     * Wearables already shown, per kind; a null entry means the kind has not been loaded under the
     * current tags and sort.
     */
    private var wearsByKind: MutableMap<String?, MutableList<Wearable>?> = mutableMapOf()
    /**
     * The last page state per kind; loadMore passes it back to continue where the list stopped.
     */
    private var pagesByKind: MutableMap<String?, Pages> = mutableMapOf()
    // Cached wearables and pages per sort type, then per kind
    private var wearsByTypeAndKind: MutableMap<String?, MutableMap<String?, MutableList<Wearable>?>> = mutableMapOf()
    private var pagesByTypeAndKind: MutableMap<String?, MutableMap<String?, Pages>> = mutableMapOf()
    /**
     * Cloth models from the last custom-suit answer, keyed by clothId, for getClothesByIds.
     */
    private var clothById: MutableMap<String, ClothModel> = mutableMapOf()
    // The latest load of each kind: a reload or a second select of the kind supersedes the one under way.
    private val loads = mutableMapOf<String?, Any>()
    private var sortType = "time"
    private var isFiltered = false

    fun initRepository(context: Context) {
        repository = RequestManager(context)
    }

    fun onKindSelected(kindModel: WardrobeKindsModel) {
        selectedKind.value = kindModel
        // The kind is read back from selectedKind; a model without a kind only updates the
        // selection.
        val kind = selectedKind.value?.kind ?: return
        val wearables = wearsByKind[kind]
        if (wearables == null) {
            if (kind == "xdp_cloth") {
                loadSearchPage()
            } else {
                loadKindPage(tags, kind, sortType, null)
            }
        } else {
            wearListState.value = WardrobeResponse(wearables, true)
            // A cached list is shown at once, and load-more is ended only if its stored pages are
            // finished.
            if (pagesByKind[kind]?.isFinish == true) {
                loadMoreState.value = RefreshState.LoadMoreEnd
            } else {
                loadMoreState.value = RefreshState.LoadMoreComplete
            }
        }
    }

    fun onSortTypeSelected(type: String) {
        val kind = selectedKind.value?.kind ?: return

        // The lists swap to the cache of the new sort type before the current kind is checked.
        wearsByKind = wearsByTypeAndKind[type] ?: mutableMapOf()

        if (wearsByKind[kind].isNullOrEmpty()) {
            // sortType must change before onKindSelected, because loadKindPage reads it for the
            // local query; pages are reset so the query starts from the first page.
            sortType = type
            pagesByKind = mutableMapOf()
            onKindSelected(selectedKind.value!!)
        } else {
            pagesByKind = pagesByTypeAndKind[type] ?: mutableMapOf()
            wearListState.value = WardrobeResponse(wearsByKind[kind]!!, true)
            sortType = type
        }
    }

    fun getClothesByIds(idList: List<String>): ArrayList<ClothModel> {
        val clothes = arrayListOf<ClothModel>()
        // Ids without a stored model are skipped; the others keep the order of idList.
        idList.forEach {
            val model = clothById[it]
            if (model != null) {
                clothes.add(model)
            }
        }
        return clothes
    }

    fun getClothCountEvent(): EventSubject<Int> = clothCountEvent

    fun loadSuitInfo() {
        val params = mutableMapOf<String, Any>()
        if (!UserGuideManager.isAllDone()) {
            params["is_guide"] = 1
        }
        ApiServiceProvider.getService(ChsApi::class.java)
            .getUserCustomSuits(params).request(
                object : BaseResponseObserver<CustomSuitsData>() {
                    override fun onSuccess(data: CustomSuitsData) {

                        customSuits.value = data
                        // The count event fires only for a positive count; a zero or negative
                        // count posts nothing.
                        if (data.clothCount > 0) {
                            clothCountEvent.postValue(data.clothCount)
                        }
                        data.bindClothes?.forEach {
                            clothById[it.clothId] = it
                        }
                    }
                }
            )
    }

    fun getCustomSuitsLiveData(): MutableLiveData<CustomSuitsData> = customSuits

    private fun loadWearables(ids: List<String>, kind: String, pages: Pages, load: Any, onFinish: (() -> Unit)?) {
        val params = mutableMapOf<String, Any>()
        params["ids"] = JSONArray(ids)
        // The server is told whether the ids are suit ids or cloth ids, from the kind alone.
        params["is_suit"] = if (kind == "suit") 1 else 0

        ApiServiceProvider.getService(ChsApi::class.java)
            .getWardrobeDetailInfo(params).request(object : BaseResponseObserver<WardrobeDetailResponse>() {
                override fun onSuccess(data: WardrobeDetailResponse) {
                    // The answer of a superseded load, or of a kind no longer shown, is left out, so
                    // the list shows the kind selected and each of its rows once.
                    if (loads[kind] !== load || kind != selectedKind.value?.kind) {
                        onFinish?.invoke()
                        return
                    }
                    // Each answer is a page: the first one creates the kind's list and later ones
                    // are appended to it.
                    val wearables = data.getWearables(kind == "suit", ids)

                    if (wearsByKind[kind] == null) {
                        wearsByKind[kind] = wearables.toMutableList()
                    } else {
                        wearsByKind[kind]?.addAll(wearables)
                    }

                    pagesByKind[kind] = pages
                    wearListState.value = WardrobeResponse(wearsByKind[kind]!!, true)

                    if (pages.isFinish) {
                        loadMoreState.value = RefreshState.LoadMoreEnd
                    } else {
                        loadMoreState.value = RefreshState.LoadMoreComplete
                    }
                    // The list and pages are copied into the current sort type's cache only if
                    // that type already has a map; no new map is created here.
                    wearsByTypeAndKind[sortType]?.put(kind, wearsByKind[kind]!!)
                    pagesByTypeAndKind[sortType]?.put(kind, pages)
                    onFinish?.invoke()
                }

                override fun onErrorHandled(e: Throwable) {
                    // Any load failure ends the loading indicator with RefreshComplete, whatever
                    // page was asked for.
                    loadMoreState.value = RefreshState.RefreshComplete
                    onFinish?.invoke()
                }
            })
    }

    fun getWearListLiveData() = wearListState

    fun getLoadMoreStateLiveData() = loadMoreState

    fun loadSearchPage(onFinish: (() -> Unit)? = null) {
        // A new token replaces the previous one, so an earlier search still in flight is dropped
        // when it answers.
        val load = Any()
        loads["xdp_cloth"] = load
        // While tags are set, the search kind shows an empty, finished page
        if (tags.isNotEmpty()) {
            appendSearchPage(
                XdpWardrobeModel(
                    wearables = arrayListOf(),
                    pages = Pages().also { it.setIsFinish(true) }
                ),
                onFinish
            )
            return
        }

        val params = mutableMapOf<String, Any>()
        // With no stored pages, as on the first load or after a reload clears them, the search
        // starts from "0"; later calls continue from the last answer's searchId.
        params["search_id"] = pagesByKind["xdp_cloth"]?.searchId ?: "0"
        params["limit"] = 10
        ApiServiceProvider.getService(ChsApi::class.java).getUserXdpWardrobe(params).request(object : BaseResponseObserver<XdpWardrobeModel>() {
            override fun onErrorHandled(e: Throwable) {
                super.onErrorHandled(e)
                onFinish?.invoke()
            }

            override fun onSuccess(data: XdpWardrobeModel) {
                // The answer of a superseded search, or one arriving after another kind is
                // selected, is left out.
                if (loads["xdp_cloth"] !== load || selectedKind.value?.kind != "xdp_cloth") {
                    onFinish?.invoke()
                    return
                }
                appendSearchPage(data, onFinish)
            }
        })
    }

    /**
     * Appends one search page to the "xdp_cloth" list and publishes it.
     */
    private fun appendSearchPage(response: XdpWardrobeModel, onFinish: (() -> Unit)?) {
        if (wearsByKind["xdp_cloth"] == null) {
            wearsByKind["xdp_cloth"] = mutableListOf()
        }
        wearsByKind["xdp_cloth"]?.addAll(response.wearables)
        pagesByKind["xdp_cloth"] = response.pages
        wearListState.value = WardrobeResponse(wearsByKind["xdp_cloth"]!!, true)
        if (response.pages.isFinish) {
            loadMoreState.value = RefreshState.LoadMoreEnd
        } else {
            loadMoreState.value = RefreshState.LoadMoreComplete
        }
        // Search results do not depend on sort, so the same list and pages are stored under both
        // "time" and "level".
        wearsByTypeAndKind["time"]?.put("xdp_cloth", wearsByKind["xdp_cloth"]!!)
        wearsByTypeAndKind["level"]?.put("xdp_cloth", wearsByKind["xdp_cloth"]!!)
        pagesByTypeAndKind["time"]?.put("xdp_cloth", response.pages)
        pagesByTypeAndKind["level"]?.put("xdp_cloth", response.pages)
        onFinish?.invoke()
    }

    fun loadMore() {
        val kind = selectedKind.value?.kind ?: return
        if (kind == "xdp_cloth") {
            loadSearchPage()
        } else {
            // The kind's stored pages continue the query; loadKindPage returns early once they are
            // finished.
            loadKindPage(tags, kind, sortType, pagesByKind[kind])
        }
    }

    fun reloadCurrentKind() {
        reloadWithTags(tags, isFiltered)
    }

    fun resetAndReload() {
        isFiltered = false
        // tags is cleared in place and then handed back, so this.tags stays the same list object.
        tags.clear()
        reloadWithTags(tags, false)
    }

    /**
     * Caches are cleared and the tags stored before the selected kind is read, so they change even
     * when no kind is selected. onFinish runs on success or failure of an ordinary kind. For
     * "xdp_cloth" it runs only where loadSearchPage calls it.
     */
    fun reloadWithTags(tags: MutableList<String>, filtered: Boolean = true, onFinish: (() -> Unit)? = null) {
        isFiltered = filtered
        // The caller's list is kept by reference, not copied; later changes to it affect the next
        // loads.
        this.tags = tags
        wearsByKind.clear()
        pagesByKind.clear()
        pagesByTypeAndKind.clear()
        wearsByTypeAndKind.clear()
        val kind = selectedKind.value?.kind ?: return
        if (kind == "xdp_cloth") {
            loadSearchPage(onFinish)
        } else {
            loadKindPage(tags, kind, sortType, null, { onFinish?.invoke() }, { onFinish?.invoke() })
        }
    }

    private fun loadKindPage(
        list: List<String>,
        kind: String,
        sort: String,
        pages: Pages?,
        onFinish: (() -> Unit)? = null,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // A finished paging state stops here, before a token is taken, and neither onFinish nor
        // onError is called.
        if (pages?.isFinish == true) {
            return
        }
        val load = Any()
        loads[kind] = load

        // Each result item becomes an id: a cloth item gives its clothId and any other item is
        // cast to a suit item for its suitId. The ids keep the order of the result.
        ClothDbUtils.INSTANCE.searchUserClothByTag(list, kind, sort, pages, { data ->
            val ids = data.result.map { item ->
                when (item) {
                    is ClothChestItem -> item.clothData!!.clothId
                    else -> (item as SuitChestItem).suitData!!.suitId
                }
            }
            // Details are requested under the type reported by the store query, not under the kind
            // argument. The stale check in loadWearables uses the token registered for kind.
            loadWearables(ids, data.type, data.pages, load) {
                onFinish?.invoke()
            }
        }, { error ->
            onError?.invoke(error)
            Logger.log("获取失败")
        })
    }

    /**
     * Every construction in this class passes isRefresh as true.
     */
    data class WardrobeResponse(var wearList: List<Wearable>, var isRefresh: Boolean)

    companion object {

    }
}
