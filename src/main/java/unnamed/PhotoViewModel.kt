/*
 * Keeps per-tab photo feed state and loads it through the ChsApi service. switchTab, refresh and
 * loadMore pick a tab and call requestPhotoList. That method builds the tab's request and parses
 * the JSON reply. It drops server items that match the tab's own or pinned photos, splices in
 * native ad items and passes a PhotoListModel to a callback. The callback updates the maps keyed
 * by PhotoTabModel and posts to photoListLive and loadMoreState. A club tab first needs a selected
 * club: switchTab loads the club list, which loads the first club's init data, which switches to
 * the club tab again.
 */
package unnamed

import io.reactivex.Observable
import kotlin.Unit
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralrelio.component.base.model.base.pages.Pages
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.club.ClubInfo
import com.ralrelio.xiaodupi.model.club.ClubInitData
import com.ralrelio.xiaodupi.model.club.ClubListModel
import com.ralrelio.xiaodupi.model.club.ClubModel
import com.ralrelio.xiaodupi.model.photo.PhotoListModel
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.zztcp.ZLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * All per-tab maps below are keyed by PhotoTabModel, whose equality uses only its type string, so
 * two tab objects with the same type share one entry.
 */
class PhotoViewModel : ViewModel() {

    companion object {
        val TAG = "PhotoViewModel"

        /**
         * Age in seconds after which a tab's cached list is reloaded; compared against
         * lastRefreshTimes, which are also in seconds.
         */
        private val CACHE_EXPIRE_SECONDS = 120

        /**
         * The four top-level tabs read their titles through the application context when the
         * companion object is first used; index gives the order 0 to 3.
         */
        val friendTab = PhotoTabModel("friend", getString(R.string.ic), false, 0)

        val recommendTab = PhotoTabModel("recommend", getString(R.string.hc), false, 1)

        val clubTab = PhotoTabModel("club", getString(R.string.gc), false, 2)

        val contributeTab = PhotoTabModel("contribute", getString(R.string.jc), false, 3)

        private fun getString(strRes: Int): String {
            return SampleApplicationLike.getContext().getString(strRes)
        }
    }

    /**
     * Tab that refresh and loadMore act on; switchTab changes it only after the club-list
     * precondition passes.
     */
    var currentTab: PhotoTabModel = friendTab
    var photoLists: MutableMap<PhotoTabModel, MutableList<PhotoItemX>> = mutableMapOf()
    /**
     * Paging state of each tab's last reply; null means the next request asks for the first page
     * with search id "0".
     */
    var pagesByTab: MutableMap<PhotoTabModel, Pages?> = mutableMapOf()
    /**
     * Epoch seconds of each tab's last successful refresh; a tab with no entry is never treated as
     * expired by refreshIfExpired.
     */
    var lastRefreshTimes: MutableMap<PhotoTabModel, Long> = mutableMapOf()
    /**
     * Opaque query_extra string from the last reply, sent back as the search parameter of the next
     * request for that tab.
     */
    private var queryExtraByTab: MutableMap<PhotoTabModel, String?> = mutableMapOf()
    var showCommentNums: MutableMap<PhotoTabModel, Int> = mutableMapOf()
    var limitInfoLive: MutableLiveData<LimitInfo> = MutableLiveData()
    var clubListLive: MutableLiveData<ClubListModel> = MutableLiveData()
    var clubs: MutableList<ClubModel> = mutableListOf()
    var clubInfoLive: MutableLiveData<ClubInfo> = MutableLiveData()
    /**
     * Ad spacing per feed: an interval of zero or less turns ads off for that feed, and the server
     * may override it with ad_interval. Each counter starts at 5 so the first ad comes sooner than
     * the rest.
     */
    var recommendAdInterval = 10
    var recommendAdCounter = 5
    var clubAdInterval = -1
    var clubAdCounter = 5
    var friendAdInterval = -1
    var friendAdCounter = 5
    /**
     * Photos placed ahead of the server list for a tab: the club's own photos from init data, or
     * the top_photo set from a list reply.
     */
    val clubOwnPhotos: MutableMap<PhotoTabModel, MutableList<PhotoItemX>?> = mutableMapOf()
    var photoListLive: MutableLiveData<PhotoListResponse> = MutableLiveData()
    var loadMoreState: EventSubject<RefreshViewModel.RefreshState> =
        EventSubject()
    private lateinit var adHelper: RequestManager
    var tabLive: MutableLiveData<PhotoTabModel> = MutableLiveData()
    /**
     * Search id of the most recent page; requestPhotoList overwrites it on every successful parse.
     */
    private var lastSearchId = "0"

