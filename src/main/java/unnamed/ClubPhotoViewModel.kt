/*
 * Keeps the photo feed state for four tabs and the club list behind the club tab, fetching pages
 * over the network and publishing results through LiveData. Each tab has its own cached item list,
 * paging cursor and last-load time, so switching tabs replays the cache unless it is empty or at
 * least 300 seconds old. The club tab needs setup first: switchTab calls loadClubs, which selects
 * the first club and calls loadClubInit, whose success clears the club cache and calls switchTab
 * again, which then reaches loadPhotos. Refreshes go through loadPhotos and paging through
 * loadMorePhotos, and both are built on fetchPhotoPage.
 */
package unnamed

import kotlin.Unit
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.club.ClubInfo
import com.ralrelio.xiaodupi.model.club.ClubInitData
import com.ralrelio.xiaodupi.model.club.ClubListModel
import com.ralrelio.xiaodupi.model.club.ClubModel
import com.ralrelio.xiaodupi.model.club.OwnerPhotoInfo
import com.ralrelio.xiaodupi.model.photo.PhotoListModel
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import org.json.JSONObject

class ClubPhotoViewModel : ViewModel() {

    companion object {
        /**
         * Staleness threshold, compared against the difference of two getSyncedTime()/1000 values;
         * for example, a load at 1000 and a current value of 1300 give 300, which triggers a
         * reload.
         */
        private const val REFRESH_INTERVAL_SECONDS = 300

        /**
         * Resolves the resource through the application context, so callers need no Context of
         * their own.
         */
        fun getString(strRes: Int): String {
            return SampleApplicationLike.getAppContext().getString(strRes)
        }

        /**
         * The titles follow the order of the TabType constants, so index i of this array matches
         * TabType.values()[i].
         */
        fun getTabTitles(): Array<String> {
            return arrayOf(
                getString(R.string.photoTabFriend),
                getString(R.string.photoTabDiscover),
                getString(R.string.photoTabContribute),
                getString(R.string.photoTabClub)
            )
        }
    }

    private var searchId: String = "0"

    private var helper: RequestManager? = null
    /**
     * Owner photos of the selected club, set by loadClubInit; loadPhotos puts them into the club
     * tab, and fetchPhotoPage drops server items with the same ids so each appears once.
     */
    var ownerPhotoInfo: OwnerPhotoInfo? = null

    // ==================== Tab ====================

    enum class TabType {
        FRIEND, DISCOVER, CONTRIBUTE, CLUB
    }

    /**
     * Every tab key is inserted here and never removed, which keeps the !! lookups elsewhere from
     * failing; the lists are changed in place and are also handed out through PhotoListResponse.
     */
    val photoListsByTab = mutableMapOf<TabType, MutableList<PhotoItemX>>().apply {
        put(TabType.FRIEND, mutableListOf())
        put(TabType.DISCOVER, mutableListOf())
        put(TabType.CONTRIBUTE, mutableListOf())
        put(TabType.CLUB, mutableListOf())
    }
    /**
     * Paging cursor per tab; a missing or null entry makes fetchPhotoPage start from searchId "0"
     * and skip its finished check.
     */
    val pagesByTab = mutableMapOf<TabType, Pages?>()
    /**
     * Holds getSyncedTime()/1000 from the last successful refresh of each tab; a tab with no entry
     * is never treated as stale.
     */
    val lastLoadTimeByTab = mutableMapOf<TabType, Long>()
    val showCommentNumByTab = mutableMapOf<TabType, Int>()

    // ==================== LiveData ====================

    data class LimitInfo(val showAgreeNum: Int, val showTipNum: Int, val showAgreeTipNum: Int)
    val limitInfoData = MutableLiveData<PhotoViewModel.LimitInfo>()

    val clubListData = MutableLiveData<ClubListModel>()
    /**
     * Working copy of the clubs, whose isSelected and isJoin flags are edited in place; after such
     * edits clubListData is re-posted with its current value so observers redraw.
     */
    var clubList: MutableList<ClubModel> = mutableListOf()
    val clubInfoData = MutableLiveData<ClubInfo>()

