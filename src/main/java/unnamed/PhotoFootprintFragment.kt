/*
 * Shows a user's footprint page: a profile header view (mineBaseView) above a paged RecyclerView
 * of footprint items, both inside a NestedScrollView. userId is read from the host activity's
 * intent in onCreate. The adapter is built in onViewCreated, and every later load, event handler
 * and click depends on it. loadData pulls pages through the shared SearchPager, feeds them to the
 * adapter, and then calls updateListHeight to size the list to its content. Item clicks go through
 * intercept, which sends a tip request. EventBus, LiveEventBus and the ViewModel's LiveData update
 * individual rows or open the gift dialog.
 */
package unnamed

import com.gyf.immersionbar.ImmersionBar

import de.greenrobot.event.EventBus
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlin.LazyThreadSafetyMode
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.model.user.Gift
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemBaseView
import com.ralrelio.xiaodupi.controller.main.mine.view.ReceivedGiftListDialog
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX
import org.json.JSONObject

class PhotoFootprintFragment : BaseFragment(), MineItemBaseView.MineItemViewListener, ChatSentGiftDialog.GiftSendCallback, BaseItemInterceptor {
    /**
     * Inflated on first access; LazyThreadSafetyMode.NONE skips locking, so this must only be
     * touched from the main thread.
     */
    override val mBinding: PhotoFootprintBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoFootprintBinding.inflate(layoutInflater)
    }
    private val viewModel: HomepageGiftViewModel by viewModels()

    private lateinit var mPhotoAdapter: FootPrintAdapter
    private var userInfo: UserInfo? = null
    private var userId: String? = null
    private var emptyHeight = 0
    private var selectedFootPrint: FootPrintItemX? = null
    private val pageSize = 12

    private val gifts: ArrayList<Gift> = ArrayList()


    /**
     * With forceRefresh the pager is reset to the first page; otherwise its query params give the
     * next page, plus uid (empty string when userId is null) and a fixed type filter.
     */
    fun loadData(forceRefresh: Boolean = false) {
        if (forceRefresh) {
            requestParams.reset()
        }
        val queryParams = requestParams.getQueryParams()
        queryParams["uid"] = userId ?: ""
        queryParams["type"] = "photo,question"

        ApiServiceProvider.getService(LikeApi::class.java)
            .getPhotoList(queryParams).ioToMain()
            .subscribe(object : BaseResponseObserver<PhotoListResponse>() {
                // On the first page the adapter replaces its footprints and the refresh indicator
                // is finished; later pages are appended. After that the pager receives the items
                // and page count, and the list height is recalculated.
                override fun onSuccess(data: PhotoListResponse) {
                    if (requestParams.isFirstPage) mBinding.refreshLayout.finishRefresh()
                    // Read before appendPage runs, so it describes the page that was just
                    // received.
                    val isLoadingMorePhotos = !requestParams.isFirstPage
                    mPhotoAdapter.addFootPrints(requestParams.isFirstPage, data.footPrints)
                    requestParams.appendPage(
                        mPhotoAdapter,
                        data.items,
                        data.pages
                    )
                    updateListHeight(isLoadingMorePhotos)
                }

            })
    }


    override fun onGiftIdsSelected(giftIds: ArrayList<String>) {
    }
    /**
     * The sent messages are ignored; only the header's gift list is refreshed, the same as in
     * onGiftListUpdated.
     */
    override fun onGiftsSent(messages: ArrayList<FootprintContent>) {
        mBinding.mineBaseView.refreshGiftList()
    }

    override fun onGiftListUpdated(gifts: List<Gift>) {
        mBinding.mineBaseView.refreshGiftList()
    }

    /**
     * Posted to the RecyclerView so the header and list heights are read after layout. Once the
     * list already fills the screen, later pages skip this work.
     */
    private fun updateListHeight(forceUpdate: Boolean) {
        mBinding.rvList.post {
            val screenHeight = DeviceUtils.getScreenHeight(requireContext())
            var minHeight = screenHeight - mBinding.mineBaseView.height
            val screenHeight2Compare = DeviceUtils.getScreenHeight(requireContext())
            // 如果需要更新，并且当前高度已经大于屏幕高度，则不需要再更新
            if (forceUpdate && mBinding.rvList.height >= screenHeight2Compare) {
                return@post
            }
            // Example: screen 2000px, header 600px gives minHeight 1400. If the items add up to
            // 900 and dp(40) is 120, the total of 1020 is raised to 1400. A total of 2500 is
            // capped at 2000 instead, so the list stays between screen-minus-header and one full
            // screen.
            var totalHeight = 0
            for (item in mPhotoAdapter.data) {
                val itemHeight = mPhotoAdapter.getItemHeight(item, requireContext())
                Logger.d(
                    "test_measure",
                    "itemHeight======>$itemHeight"
                )
                totalHeight += itemHeight
                // dp(20) is added once even when both margin flags hold.
                if (item.hasExtraTopMargin() || item.hasExtraBottomMargin()) {
                    totalHeight += dp(20)
                }
            }
            // An empty adapter uses emptyHeight, which stays 0 until the header post in
            // onViewCreated has run.
            if (mPhotoAdapter.data.size == 0) {
                totalHeight += emptyHeight
            }
            // Header layout height (0 when there is no header) plus a fixed dp(40) allowance.
            totalHeight +=
                (mPhotoAdapter.headerLayout?.height ?: 0) + dp(40)

            minHeight = if(totalHeight < minHeight) {
                minHeight
            } else {
                totalHeight
            }

            if (minHeight <= screenHeight2Compare) {
                totalHeight = minHeight
                Logger.d(
                    "test_measure",
                    "totalHeight======>$totalHeight"
                )
                // Returns early when the height is unchanged, so layoutParams are not reassigned
                // and no extra layout pass is triggered.
                if (mBinding.rvList.height == totalHeight) {
                    return@post
                }
                val itemParams = mBinding.rvList.layoutParams
                itemParams.height = totalHeight
                mBinding.rvList.layoutParams = itemParams
            } else {
                Logger.d(
                    "test_measure",
                    "totalHeight======>$screenHeight2Compare"
                )
                if (mBinding.rvList.height == screenHeight2Compare) {
                    return@post
                }
                val itemParams = mBinding.rvList.layoutParams
                itemParams.height = screenHeight2Compare
                mBinding.rvList.layoutParams = itemParams
            }
        }
    }
    /**
     * Pager state shared by every loadData call; property initializers run at construction, so it
     * exists before onViewCreated.
     */
    private val requestParams = SearchPager()

    /**
     * tippedItem is captured before the request, so the callback updates the item that was
     * selected when the tap happened, even if selectedFootPrint changes meanwhile. channel_id
     * falls back to 0 when there is no photoItem.
     */
    private fun requestTipGold() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        val tippedItem = selectedFootPrint?.photoItem
        map["channel_id"] = selectedFootPrint!!.photoItem?.id.takeIf { selectedFootPrint!!.photoItem != null } ?: 0
        requestSimple(
            "chsPhoto/tipPhoto",
            map,
            JSONObject::class.java,
            true,
            true,
            object : SuccessCallback {
                override fun onSuccess(data: Any?) {
                    val tipResponse =
                        JsonUtils.getInstance()
                            .fromJson((data as JSONObject).toString(), TipResponse::class.java)
                    // The returned amount is added to the item's running total, the item is marked
                    // as tipped, and its row is refreshed.
                    val tipGold = tipResponse.getTipGold()
                    if (tippedItem != null) {
                        tippedItem.tipGold = tippedItem.tipGold + tipGold
                        tippedItem.isFinishTip = true
                        mPhotoAdapter.updatePhotoItem(tippedItem)
                    }
                    // Adding a negative amount deducts the tipped gold from the current user's
                    // balance.
                    UserInfoManager.instance.addGold(-tipGold)
                    // The toast is skipped while the activity is finishing; the level event and
                    // sound still run.
                    if (!activityRef.get()!!.isFinishing) {
                        val string = requireContext().getString(R.string.tip_photo_toast)
                        ToastHelper.show(String.format(string, tipGold))
                    }
                    EventBus.getDefault().post(LevelEvent("TipPhoto"))
                    SoundPlayer.getInstance()
                        .play(
                            activityRef.get(),
                            R.raw.tip_success
                        )
                }
            }
        )
    }

    /**
     * userId and the IsFullMasks flag come from the host activity's intent before super.onCreate.
     * When the flag is set, the lazy binding is inflated here through onGiftsSent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        if (intent != null) {
            userId = intent.getStringExtra("UserId")
        }

        val isFullMask = intent!!.getBooleanExtra("IsFullMasks", false)
        if (isFullMask) {
            this.onGiftsSent(ArrayList())
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Releases the header's animators after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.mineBaseView.releaseAnimators()
    }

    /**
     * Named per the greenrobot EventBus convention; replaces the matching photo row with the
     * synced item.
     */
    fun onEvent(vo: PhotoSycEvent) {
        mPhotoAdapter.updatePhotoItem(vo.photoItemX)
    }

    override fun onAddButtonStateChanged(state: Int) {

    }


    /**
     * Every friend whose uid equals userId is assigned, so with duplicates the last match wins. A
     * null or empty list changes nothing.
     */
    fun onEventMainThread(event: IMUserInfoUpdateEvent) {
        val dpFriends = event.dpFriends
        if (dpFriends != null && dpFriends.isNotEmpty()) {
            for (dpFriend in event.dpFriends) {
                if (userId == dpFriend.getUid()) {
                    mBinding.mineBaseView.dpFriend = dpFriend
                }
            }
        }
    }

    fun onEventMainThread(event: PhotoBoardUpdateEvent?) {
        mPhotoAdapter.updateVote(event!!)
    }

    /**
     * Audio playback is stopped and its callback cleared on each pause, so playback does not
     * continue off screen.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().stopPlayback()
        AudioPlayer.getInstance().clearCallback()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The header reloads on every start, including when returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        mBinding.mineBaseView.refreshPage()
    }

    /**
     * Loads the next gift page for userId, or for an empty string when it is null.
     */
    override fun onMoreGiftsClicked() {
        viewModel.loadNextPage(userId ?: "")
    }

    override fun canLoadMore(): Boolean {
        return true
    }

    /**
     * An empty value falls back to f9edd8, and a # is prefixed, so "ff0000" becomes "#ff0000". A
     * malformed value makes Color.parseColor throw; the exception is caught and the background is
     * left unchanged.
     */
    override fun onBackgroundUrlChanged(backgroundColor: String) {
        var backgroundColor = backgroundColor
        val hexSix2 = "f9edd8"
        backgroundColor =
            if (TextUtils.isEmpty(backgroundColor)) hexSix2 else backgroundColor
        try {
            mBinding.contentLayout.setBackgroundColor(
                Color.parseColor("#$backgroundColor")
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // userId.toString() yields the text "null" when userId is null.
        mPhotoAdapter = FootPrintAdapter(userId.toString())
        mPhotoAdapter.loadMoreModule.loadMoreView = FootPrintLoadMoreView()
        mPhotoAdapter.loadMoreModule.isEnableLoadMore = true
        var layoutParams =
            mBinding.rvList.layoutParams
        // Requires the RecyclerView's parent to be a LinearLayout; any other parent throws
        // ClassCastException here.
        layoutParams = layoutParams as LinearLayout.LayoutParams
        // Starts at full screen height until updateListHeight resizes the list.
        layoutParams.height = DeviceUtils.getScreenHeight(context)
        mBinding.rvList.layoutParams = layoutParams
        mBinding.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        mBinding.rvList.adapter = mPhotoAdapter

        val emptyView = CommonEmptyView(
            requireContext()
        )
        val emptyText = getString(R.string.no_moment)
        emptyView.setEmptyTextAndColor(emptyText)

        // Waits for the header layout, then sets emptyHeight to at least dp(100). Example: screen
        // 2000, header 1950 gives 50, so dp(100) is used.
        mBinding.mineBaseView.post {
            // 初始化无数据时空白区域的高度
            emptyHeight = maxOf(
                dp(100),
                DeviceUtils.getScreenHeight(requireContext()) - mBinding.mineBaseView.height
            )
            emptyView.setEmptyHeight(emptyHeight)
            mPhotoAdapter.setEmptyView(emptyView)
        }
        mPhotoAdapter.setUseEmpty(true)
        mPhotoAdapter.setHeaderWithEmptyEnable(true)

        mBinding.rvList.addItemDecoration((FootPrintItemDecoration()))

        mBinding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadData(true)
            }
        })
        // The swipe gesture is disabled, but the listener stays attached for loadData(true).
        mBinding.refreshLayout.isEnabled = false
        // Load-more calls loadData without a reset, so the pager continues from its current page.
        mPhotoAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }

        mBinding.mineBaseView.attachFragment(this)
        mBinding.mineBaseView.initFromIntent()
        mBinding.mineBaseView.initSkeleton(this)
        mBinding.mineBaseView.setMineItemViewListener(this)
        mBinding.mineBaseView.mBinding.topInfoLayout.btnBack.visibility = View.VISIBLE
        // Shifts the back-to-top button down by the navigation bar height.
        mBinding.dpbBackToTop.translationY = ImmersionBar.getNavigationBarHeight(this)
        // The button shows only when the scroll view cannot scroll further down and the list has
        // data.
        mBinding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val isBottom = !mBinding.scrollView.canScrollVertically(1)
            mBinding.dpbBackToTop.visibility =
                if (isBottom && mPhotoAdapter.data.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        })
        mBinding.dpbBackToTop.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is dropped.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // 先发送按下再取消，让列表停止惯性滑动
            mBinding.rvList.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            mBinding.rvList.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0f,
                    0f,
                    0
                )
            )
            // Both the inner list and the outer scroll view are reset, because either one may be
            // holding the offset.
            mBinding.rvList.scrollToPosition(0)
            mBinding.scrollView.scrollTo(0, 0)
        }

        loadData()

        // Bound to viewLifecycleOwner, so like-state updates stop when the view is destroyed.
        LiveEventBus.get(LikeEvent::class.java).observe(viewLifecycleOwner) { event ->
            mPhotoAdapter.updateAgreeState(event.photoId, event.isAgree, event.agreeCount)
        }

        viewModel.init(requireContext())
        // Each emission opens a new ReceivedGiftListDialog with the emitted rows.
        viewModel.getInitialGiftRows().observe(viewLifecycleOwner) { gifts: Any? ->
            val gifts = gifts as List<Gift>
            val ddd =
                ReceivedGiftListDialog(
                    requireContext(),
                    viewModel,
                    userId ?: "",
                    gifts
                )
            ddd.show()
        }

        // Saves the body shot before navigating. userInfo must already be set by onUserInfoLoaded,
        // or the !! throws.
        mBinding.mineBaseView.mBinding.btnTakePicture.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            mBinding.mineBaseView.saveBodyShot()
            ARouter.getInstance().build("/chs/FriendTakePictureActivity")
                .withString("friendUserInfo", JsonUtils.getInstance().toJson(userInfo!!))
                .navigation(context)
        }
    }
    /**
     * Subtracts the header count to turn the adapter position into a data index, then finds the
     * footprint by content id; a null id skips everything. Returns true in every branch.
     */
    override fun intercept(adapter: BaseListAdapter<*, *>, view: View, position: Int): Boolean {
        val data1 = mPhotoAdapter.data[position - mPhotoAdapter.headerLayoutCount].content
        if (data1?.id != null) {
            selectedFootPrint = mPhotoAdapter.findFootPrint(data1.id!!)
            if (selectedFootPrint!!.photoItem != null) {
                // 打赏金额列表为空时填入默认档位
                if (selectedFootPrint?.photoItem!!.tipGoldList != null && selectedFootPrint?.photoItem!!.tipGoldList!!.size == 0) {

                    selectedFootPrint?.photoItem!!.tipGoldList?.add(1)
                    selectedFootPrint?.photoItem!!.tipGoldList?.add(3)
                    selectedFootPrint?.photoItem!!.tipGoldList?.add(5)
                }
            }

            // An already-tipped item or one whose tip limit is reached only shows a toast;
            // otherwise the tip request is sent.
            if (selectedFootPrint?.photoItem?.isFinishTip == true) {
                Toast.makeText(activityRef.get(), "已经夸过该帖了~", Toast.LENGTH_SHORT).show()
            } else {
                val bf = PreferenceHelper.readValue(activity, "TipPhotoLevel", 0)

                if (selectedFootPrint?.photoItem?.isTipEnough == true) {
                    Toast.makeText(activityRef.get(), activityRef.get()!!.getString(R.string.tip_photo_limit), Toast.LENGTH_SHORT).show()
                } else {
                    requestTipGold()
                }
            }

        }
        return true
    }

    /**
     * Stores the profile used by the take-picture click, redraws every row, then scrolls to the
     * top after the next layout.
     */
    override fun onUserInfoLoaded(user: UserInfo) {
        this.userInfo = user
        mPhotoAdapter.notifyDataSetChanged()
        mBinding.scrollView.post { mBinding.scrollView.scrollTo(0, 0) }
    }
}