    /**
     * Must run before anything uses adHelper, since the field is lateinit.
     */
    fun initAdHelper(context: Context) {
        adHelper = RequestManager(context)
    }

    /**
     * Clears cached lists, paging and refresh times and swaps in new club LiveData objects, so
     * observers must subscribe to the new instances. Query extras, comment counts and ad state are
     * left as they are.
     */
    fun reset() {
        currentTab = friendTab
        photoLists.clear()
        pagesByTab.clear()
        lastRefreshTimes.clear()
        clubListLive = MutableLiveData()
        clubs = mutableListOf()
        clubInfoLive = MutableLiveData()
        clubOwnPhotos.clear()
    }

    /**
     * Example: last refresh at 1000 s, now 1119 s gives 119 < 120 and nothing happens; at 1120 s a
     * forced refresh runs.
     */
    fun refreshIfExpired(context: Context) {
        if (lastRefreshTimes.containsKey(currentTab)) {
            val lastRefreshTime = lastRefreshTimes[currentTab]!!
            val nowTime = TimeUtil.getCurrentTimeMillis() / 1000
            if (nowTime - lastRefreshTime < CACHE_EXPIRE_SECONDS) {
                return
            }
            refresh(context, true)
        }
    }

    fun selectClub(context: Context, clubId: Int) {
        requestClubInitData(context, clubId)
    }

    /**
     * The tab is captured up front so the reply is stored under the tab that asked, even if
     * currentTab changes while the request is in flight.
     */
    fun loadMore(context: Context) {
        val tab = currentTab
        // New items whose id is already in the tab's list are dropped before appending, and only
        // those new items are posted with isRefresh false. If the tab has no list yet, nothing is
        // appended but the post still happens.
        requestPhotoList(
            context, tab, 10, queryExtraByTab[tab], pagesByTab[tab], false,
            onSuccess = {
                pagesByTab[tab] = it.pages
                queryExtraByTab[tab] = it.queryExtra
                it.photoItemList.removeAll { photoItemX ->
                    photoLists[tab]?.any { it.id == photoItemX.id } ?: false
                }
                photoLists[tab]?.addAll(it.photoItemList)
                photoListLive.value = PhotoListResponse(it.photoItemList, false, tab)

                if (it.pages.isFinish) {
                    // The server reported the last page; later loadMore calls stop in
                    // requestPhotoList without a request.
                    loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreEnd
                } else {
                    loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreComplete
                }
            },
            onError = {
                loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreComplete
            }
        )
    }

    /**
     * Replaces every item with the same id in every tab's list in place; it posts nothing, so
     * views see the change on their next read.
     */
    fun updatePhoto(event: PhotoItemX) {
        for (entry in photoLists) {
            entry.value.forEachIndexed { index, photoItemX ->
                if (photoItemX.id == event.id) {
                    entry.value[index] = event
                }
            }
        }
    }

    /**
     * Removes at most the first matching item from each tab's list, then reposts the current tab's
     * whole list as a refresh.
     */
    fun removePhoto(photoId: String) {
        for (entry in photoLists) {
            val value = entry.value
            for (i in 0 until value.size) {
                val photoItemX = value[i]
                if (photoItemX.id == photoId) {
                    value.remove(photoItemX)
                    break
                }
            }
        }
        photoListLive.value = PhotoListResponse(photoLists[currentTab], true, currentTab)
    }