    /**
     * isRefresh true means photoItemList is the whole list for the tab and replaces it; false
     * means it is only a newly loaded page to append.
     */
    data class PhotoListResponse(
        var photoItemList: List<PhotoItemX>,
        var isRefresh: Boolean,
        var tab: TabType
    ) {
        // Sets isFriendItem on every item before converting, so the items themselves change; one
        // item may expand into several models, which are joined in order.
        fun toPhotoModels(isFriendItem: Boolean): List<BaseShareModel> {
            val all = mutableListOf<BaseShareModel>()
            photoItemList.forEach { photoItem ->
                photoItem.isFriendItem = isFriendItem
                all.addAll(photoItem.convertToPhotoModel(false))
            }
            return all
        }
    }
    val photoListData = MutableLiveData<PhotoListResponse>()
    val loadStateData = EventSubject<RefreshViewModel.RefreshState>()
    /**
     * The tab the load methods act on; switchTab leaves it unchanged while the club list is first
     * loading, so during that time it still names the previous tab.
     */
    var currentTab: TabType = TabType.FRIEND
    val tabData = MutableLiveData<TabType>()
    /**
     * Replaces each item with a matching id in all four tab lists without publishing
     * photoListData, so observers only see the change on the next publish.
     */
    fun updatePhotoItem(event: PhotoItemX) {
        for (list in photoListsByTab){
            for(index in list.value.indices) {
                if(list.value[index].id == event.id){
                    list.value[index] = event
                }
            }
        }
    }
    val tabIndexData = MutableLiveData<Int>()

    init {
        currentTab = TabType.FRIEND
    }

    // ==================== 公开方法 ====================

    fun initHelper(context: Context) {
        helper = RequestManager(context)
    }

    /**
     * Reloads the current tab with a loading indicator only if it was loaded before and its last
     * load is at least REFRESH_INTERVAL_SECONDS old; a tab never loaded is left alone.
     */
    fun refreshIfStale(context: Context) {
        if (lastLoadTimeByTab.containsKey(currentTab)) {
            val diff = TimeUtil.getSyncedTime() / 1000 - lastLoadTimeByTab[currentTab]!!
            if (diff >= REFRESH_INTERVAL_SECONDS) {
                loadPhotos(context, true)
            }
        }
    }

    fun loadClub(context: Context, clubId: Int) {
        loadClubInit(context, clubId)
    }

    /**
     * Removes at most the first match from each tab list, since the break stops the loop from
     * indexing past the shrunken list, then republishes the current tab as a full refresh.
     */
    fun removePhotoById(photoId: String) {
        for (entry in photoListsByTab) {
            entry.value?.let { items ->
                for (i in items.indices) {
                    if (items[i].id == photoId) { items.remove(items[i]); break }
                }
            }
        }
        photoListData.value = PhotoListResponse(
            photoItemList = photoListsByTab[currentTab]!!,
            isRefresh = true,
            tab = currentTab
        )
    }

    /**
     * Matches are gathered first and removed together with removeAll, so removal does not shift
     * the indices being scanned; every item by that user is removed from every tab.
     */
    fun removePhotosByUser(userId: String) {
        for (entry in photoListsByTab) {
            entry.value?.let { items ->
                val matched = mutableListOf<PhotoItemX>()
                for (i in items.indices) {
                    if (TextUtils.equals(items[i].user.uid, userId)) matched.add(items[i])
                }
                items.removeAll(matched)
            }
        }
        photoListData.value = PhotoListResponse(
            photoItemList = photoListsByTab[currentTab]!!,
            isRefresh = true,
            tab = currentTab
        )
    }

    fun loadClubInit(context: Context, clubId: Int) {
         // This local shadows the searchId field; the stored value is keyed per user and club and
         // sent with initClubData, and the searchId returned in ownPhotoInfo replaces it for the
         // next call.
         val searchId = PreferenceHelper.readValue(buildSearchKey(clubId), "")
        RxRequestKt.request(ApiServiceProvider.getService(ChsApi::class.java).initClubData(clubId, searchId),
            object : BaseResponseObserver<ClubInitData>() {
                override fun onErrorHandled(e: Throwable) {
                    super.onErrorHandled(e)
                }

                override fun onSuccess(data: ClubInitData) {
                    BadgeManager.getInstance().refreshBadge(clubId)
                    clubInfoData.value = data.clubInfo
                    ownerPhotoInfo = data.ownPhotoInfo

                    // Marks only the loaded club as selected; the re-post below makes club list
                    // observers redraw that selection.
                    clubList.forEach { it.isSelected = it.id == clubId }
                    PreferenceHelper.writeValue(buildSearchKey(clubId),
                        data.ownPhotoInfo.searchId)
                    clubListData.postValue(clubListData.value)

                    // This empties the club tab's list, so switchTab finds it empty and loads
                    // the new club's photos instead of replaying the previous club's.
                    photoListsByTab[TabType.CLUB]!!.clear()
                    switchTab(context, TabType.CLUB)
                }
            })
    }

