/*
 * Holds the gallery state that several screens share: one image list, one refresh state and one
 * page record for each SearchTag, plus event streams for picks, previews and tab changes.
 * initialize reads the init index from the API cache or, on a miss, from the network. That index
 * builds the tab list and creates an empty entry for every classify tag. Callers then load each
 * tag through loadImagesIfEmpty, refreshImages, reloadImages or loadMore, which read the cached
 * getImageList response first and only request the network on a miss. The tag equal to the escaped
 * constant loads device photos in a coroutine instead.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.SearchTag
import com.ralrelio.xiaodupi.model.picker.Album
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryGetImageListModel
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryImage
import com.ralrelio.xiaodupi.model.pintureWarehouse.GalleryInitIndexModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class GalleryShareViewModel : ViewModel() {
    private lateinit var galleryLoader: RequestManager
    /**
     * Set to true only at the end of applyInitIndex, so initialize stops fetching once an index
     * has been applied; resetState clears it.
     */
    private var initialized = false

    /**
     * Chosen in applyInitIndex in this order: pendingTab, then the previous value, then the
     * server's default tag.
     */
    private var currentTag: String? = null
    /**
     * Only changes the selected tab if it is set before applyInitIndex runs.
     */
    private var pendingTab: String? = null
    var photoSelection = PhotoPickAdapter()
        private set

    /**
     * Each list is changed in place and then reassigned to its LiveData, so observers are notified
     * but keep the same list instance.
     */
    val photoListMap = HashMap<SearchTag, MutableLiveData<MutableList<PickModel>>>()
    /**
     * A null value means the tag has not been loaded yet, which is what loadImagesIfEmpty tests.
     * The presence of an entry also gates replaceImages and appendImages, so responses for removed
     * or cleared tags are dropped.
     */
    var statusLiveDataMap = HashMap<SearchTag, MutableLiveData<RefreshViewModel.RefreshState>>()
        private set
    val tabListLiveData = MutableLiveData<TabListInfo>()
    val pickResultEvent = EventSubject<SelectPhotoPickModel>()
    /** Text that a keyboard panel hands back to the keyboard as its finished content. */
    val completeTextEvents = EventSubject<String>()

    var selfTag = ""
        private set
    /**
     * Holds the last page record for each tag; loadMore reads its searchId to ask for the
     * following page.
     */
    private var pagesMap = HashMap<SearchTag, Pages>()

    val previewImageEvent = EventSubject<GalleryImage>()
    val nextImageEvent = EventSubject<GalleryImage>()
    val tabChangeEvent = EventSubject<String>()
    /** The file the camera was asked to write its picture to (GallerySelectFragment). */
    val cameraPhotoLiveData = MutableLiveData<String>()

    /**
     * Only the first local load goes through FileProviderHelper.runWithPermission; resetState sets
     * this back so the next load does so again.
     */
    private var firstLoad = true

    // The first local load waits for the local photo source to be ready.
    private fun loadLocalIfNeeded(searchTag: SearchTag) {
        if (firstLoad) {
            firstLoad = false
            FileProviderHelper.runWithPermission {
                loadLocalPhotos(searchTag)
            }
        } else {
            loadLocalPhotos(searchTag)
        }
    }

    /**
     * cancelChildren stops local photo loads running in viewModelScope. The Rx network
     * subscriptions are not in that scope, but their image-list callbacks return early because the
     * status map is now empty.
     */
    fun resetState() {
        firstLoad = true
        initialized = false
        photoSelection = PhotoPickAdapter()
        photoListMap.clear()
        statusLiveDataMap.clear()
        pagesMap.clear()
        // Observers of the tab list receive null here and must handle it.
        tabListLiveData.value = null
        viewModelScope.coroutineContext.cancelChildren()
    }

    fun setPendingTab(tab: String) {
        pendingTab = tab
    }

    fun initialize(context: Context) {
        galleryLoader = RequestManager(context)
        if (!initialized) {
            val params = HashMap<String, String>()
            // A null from getCache is a cache miss; only a network result is written back to the
            // cache.
            ApiHolder.apiClient.getCache("chsGallery/initIndex", params)?.let { cached ->
                applyInitIndex(cached)
            } ?: run {
                ApiServiceProvider.getService(ChsApi::class.java).galleryInitIndex(params)
                    .ioToMain()
                    .subscribe(object : BaseResponseObserver<JSONObject>() {
                        override fun onSuccess(data: JSONObject) {
                            applyInitIndex(data)
                            ApiHolder.apiClient.putCache("chsGallery/initIndex", params, data)
                        }
                    })
            }
        }
    }

    /**
     * After removal, loadImagesIfEmpty on this tag fails on its non-null assertion until
     * prepareTag creates the entries again.
     */
    fun removeTag(searchTag: SearchTag) {
        photoListMap.remove(searchTag)
        statusLiveDataMap.remove(searchTag)
        pagesMap.remove(searchTag)
    }

    fun postPickResult(selectList: List<PickModel>, tag: String) {
        // toMutableList gives the event its own list, so later changes to the caller's list do not
        // reach the event.
        pickResultEvent.value = SelectPhotoPickModel(selectList.toMutableList(), tag)
    }

    fun loadImagesIfEmpty(searchTag: SearchTag) {
        // Requires an entry made by applyInitIndex or prepareTag. Any non-null state, including
        // LoadMoreEnd, counts as already loaded.
        val currentStatus = statusLiveDataMap[searchTag]!!.value
        if (currentStatus != null) return

        if (searchTag.tag == "\u672c\u5730") {
            loadLocalIfNeeded(searchTag)
            return
        }

        val params = HashMap<String, Any>()
        // The same key name is used in every request, so the cache keeps search results and
        // classify results apart even for equal tag text.
        params[if (searchTag.isSearch) "search_tag" else "classify_tag"] = searchTag.tag

        ApiHolder.apiClient.getCache("chsGallery/getImageList", params)?.let { cached ->
            applyImageListPage(cached, searchTag)
        } ?: run {
            ApiServiceProvider.getService(ChsApi::class.java).getImageList(params)
                .ioToMain()
                .subscribe(object : BaseResponseObserver<JSONObject>() {
                    override fun onSuccess(data: JSONObject) {
                        replaceImages(data, searchTag)
                        ApiHolder.apiClient.putCache("chsGallery/getImageList", params, data)
                    }
                })
        }
    }

    /**
     * When a cached response exists for these params, it is applied again and no request is made.
     */
    fun refreshImages(searchTag: SearchTag) {
        if (searchTag.tag == "\u672c\u5730") {
            loadLocalIfNeeded(searchTag)
            return
        }

        val params = HashMap<String, Any>()
        params[if (searchTag.isSearch) "search_tag" else "classify_tag"] = searchTag.tag

        ApiHolder.apiClient.getCache("chsGallery/getImageList", params)?.let { cached ->
            replaceImages(cached, searchTag)
        } ?: run {
            ApiServiceProvider.getService(ChsApi::class.java).getImageList(params)
                .ioToMain()
                .subscribe(object : BaseResponseObserver<JSONObject>() {
                    override fun onSuccess(data: JSONObject) {
                        replaceImages(data, searchTag)
                        ApiHolder.apiClient.putCache("chsGallery/getImageList", params, data)
                    }
                })
        }
    }

    fun reloadImages(searchTag: SearchTag) {
        if (searchTag.tag == "\u672c\u5730") {
            loadLocalIfNeeded(searchTag)
            return
        }

        val params = HashMap<String, Any>()
        params[if (searchTag.isSearch) "search_tag" else "classify_tag"] = searchTag.tag

        ApiHolder.apiClient.getCache("chsGallery/getImageList", params)?.let { cached ->
            replaceImages(cached, searchTag)
        } ?: run {
            ApiServiceProvider.getService(ChsApi::class.java).getImageList(params)
                .ioToMain()
                .subscribe(object : BaseResponseObserver<JSONObject>() {
                    override fun onSuccess(data: JSONObject) {
                        replaceImages(data, searchTag)
                        ApiHolder.apiClient.putCache("chsGallery/getImageList", params, data)
                    }
                })
        }
    }

    /**
     * Local photos all arrive at once and are marked finished, so there is nothing more to load
     * for that tag.
     */
    fun loadMore(searchTag: SearchTag) {
        if (searchTag.tag == "\u672c\u5730") return
        val params = HashMap<String, Any>()
        // With no stored page record, an empty searchId is sent. Because search_id is part of the
        // params, each page is cached under its own key.
        val searchId = pagesMap[searchTag]?.searchId ?: ""
        params[if (searchTag.isSearch) "search_tag" else "classify_tag"] = searchTag.tag
        params["search_id"] = searchId

        ApiHolder.apiClient.getCache("chsGallery/getImageList", params)?.let { cached ->
            appendImages(cached, searchTag)
        } ?: run {
            ApiServiceProvider.getService(ChsApi::class.java).getImageList(params)
                .ioToMain()
                .subscribe(object : BaseResponseObserver<JSONObject>() {
                    override fun onSuccess(data: JSONObject) {
                        appendImages(data, searchTag)
                        ApiHolder.apiClient.putCache("chsGallery/getImageList", params, data)
                    }
                })
        }
    }

    private fun applyInitIndex(json: JSONObject) {
        val data = JsonUtils.getInstance().fromJson(json.toString(), GalleryInitIndexModel::class.java)

        selfTag = data.selfTag

        // Example: with no pending tab, no earlier tag and defaultTag "b" from the list ["a","b"],
        // currentTag becomes "b" and selectPosition becomes 1; a tag missing from the list gives
        // -1.
        currentTag = pendingTab ?: currentTag ?: data.defaultTag

        tabListLiveData.value = TabListInfo(
            data.classifyTagList.toMutableList(),
            data.defaultTag,
            data.classifyTagList.indexOf(currentTag)
        )

        // Every classify tag gets a new empty list and a null state, which replaces any entries
        // made earlier.
        data.classifyTagList.forEach { tag ->
            val key = SearchTag(tag, false)
            photoListMap[key] = MutableLiveData(mutableListOf())
            statusLiveDataMap[key] = MutableLiveData()
        }
        val initialKey = SearchTag(data.defaultTag, false)
        photoListMap[initialKey]?.value = data.imageList.result.toMutableList()
        // If the first page is not finished, the default tag's state stays null, so a later
        // loadImagesIfEmpty still requests that tag.
        if (data.imageList.pages.isFinish) {
            statusLiveDataMap[initialKey]!!.value = RefreshViewModel.RefreshState.LoadMoreEnd
        }
        pagesMap[initialKey] = data.imageList.pages

        initialized = true
    }

    private fun applyImageListPage(json: JSONObject, searchTag: SearchTag) {
        val data = JsonUtils.getInstance().fromJson(json.toString(), GalleryGetImageListModel::class.java)
        photoListMap[searchTag]?.value = data.imageList.result.toMutableList()
        // setValue delivers each value at once to active observers, so they see RefreshComplete
        // and then, on the last page, LoadMoreEnd.
        statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.RefreshComplete
        if (data.imageList.pages.isFinish) {
            statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreEnd
        }
        pagesMap[searchTag] = data.imageList.pages
    }

    private fun appendImages(json: JSONObject, searchTag: SearchTag) {
        if (statusLiveDataMap[searchTag] == null) return
        val data = JsonUtils.getInstance().fromJson(json.toString(), GalleryGetImageListModel::class.java)
        // Assumes the tag's list is non-null; that holds for entries made by prepareTag or
        // applyInitIndex.
        photoListMap[searchTag]?.value!!.addAll(data.imageList.result)
        photoListMap[searchTag]?.let { live -> live.value = live.value!! }
        statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreComplete
        if (data.imageList.pages.isFinish) {
            statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreEnd
        }
        pagesMap[searchTag] = data.imageList.pages
    }

    private fun replaceImages(json: JSONObject, searchTag: SearchTag) {
        if (statusLiveDataMap[searchTag] == null) return
        val data = JsonUtils.getInstance().fromJson(json.toString(), GalleryGetImageListModel::class.java)
        photoListMap[searchTag]?.value = data.imageList.result.toMutableList()
        statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.RefreshComplete
        if (data.imageList.pages.isFinish) {
            statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreEnd
        }
        pagesMap[searchTag] = data.imageList.pages
    }

    fun prepareTag(searchTag: SearchTag) {
        // Replaces any existing entries, so a tag prepared again starts empty and unloaded.
        photoListMap[searchTag] = MutableLiveData(mutableListOf())
        statusLiveDataMap[searchTag] = MutableLiveData()
    }

    private fun loadLocalPhotos(searchTag: SearchTag) {
        // Albums are read on the IO dispatcher and the LiveData is updated back on Main.
        viewModelScope.launch(Dispatchers.Main) {
            val list = withContext(Dispatchers.IO) {
                val appContext = SampleApplicationLike.getAppContext()
                FileProviderHelper.loadAlbums(appContext.contentResolver, false)
            }
            val albumAll = Album()
            albumAll.name = SampleApplicationLike.getAppContext().getString(R.string.album_all)
            list.forEach { album ->
                albumAll.photos.addAll(album.photos)
            }
            // Photos from all albums are merged into one list, then sorted newest first; the
            // loader has already left out gifs and missing files.
            albumAll.photos.sortDescending()
            photoListMap[searchTag]?.value?.clear()
            photoListMap[searchTag]?.value?.addAll(albumAll.photos)
            photoListMap[searchTag]?.let { live -> live.value = live.value!! }
            // The two states are set one after the other, ending in LoadMoreEnd, and the finished
            // page record makes the load complete for any later check.
            statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreComplete
            statusLiveDataMap[searchTag]!!.value = RefreshViewModel.RefreshState.LoadMoreEnd
            pagesMap[searchTag] = Pages().apply { setIsFinish(true) }
        }
    }

    /**
     * Does nothing for other tags. For the local tag, every call loads the photos again; only the
     * first goes through the permission wrapper.
     */
    fun loadLocalIfNeededOnce(searchTag: SearchTag) {
        if (searchTag.tag == "\u672c\u5730") {
            loadLocalIfNeeded(searchTag)
        }
    }

    /**
     * selectPosition is -1 when the chosen tag is not in tabList.
     */
    data class TabListInfo(
        val tabList: MutableList<String>,
        val defaultTag: String,
        val selectPosition: Int,
    )

    /**
     * 选择图片结果
     */
    data class SelectPhotoPickModel(
        val selectList: MutableList<PickModel>, // 选择的图片列表
        val sendTag: String // 发送的tag
    )
}