    /**
     * Matches are collected first and removed afterwards, so the list is not changed while forEach
     * walks it.
     */
    fun removePhotosByUser(userId: String) {
        for (entry in photoLists) {
            val list = mutableListOf<PhotoItemX>()
            entry.value.forEach {
                if (TextUtils.equals(it.user.uid, userId)) {
                    list.add(it)
                }
            }
            entry.value.removeAll(list)
        }
        photoListLive.value = PhotoListResponse(photoLists[currentTab], true, currentTab)
    }

    /**
     * On success, marks the club as joined in the cached list and reposts the same ClubListModel
     * so observers redraw. If another club is shown, the joined club's init data is loaded, which
     * also switches to it. Finally the list is reloaded with refresh true, which keeps the current
     * selection.
     */
    fun joinClub(context: Context, clubId: Int) {
        val disposable = ApiServiceProvider.getService(ChsApi::class.java).joinClub(clubId)
        disposable.request(object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                clubs.forEach {
                    if (it.id == clubId) {
                        it.isJoin = true
                    }
                }
                clubListLive.postValue(clubListLive.value)

                if (clubInfoLive.value!!.clubId == clubId) {
                    clubInfoLive.value!!.isJoin = true
                    clubInfoLive.postValue(clubInfoLive.value)
                } else {
                    requestClubInitData(context, clubId)
                }
                requestClubList(context, true)
            }
        })
    }

    /**
     * Resets the tab's paging to null so requestPhotoList always issues a first-page request;
     * forceUpdate turns on the loading dialog.
     */
    fun refresh(context: Context, forceUpdate: Boolean = false) {
        try {
            val tab = currentTab
            pagesByTab[tab] = null

            // Resetting the counter to 5 with interval 10 puts the first ad before the 5th photo:
            // the counter climbs 6, 7, 8, 9, 10 across the first five items.
            when {
                currentTab.isRecommend() -> {
                    recommendAdCounter = 5
                }
                currentTab.isClub() -> {
                    clubAdCounter = 5
                }
                currentTab.isFriend() -> {
                    friendAdCounter = 5
                }
            }

            // The success callback replaces the tab's list with the own/pinned photos plus the
            // server page and records the refresh time. It emits RefreshComplete, then LoadMoreEnd
            // or LoadMoreComplete. On error only RefreshComplete is emitted and the refresh time
            // is not updated.
            requestPhotoList(
                context,
                tab,
                10,
                queryExtraByTab[currentTab],
                pagesByTab[currentTab],
                forceUpdate,
                onSuccess = {
                    showCommentNums[tab] = it.showCommentNum
                    limitInfoLive.value = it.limitInfo
                    pagesByTab[tab] = it.pages
                    queryExtraByTab[tab] = it.queryExtra
                    photoLists[tab]?.clear()

                    val list = mutableListOf<PhotoItemX>()
                    val topPhotos = clubOwnPhotos[tab] ?: emptyList()
                    if (tab.isClub() && topPhotos.isNotEmpty()) {
                        // Own photos go right after a pinned first item, otherwise in front
                        val topPhoto = it.photoItemList.firstOrNull()
                        // Example: server [A pinned, B, C] with own [X, Y] gives [A, X, Y, B, C];
                        // with A not pinned it gives [X, Y, A, B, C].
                        if (topPhoto != null && topPhoto.clubData.isTop) {
                            list.addAll(it.photoItemList)
                            list.addAll(1, topPhotos)
                        } else {
                            list.addAll(topPhotos)
                            list.addAll(it.photoItemList)
                        }
                    } else {
                        // Non-club tabs put the top_photo set from the reply in front of the
                        // server page.
                        if (topPhotos.isNotEmpty()) {
                            list.addAll(topPhotos)
                        }
                        list.addAll(it.photoItemList)
                    }

                    if (photoLists[tab] == null) {
                        // The list for a tab is created lazily on its first successful refresh,
                        // which loadMore relies on before it can append.
                        photoLists[tab] = mutableListOf()
                    }
                    photoLists[tab]?.addAll(list)

                    photoListLive.value = PhotoListResponse(list, true, tab)
                    loadMoreState.value = RefreshViewModel.RefreshState.RefreshComplete

                    val refreshTime = TimeUtil.getCurrentTimeMillis() / 1000
                    lastRefreshTimes[tab] = refreshTime

                    if (it.pages.isFinish) {
                        loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreEnd
                    } else {
                        loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreComplete
                    }
                },
                onError = {
                    loadMoreState.value = RefreshViewModel.RefreshState.RefreshComplete
                }
            )
        } catch (e: Exception) {
            // Exceptions thrown while building the request are only printed, so loadMoreState is
            // not updated in that case.
            e.printStackTrace()
        }
    }

    /**
     * A null tab is ignored. Choosing the club tab before any club list has loaded only starts
     * that load; the chain through requestClubInitData calls switchTab again with the club tab.
     */
    fun switchTab(context: Context, tabModel: PhotoTabModel?) {
        ZLog.logI(TAG, "switchTab: $tabModel")
        tabModel?.let {
            if (it.isClub() && clubListLive.value == null) {
                requestClubList(context, false)
                return
            }

            currentTab = tabModel

            // A tab expires when at least 120 seconds have passed since its last refresh; a tab
            // never refreshed has no time and counts as not expired here.
            var isExpire = false
            if (lastRefreshTimes.containsKey(tabModel)) {
                val nowTime = TimeUtil.getCurrentTimeMillis() / 1000
                val lastRefreshTime = lastRefreshTimes[tabModel]!!
                if (nowTime - lastRefreshTime >= CACHE_EXPIRE_SECONDS) {
                    isExpire = true
                }
            }
            // A cached, non-empty, unexpired list is reposted without a request, and the stored
            // paging decides the load-more state. Otherwise a forced refresh runs.
            if (photoLists[currentTab] != null && photoLists[currentTab]!!.size > 0
                && !isExpire
            ) {
                photoListLive.value =
                    PhotoListResponse(photoLists[currentTab], true, currentTab)
                if (pagesByTab[currentTab]?.isFinish == true) {
                    loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreEnd
                } else {
                    loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreComplete
                }
            } else {
                refresh(context, true)
            }

            // Emitted for both cached and refreshed paths, after currentTab is set.
            tabLive.value = currentTab
        }
    }

    /**
     * Sends the search id saved for this user and club, which is empty on first use. On success it
     * stores the reply's new id and rebuilds the club tab.
     */
    fun requestClubInitData(context: Context, clubId: Int) {
        val searchId = PreferenceUtils.getValue(buildClubSearchId(clubId), "")
        ZLog.logI(TAG, "request club init data")
        val api = ApiServiceProvider.getService(ChsApi::class.java)
        val disposable = api.initClubData(clubId, searchId)
        disposable.request(object : BaseResponseObserver<ClubInitData>() {
            override fun onSuccess(data: ClubInitData) {
                ZLog.logI(TAG, "get club init data success")
                // The reply's own photos become the club tab's front items, and the selected flag
                // moves to this club in the cached list.
                BadgeManager.getInstance().refreshBadge(clubId)

                clubInfoLive.value = data.clubInfo
                // The own photos are stored under clubTab, and refresh puts them ahead of the
                // server list.
                clubOwnPhotos[clubTab] = data.ownPhotoInfo.photoList

                clubs.forEach {
                    it.isSelected = it.id == clubId
                }
                PreferenceUtils.putValue(
                    buildClubSearchId(clubId),
                    data.ownPhotoInfo.searchId
                )
                clubListLive.postValue(clubListLive.value)

                // Emptying the club list makes switchTab refresh rather than reuse the previous
                // club's cache.
                photoLists[clubTab]?.clear()
                // Runs after the club tab list is emptied, so switchTab always reloads the club
                // feed for the newly selected club.
                switchTab(context, clubTab)
            }
        })
    }

    /**
     * With refresh false, the clubs are appended, the first one is selected and its init data is
     * requested. With refresh true, the cached list is replaced and the previously selected id is
     * carried over to the new objects.
     */
    fun requestClubList(context: Context, refresh: Boolean) {
        val api = ApiServiceProvider.getService(ChsApi::class.java)
        val disposable = api.getClubList("")
        disposable.request(object : BaseResponseObserver<ClubListModel>() {
            override fun onSuccess(data: ClubListModel) {
                if (!refresh) {
                    clubs.addAll(data.clubList)

                    data.clubList.forEach {
                        BadgeManager.getInstance().needsRefresh(it.id)
                    }

                    // The first club in the reply is taken as the default selection.
                    val firstClub = data.clubList[0]
                    firstClub.isSelected = true
                    BadgeManager.getInstance().refreshBadge(firstClub.id)
                    requestClubInitData(context, firstClub.id)
                } else {
                    val selectedId = clubs.firstOrNull { it.isSelected }?.id
                    clubs.clear()
                    data.clubList.forEach { it.isSelected = it.id == selectedId }
                    clubs.addAll(data.clubList)
                }

                // Set last on both paths, so the cached clubs list is already updated when
                // observers run.
                clubListLive.value = data
            }
        })
    }

    /**
     * Preference key scoped by user and club, so each account keeps its own search id per club.
     */
    private fun buildClubSearchId(clubId: Int): String {
        return "ClubPhotoSearchId_" + UserInfoManager.instance.getUserId() + "_" + clubId
    }

    /**
     * Preference key scoped by tab type and user. It holds the top_photo search id that is sent as
     * the last argument of later requests for that tab.
     */
    private fun buildTopSearchId(param: String): String {
        return "TopPhotoSearchId_${param}_" + UserInfoManager.instance.getUserId()
    }

    /**
     * Shared loader behind refresh and loadMore. A finished page set emits LoadMoreEnd and returns
     * without calling either callback.
     */
    private fun requestPhotoList(
        context: Context, tab: PhotoTabModel, pageSize: Int,
        searchParam: String?, pages: Pages?, isRefresh: Boolean,
        onSuccess: (PhotoListModel) -> Unit,
        onError: (() -> Unit)?
    ) {
        if (pages != null && pages.isFinish) {
            loadMoreState.value = RefreshViewModel.RefreshState.LoadMoreEnd
            return
        }

        // A null pages value means a first-page request, sent with search id "0".
        val searchId = pages?.searchId ?: "0"
        val api = ApiServiceProvider.getService(ChsApi::class.java)
        // The first matching branch wins, so a recommend tab never reaches the child-of-recommend
        // branch. The club branch reads the selected club id from clubInfoLive, so club info must
        // be loaded before the club tab requests photos.
        val photoObservable: Observable<ApiResponse<JSONObject>> = when {
            tab.isRecommend() -> {
                val recommendSearchId =
                    PreferenceUtils.getValue(buildTopSearchId(tab.type), "0")
                api.getUserPhotoRecommendList(
                    searchParam,
                    pageSize,
                    searchId,
                    recommendSearchId
                )
            }
            tab.isChildOfRecommend() -> {
                val childSearchId =
                    PreferenceUtils.getValue(buildTopSearchId(tab.type), "0")
                api.getCommonPhotoList(
                    tab.type,
                    searchParam,
                    pageSize,
                    searchId,
                    childSearchId
                )
            }
            tab.isFriend() -> {
                val friendSearchId =
                    PreferenceUtils.getValue(buildTopSearchId(tab.type), "0")
                api.getUserFriendPhotoTimeList(
                    searchParam,
                    pageSize,
                    searchId,
                    friendSearchId
                )
            }
            tab.isClub() -> {
                api.getClubPhotoList(
                    searchParam,
                    clubInfoLive.value!!.clubId,
                    searchId
                )
            }
            tab.isContribute() -> {
                api.getPhotoContributeList(searchParam, pageSize, searchId)
            }
            else -> {
                val photoSearchId =
                    PreferenceUtils.getValue(buildTopSearchId(tab.type), "0")
                api.getUserPhotoRecommendList(
                    searchParam,
                    pageSize,
                    searchId,
                    photoSearchId
                )
            }
        }
        // Only refresh-style calls wrap the request in the loading indicator; load-more requests
        // run silently.
        val dis = photoObservable.ioToMain()
        val request = if (isRefresh) dis.showLoading(context, true) else dis

        request.subscribe(object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                try {
                    ZLog.logI(TAG, "get photo list data")

                    // The agree message count rides along on the list reply and is pushed to the
                    // red-dot counter whenever present.
                    if (data.has("agree_msg_count")) {
                        val agreeMsgCount = data.optInt("agree_msg_count")
                        RedDotManager.instance.setCount("agree_msg_count", agreeMsgCount)
                    }
                    // A missing result array is treated as empty, so the reply still yields pages
                    // and an empty photo list.
                    var result = data.optJSONArray("result")
                    if (result == null) {
                        result = JSONArray()
                    }
                    val pagesData = data.optJSONObject("pages")
                    val showCommentNum = data.optInt("show_comment_num")
                    val showAgreeNum = data.optInt("show_agree_num")
                    val showTipNum = data.optInt("show_tip_num")
                    val showTipAgreeNum = data.optInt("show_tip_agree_num")
                    val queryExtra = data.optString("query_extra")

                    val pages = JsonUtils.getInstance().fromJson(pagesData?.toString(), Pages::class.java)

                    val list = mutableListOf<PhotoItemX>()
                    // These flags and the clubOwnPhotos key come from the tab argument, the tab
                    // that made the request.
                    val isClubList = tab.isClub()

                    val isRecommend = tab.isRecommend()
                    val isFriend = tab.isFriend()
                    // A top_photo block replaces the tab's front photos and saves its search id
                    // for the next request of that tab type.
                    if (data.has("top_photo")) {
                        val topJson = data.optJSONObject("top_photo")
                        val topPhotoModel = JsonUtils.getInstance().fromJson(
                            topJson?.toString(),
                            PhotoListModel.TopPhoto::class.java
                        )
                        clubOwnPhotos[tab] = topPhotoModel.topPhotos
                        PreferenceUtils.putValue(
                            buildTopSearchId(tab.type),
                            topPhotoModel.searchId
                        )
                    }

                    // The server's interval is stored for the feed that made the request; other
                    // tab types ignore it.
                    if (data.has("ad_interval")) {
                        val adInterval = data.optInt("ad_interval")
                        when {
                            isFriend -> {
                                friendAdInterval = adInterval
                            }
                            isClubList -> {
                                clubAdInterval = adInterval
                            }
                            isRecommend -> {
                                recommendAdInterval = adInterval
                            }
                        }
                    }

                    // Copies the requesting feed's interval and counter into locals; needAd stays
                    // false when that interval is zero or less.
                    var needAd = false
                    var adInterval = -1
                    var adCounter = -1
                    if (isRecommend && recommendAdInterval > 0) {
                        needAd = true
                        adInterval = recommendAdInterval
                        adCounter = recommendAdCounter
                    } else if (isClubList && clubAdInterval > 0) {
                        needAd = true
                        adInterval = clubAdInterval
                        adCounter = clubAdCounter
                    } else if (isFriend && friendAdInterval > 0) {
                        needAd = true
                        adInterval = friendAdInterval
                        adCounter = friendAdCounter
                    }
                    for (i in 0 until result.length()) {
                        // Insert a native ad item once every adInterval photos
                        if (needAd) {
                            // Example with interval 10 and counter 9: the next item raises it to
                            // 10, an ad is added before that photo and the counter returns to 0.
                            // If no native ad is available, the counter stays at or above the
                            // interval and the next item tries again.
                            adCounter++
                            if (adCounter >= adInterval) {
                                val adLoader = AdLoader.getInstance().getNativeAd()
                                adLoader?.let {
                                    val photoItem = PhotoItemX()
                                    photoItem.isAddItem = true
                                    photoItem.nativeAd = it
                                    list.add(photoItem)
                                    adCounter = 0
                                }
                            }
                        }
                        // Server items whose id matches one of the tab's front photos are skipped,
                        // so the photos placed in front by refresh do not appear twice.
                        val resultItem = result.optJSONObject(i)
                        val photoItem =
                            JsonUtils.getInstance().fromJson(resultItem.toString(), PhotoItemX::class.java)
                        photoItem.isClubList = isClubList

                        val clubOwnPhoto = clubOwnPhotos[tab]
                            ?.firstOrNull { clubOwnPhoto -> clubOwnPhoto.id == photoItem.id }
                        if (clubOwnPhoto == null) {
                            list.add(photoItem)
                        }
                    }
                    // The counter of the requesting tab is written back, so ad spacing carries
                    // over to the next page.
                    if (needAd) {
                        when {
                            isRecommend -> recommendAdCounter = adCounter
                            isClubList -> clubAdCounter = adCounter
                            isFriend -> friendAdCounter = adCounter
                        }
                    }

                    // Packs the parsed values for the callback; limitInfo carries the agree, tip
                    // and tip-agree display counts.
                    val photoRspModel = PhotoListModel()
                    photoRspModel.pages = pages
                    photoRspModel.showCommentNum = showCommentNum
                    photoRspModel.limitInfo =
                        LimitInfo(showAgreeNum, showTipNum, showTipAgreeNum)
                    photoRspModel.queryExtra = queryExtra
                    lastSearchId = photoRspModel.pages.searchId
                    photoRspModel.photoItemList = list
                    onSuccess(photoRspModel)
                } catch (e: java.lang.Exception) {
                    // A parse failure is only logged; neither callback runs, so loadMoreState
                    // keeps its previous value.
                    ZLog.logI(TAG, e.toString())
                }
            }

            // Network or response errors reach the caller's onError after the base observer has
            // handled them.
            override fun onRequestError(e: Throwable) {
                super.onRequestError(e)
                onError?.invoke()
            }
        })
    }

    /**
     * Payload of photoListLive: isRefresh true means the list replaces what is shown, false means
     * it is appended after the current list.
     */
    data class PhotoListResponse(
        var photoItemList: List<PhotoItemX>?, var isRefresh: Boolean,
        var tab: PhotoTabModel
    ) {
        /**
         * Sets isFriendItem on each shared item object and flattens each item's converted models
         * in order; a null list gives an empty result.
         */
        fun toPhotoModels(isFriendItem: Boolean): List<BaseShareModel> {
            val photoItems = mutableListOf<BaseShareModel>()
            photoItemList?.forEach {
                it.isFriendItem = isFriendItem
                photoItems.addAll(it.convertToPhotoModel(false))
            }
            return photoItems
        }
    }

    data class LimitInfo(
        val showAgreeNum: Int, val showTipNum: Int,
        val showAgreeTipNum: Int
    )

    /**
     * Tabs compare and hash by type only, so name, selection, index and parentTab do not affect
     * map lookups.
     */
    class PhotoTabModel(
        val type: String,
        val name: String?,
        var isSelected: Boolean = false,
        val index: Int = 0
    ) {
        /**
         * A tab whose parent is a recommend tab takes the child-of-recommend request branch in
         * requestPhotoList.
         */
        var parentTab: PhotoTabModel? = null

        fun isClub(): Boolean {
            return "club" == type
        }

        fun isContribute(): Boolean {
            return "contribute" == type
        }

        fun isRecommend(): Boolean {
            return "recommend" == type
        }

        fun isChildOfRecommend(): Boolean {
            return parentTab?.isRecommend() == true
        }

        fun isFriend(): Boolean {
            return "friend" == type
        }

        override fun equals(other: Any?): Boolean {
            val equalTab = other as? PhotoTabModel
            return type == equalTab?.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun toString(): String {
            return "PhotoTabModel(type='$type', name=$name, isSelected=$isSelected, parentTab=$parentTab)"
        }
    }
}