    /**
     * With refresh false the result is appended and the first club is selected and initialised;
     * with refresh true the list is replaced and the old selection is kept by id, so if club 7 was
     * selected and is still returned, it stays selected.
     */
    fun loadClubs(context: Context, refresh: Boolean) {
        val innerObserver = object : BaseResponseObserver<ClubListModel>() {
            override fun onErrorHandled(e: Throwable) {
                super.onErrorHandled(e)
            }

            override fun onSuccess(data: ClubListModel) {
                if (!refresh) {
                    clubList.addAll(data.clubList)
                    data.clubList.forEach {
                        // Every newly added club is flagged for a badge refresh; the first one
                        // also gets refreshBadge right away.
                        BadgeManager.getInstance().needsRefresh(it.id)
                    }
                    data.clubList.firstOrNull()?.let {
                        it.isSelected = true
                        BadgeManager.getInstance().refreshBadge(it.id)
                        loadClubInit(context, it.id)
                    }
                } else {
                    // Read before clear(); if no club was selected, selectedId is null and no club
                    // in the new list is marked.
                    val selectedId = clubList.firstOrNull { it.isSelected }?.id
                    clubList.clear()
                    data.clubList.forEach { it.isSelected = it.id == selectedId }
                    clubList.addAll(data.clubList)
                }
                // Published after clubList is updated, so observers that read clubList see the new
                // entries.
                clubListData.value = data
            }
        }
        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java).getClubList(""),
            innerObserver
        )
    }

    /**
     * Including the user id keeps separate search ids per club for each account on the device.
     */
    private fun buildSearchKey(clubId: Int): String {
        return "ClubPhotoSearchId_${UserInfoManager.instance.getUserId()}_$clubId"
    }

    /**
     * Loads one page for the tab and parses it into a PhotoListModel for onSuccess; it does not
     * touch photoListsByTab or pagesByTab, leaving that to loadPhotos and loadMorePhotos.
     */
    fun fetchPhotoPage(
        context: Context,
        tab: TabType,
        count: Int,
        pages: Pages?,
        showLoading: Boolean,
        onSuccess: (PhotoListModel) -> Unit,
        onFailed: (() -> Unit)?
    ) {

        // A finished cursor goes straight to LoadMoreEnd and neither callback runs, so the
        // caller's cache and cursor stay as they were.
        if (pages != null && pages.isFinish) {
            loadStateData.value = RefreshViewModel.RefreshState.LoadMoreEnd
            return
        }

        val clubInfo = clubInfoData.value
        // The club endpoint needs the selected club's id, so without clubInfo no request is made
        // and onFailed runs.
        if (tab == TabType.CLUB && clubInfo == null) {
            onFailed?.invoke()
            return
        }

        val api = ApiServiceProvider.getService(ChsApi::class.java)
        // Each tab has its own endpoint and starts from searchId "0" when there is no cursor; the
        // club call passes the club id instead of count.
        val realObservable = when (tab) {
            TabType.FRIEND -> api.getUserFriendPhotoTimeList(null, count, pages?.searchId ?: "0", null)
            TabType.DISCOVER -> api.getUserPhotoRecommendList(null, count, pages?.searchId ?: "0", null)
            TabType.CONTRIBUTE -> api.getPhotoContributeList(null, count, pages?.searchId ?: "0")
            TabType.CLUB -> api.getClubPhotoList(null, clubInfo!!.clubId, pages?.searchId ?: "0")
        }.ioToMain().let {
            // A loading indicator is attached only when showLoading is set; switchTab and
            // refreshIfStale set it, loadMorePhotos does not.
            if (showLoading) it.showLoading(context, true) else it
        }

        val innerObserver = object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                // The count is forwarded only when present, so a response without it leaves the
                // existing red-dot count unchanged.
                if (data.has("agree_msg_count")) {
                    RedDotManager.instance.setCount("agree_msg_count", data.optInt("agree_msg_count"))
                }
                val jsonArray = data.optJSONArray("result")
                val pagesJson = data.optJSONObject("pages")

                // optInt gives 0 for any flag missing from the response.
                val showCommentNum = data.optInt("show_comment_num")
                val showAgreeNum = data.optInt("show_agree_num")
                val showTipNum = data.optInt("show_tip_num")
                val showAgreeTipNum = data.optInt("show_tip_agree_num")

                val parsedPages =
                    JsonUtils.getInstance().fromJson(pagesJson.toString(), Pages::class.java)
                val list = mutableListOf<PhotoItemX>()

                val isClubTab = tab == TabType.CLUB
                for (i in 0 until jsonArray.length()) {
                    val photoItem = JsonUtils.getInstance().fromJson(
                        jsonArray.optJSONObject(i).toString(),
                        PhotoItemX::class.java
                    )

                    // Items are tagged with their source list before the duplicate filter runs.
                    photoItem.isClubList = isClubTab

                    // Owner photos are already prepended to the club list, so skip them here
                    val isDuplicateInClub = isClubTab && ownerPhotoInfo?.photoList?.any { it.id == photoItem.id } == true
                    if(!isDuplicateInClub) {
                        list.add(photoItem)
                    }
                }

                val result = PhotoListModel()
                result.pages = parsedPages
                result.showCommentNum = showCommentNum
                // The limit flags are wrapped in PhotoViewModel.LimitInfo, the type that
                // limitInfoData carries.
                result.limitInfo = PhotoViewModel.LimitInfo(showAgreeNum, showTipNum, showAgreeTipNum)
                searchId = result.pages.searchId
                result.photoItemList = list
                onSuccess(result)
            }

            override fun onErrorHandled(e: Throwable) {
                super.onErrorHandled(e)
                onFailed?.invoke()
            }
        }
        realObservable.subscribe(innerObserver)
    }

    fun switchTab(context: Context, photoVMTab: TabType) {
        // tabData is published only on a real change and before the club check, so it can fire
        // even when the club branch returns early.
        if (currentTab != photoVMTab) tabData.value = photoVMTab
        // On the first visit to the club tab with no club list, loadClubs starts the chain that
        // ends with loadClubInit calling switchTab again; currentTab is not changed on this path.
        if (photoVMTab == TabType.CLUB && clubListData.value == null) {
            loadClubs(context, false)
            return
        }

        currentTab = photoVMTab

        // For example, a tab last loaded at 1000 with a current value of 1250 gives 250, below
        // 300, so a non-empty cache is replayed; at 1300 it reloads.
        val needsRefresh = if (lastLoadTimeByTab.containsKey(photoVMTab)) {
            TimeUtil.getSyncedTime() / 1000 - lastLoadTimeByTab[photoVMTab]!! >= REFRESH_INTERVAL_SECONDS
        } else {
            false
        }

        // A cached list that is still fresh is republished as a full refresh, and the load state
        // is rebuilt from the stored cursor without a network call.
        if (photoListsByTab[currentTab]!!.size > 0 && !needsRefresh) {
            photoListData.value = PhotoListResponse(
                photoItemList = photoListsByTab[currentTab]!!,
                isRefresh = true,
                tab = currentTab
            )
            loadStateData.value =
                if (pagesByTab[currentTab]?.isFinish == true) RefreshViewModel.RefreshState.LoadMoreEnd else RefreshViewModel.RefreshState.LoadMoreComplete
        } else {
            loadPhotos(context, true)
        }

        // CLUB maps to 1, DISCOVER to 2, and FRIEND and CONTRIBUTE both to 0.
        tabIndexData.value = if (currentTab == TabType.CLUB) 1
            else if (currentTab == TabType.DISCOVER) 2
            else 0
    }

    /**
     * On success marks the club as joined in clubList; if it is the club on screen, its info is
     * updated in place, otherwise loadClubInit loads that club, which also switches to the club
     * tab; last, the club list is fetched again with refresh true so the selection is kept.
     */
    fun joinClub(context: Context, clubId: Int) {
        val innerObserver = object : BaseResponseObserver<JSONObject>() {
            override fun onErrorHandled(e: Throwable) {
                super.onErrorHandled(e)
            }

            override fun onSuccess(data: JSONObject) {
                clubList.forEach {
                    if (it.id == clubId) {
                        it.isJoin = true
                    }
                }
                clubListData.postValue(clubListData.value)
                if (clubInfoData.value!!.clubId == clubId) {
                    clubInfoData.value!!.isJoin = true
                    clubInfoData.postValue(clubInfoData.value)
                } else {
                    loadClubInit(context, clubId)
                }
                loadClubs(context, true)
            }
        }

        RxRequestKt.request(
            ApiServiceProvider.getService(ChsApi::class.java)
                .joinClub(clubId), innerObserver
        )
    }

    // ==================== Public API ====================

    fun loadPhotos(context: Context, showLoading: Boolean = false) {
        // Captured up front so the callbacks write to the tab that was requested, even if
        // currentTab changes before the response arrives.
        val tab = currentTab
        val previousPages = pagesByTab[tab]
        // Clearing the cursor makes the request start from the first page and skip the finished
        // check; previousPages restores it if the request fails.
        pagesByTab[tab] = null
        fetchPhotoPage(
            context = context,
            tab = tab,
            count = 10,
            pages = pagesByTab[currentTab],
            showLoading = showLoading,
            onSuccess = { result ->
                showCommentNumByTab[tab] = result.showCommentNum
                limitInfoData.value = result.limitInfo
                pagesByTab[tab] = result.pages

                photoListsByTab[tab]!!.clear()
                val ownerPhoto = ownerPhotoInfo
                if (tab == TabType.CLUB && ownerPhoto != null && ownerPhoto.photoList.size > 0) {
                    // If the first server item has clubData.isTop, owner photos go right after it:
                    // server [T, a] with owner [o] gives [T, o, a], otherwise the result is [o, T,
                    // a].
                    val items = mutableListOf<PhotoItemX>()
                    if (result.photoItemList.firstOrNull()?.clubData?.isTop == true) {
                        items.addAll(result.photoItemList)
                        items.addAll(1, ownerPhoto.photoList)
                    } else {
                        items.addAll(ownerPhoto.photoList)
                        items.addAll(result.photoItemList)
                    }
                    photoListsByTab[tab]!!.addAll(items)
                    photoListData.value =
                        PhotoListResponse(photoItemList = items, isRefresh = true, tab = tab)
                } else {
                    photoListsByTab[tab]!!.addAll(result.photoItemList)
                    photoListData.value = PhotoListResponse(
                        photoItemList = result.photoItemList,
                        isRefresh = true,
                        tab = tab
                    )
                }

                loadStateData.value = RefreshViewModel.RefreshState.RefreshComplete
                lastLoadTimeByTab[tab] = TimeUtil.getSyncedTime() / 1000
                loadStateData.value =
                    if (result.pages.isFinish) RefreshViewModel.RefreshState.LoadMoreEnd else RefreshViewModel.RefreshState.LoadMoreComplete
            },
            onFailed = {
                pagesByTab[tab] = previousPages
                loadStateData.value = RefreshViewModel.RefreshState.RefreshComplete
            }
        )
    }

    /**
     * Appends the next page using the stored cursor; a finished cursor makes fetchPhotoPage emit
     * LoadMoreEnd and skip both callbacks, and a failure only resets the load state, leaving the
     * cursor and list unchanged.
     */
    fun loadMorePhotos(context: Context) {
        val tab = currentTab
        val pages = pagesByTab[tab]

        fetchPhotoPage(
            context = context,
            tab = tab,
            count = 10,
            pages = pages,
            showLoading = false,
            onSuccess = { result ->
                pagesByTab[tab] = result.pages
                photoListsByTab[tab]!!.addAll(result.photoItemList)
                photoListData.value = PhotoListResponse(
                    photoItemList = result.photoItemList,
                    isRefresh = false,
                    tab = tab
                )
                loadStateData.value =
                    if (result.pages.isFinish) RefreshViewModel.RefreshState.LoadMoreEnd else RefreshViewModel.RefreshState.LoadMoreComplete
            },
            onFailed = {
                loadStateData.value = RefreshViewModel.RefreshState.LoadMoreComplete
            }
        )
    }
}
