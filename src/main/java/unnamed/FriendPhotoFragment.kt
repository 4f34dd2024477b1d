/*
 * Shows a friend's profile page: a header view (mineBaseView) inside a NestedScrollView, above a
 * RecyclerView of footprint items (photos and questions) that loads in pages. loadPhotos fetches a
 * page using the paging state in pageParams and hands it to the adapter. adjustListHeight then
 * resizes the RecyclerView to fit between the space left under the header and the full screen
 * height. A long press on an item tips that photo through tipPhoto, and the two share the selected
 * item through currentFootPrint. Event-bus handlers and LiveEventBus observers keep items and the
 * header up to date; all of them use photoAdapter, which is created only in onViewCreated.
 */
package unnamed

import com.gyf.immersionbar.ImmersionBar

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.event.LevelEvent
import com.ralrelio.component.base.model.user.Gift
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemBaseView
import com.ralrelio.xiaodupi.controller.main.mine.view.ReceivedGiftListDialog
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX
import org.json.JSONObject

class FriendPhotoFragment : BaseFragment(), MineItemBaseView.MineItemViewListener,
    ChatSentGiftDialog.SendGiftListener, OnItemLongClickListener {

    /**
     * Read from the activity intent extra "UserId" in onCreate. It is sent as the uid of the photo
     * query (null becomes "") and is matched against IM user updates.
     */
    private var userId: String? = null
    /**
     * Set only by onUserInfoChanged; the take-picture button serializes it with !!, so it must be
     * set before that click.
     */
    private var userInfo: UserInfo? = null
    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is inflated once, on first access
     * from the main thread; mBinding returns this same instance.
     */
    private val vb by lazy(LazyThreadSafetyMode.NONE) {
        FragmentFriendPhotoBinding.inflate(layoutInflater)
    }
    private val vm by viewModels<HomepageGiftViewModel>()
    private lateinit var photoAdapter: FootPrintAdapter
    private val gifts = arrayListOf<Gift>()
    private val pageSize = 12

    /**
     * Holds the paging cursor: reset() on refresh, read by getQueryParams() for each request,
     * advanced by appendPage after a response.
     */
    private val pageParams = SearchPager()

    /**
     * Filled in after the header has been laid out in onViewCreated; it stays 0 until then, so an
     * empty list measured earlier adds no height.
     */
    private var emptyHeight = 0

    /**
     * notifyDataSetChanged rebinds every row with the new user; the scroll-to-top is posted so it
     * runs after that layout pass.
     */
    override fun onUserInfoChanged(user: UserInfo) {
        this.userInfo = user
        photoAdapter.notifyDataSetChanged()
        vb.scrollView.post {
            vb.scrollView.scrollTo(0, 0)
        }
    }

    override val mBinding: FragmentFriendPhotoBinding get() = vb

    /**
     * With refresh the paging state goes back to the first page before params are built; without
     * it the next page is requested.
     */
    fun loadPhotos(refresh: Boolean = false) {
        if (refresh) {
            pageParams.reset()
        }
        val params = pageParams.getQueryParams()
        params["uid"] = userId ?: ""
        // Asks for both photo and question entries in one list.
        params["type"] = "photo,question"
        RxRequestKt.ioToMain(
            ApiServiceProvider.getService(LikeApi::class.java).getPhotoList(params)
        ).subscribe(object : BaseResponseObserver<PhotoListResponse>() {
            override fun onSuccess(data: PhotoListResponse) {
                // Only a first-page response ends the pull-to-refresh indicator.
                if (pageParams.isFirstPage()) {
                    vb.refreshLayout.finishRefresh()
                }
                // Captured before applyPages runs, so adjustListHeight is told which page
                // this response belongs to.
                val isFirstPage = pageParams.isFirstPage()
                photoAdapter.addFootPrints(pageParams.isFirstPage(), data.footPrints)
                pageParams.appendPage(photoAdapter, data.items, data.pages)
                // Passes loadMore as the inverse of the first-page flag, so a refresh or initial
                // load always recomputes the height.
                adjustListHeight(!isFirstPage)
            }

        })
    }

    /**
     * loadMore 是否为加载更多（非第一页）
     */
    fun adjustListHeight(loadMore: Boolean) {
        // Posted so the header, list and footer heights are read after layout instead of as 0.
        vb.rvList.post {
            val screenHeight = DeviceUtils.getScreenHeight(requireContext())
            // Lower bound: the list fills at least what the header leaves of the screen. Example:
            // screen 2000px, header 600px gives 1400px.
            val minHeight = screenHeight - vb.mineBaseView.height

            // Screen height is used first as the "already full" threshold: on load-more, a list at
            // least this tall is left alone.
            var maxHeight = DeviceUtils.getScreenHeight(requireContext())
            //加载更多时列表已满屏就不再调整高度
            if (!loadMore || vb.rvList.height < maxHeight) {
                //list数据
                var dataHeights = 0
                photoAdapter.getData().forEach {
                    val measureHeight = photoAdapter.getItemHeight(it, requireContext())
                    Logger.d("test_measure", "itemHeight======>$measureHeight")
                    // An item with an extra top or bottom margin adds 20dp once, even when it has
                    // both.
                    if (it.hasExtraTopMargin() || it.hasExtraBottomMargin()) {
                        dataHeights += DensityUtils.dp2px(20)
                    }
                    dataHeights += measureHeight
                }

                // With no data the empty view's height stands in for the rows.
                if (photoAdapter.getData().size == 0) {
                    dataHeights += emptyHeight
                }
                //到底要加载更多的高度
                val footerHeight = photoAdapter.getFooterLayout()?.height ?: 0

                // Rows plus footer plus 40dp. Example: rows 900px, footer 100px, 40dp = 120px at
                // 3x density gives 1120px, which is below the 1400px minimum, so 1400px is used; a
                // total of 2500px is clamped to the 2000px screen.
                val totalHeight = dataHeights + footerHeight + DensityUtils.dp2px(40)

                maxHeight = when {
                    totalHeight > minHeight -> {
                        totalHeight
                    }
                    else -> {
                        minHeight
                    }
                }
                if (maxHeight > screenHeight) {
                    maxHeight = screenHeight
                }
                Logger.d("test_measure", "totalHeight======>$maxHeight")
                // layoutParams are reassigned only when the height differs, so an unchanged height
                // causes no extra layout request.
                if (vb.rvList.height != maxHeight) {
                    val lp = vb.rvList.layoutParams
                    lp.height = maxHeight
                    vb.rvList.layoutParams = lp
                }

            }
        }
    }


    private var currentFootPrint: FootPrintItemX? = null

    /**
     * Always returns true, so the long press is consumed even when nothing is tipped.
     */
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // Adapter positions include header rows, so getHeaderLayoutCount() is subtracted to index the data list.
        val item = photoAdapter.getData()[position - photoAdapter.getHeaderLayoutCount()]
        val footPrintId = item.content?.itemId
        // An item without a content id does nothing.
        if (footPrintId != null) {
            currentFootPrint = photoAdapter.findFootPrint(footPrintId)
            val photoItem = currentFootPrint!!.photoItem
            if (photoItem != null) {
                // An empty tip list is given the default tip options 1, 3 and 5; a null list is
                // left as is.
                if (photoItem.tipGoldList != null && photoItem.tipGoldList.size == 0) {
                    photoItem.tipGoldList = arrayListOf(1, 3, 5)
                }
            }
            // An already tipped photo only shows a toast and stops here.
            if (currentFootPrint!!.photoItem?.isFinishTip == true) {
                Toast.makeText(this.activityRef.get(), "已经夸过该帖了~", Toast.LENGTH_SHORT).show()
                return true
            }

            val level = PreferenceUtils.getValue(activity, "TipPhotoLevel", 0)
            val foot = currentFootPrint!!
            // isTipEnough true shows the not-enough message; otherwise the tip request is sent.
            if (foot.photoItem?.isTipEnough == true) {
                Toast.makeText(
                    this.activityRef.get(),
                    this.activityRef.get()!!.getString(R.string.tip_photo_not_enough),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                tipPhoto()
            }
        }

        return true
    }


    /**
     * Depends on currentFootPrint having been set by onItemLongClick; a missing photo item sends
     * channel_id 0.
     */
    fun tipPhoto() {
        val params = LinkedHashMap<String, Any>()
        params["channel_id"] = currentFootPrint!!.photoItem?.id ?: 0

        requestSimple(
            "chsPhoto/tipPhoto",
            params,
            JSONObject::class.java,
            true,
            true,
            object : SuccessCallback {
                override fun onSuccess(result: Any?) {
                    val gold =
                        JsonUtils.getInstance().fromJson((result as JSONObject).toString(), TipResult::class.java)
                            .tipGold
                    // The returned gold is added to the photo's total, and isFinishTip is set so
                    // the next long press hits the already-tipped toast. Example: gold 3 raises
                    // the photo's tipGold by 3 and the user's balance drops by 3 below.
                    if (currentFootPrint?.photoItem != null) {
                        currentFootPrint!!.photoItem!!.tipGold += gold
                        currentFootPrint!!.photoItem!!.isFinishTip = true
                    }

                    currentFootPrint?.photoItem?.let { photoAdapter.updatePhotoItem(it) }

                    //刷新铜板个数
                    UserInfoManager.instance.addGold(-gold)
                    // The toast is skipped while the activity is finishing.
                    if (!this@FriendPhotoFragment.activityRef.get()!!.isFinishing) {
                        ToastHelper.showToast(
                            String.format(
                                requireContext().getString(R.string.tip_photo_toast),
                                gold
                            )
                        )
                    }
                    EventBus.getDefault().post(LevelEvent("TipPhoto"))
                    SoundPlayer.getInstance().play(this@FriendPhotoFragment.activityRef.get(), R.raw.tip_sound)
                }

            })
    }


    /**
     * The intent is read before super.onCreate. With IsFullMasks, onAwardsReceived binds the gift
     * view, which forces the lazy binding to inflate at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val intent = requireActivity().intent
        if (intent != null) {
            userId = intent.getStringExtra("UserId")
        }
        if (intent!!.getBooleanExtra("IsFullMasks", false)) {
            onAwardsReceived(ArrayList())
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        vb.mineBaseView.releaseTimers()
    }

    /**
     * Replaces the matching photo item with the synced copy carried by the event.
     */
    fun onEvent(photoSycEvent: PhotoSycEvent) {
        photoAdapter.updatePhotoItem(photoSycEvent.photoItemX)

    }

    override fun onGiftIdsSelected(giftIds: ArrayList<String>?) {
    }

    /**
     * Only entries whose uid equals userId are applied; if several match, the last one stays on
     * the header.
     */
    fun onEventMainThread(event: IMUserInfoUpdateEvent) {
        if (event.dpFriends.isNullOrEmpty()) return
        event.dpFriends.forEach { dpFriend ->
            if (userId == dpFriend.uid) {
                vb.mineBaseView.dpFriend = dpFriend
            }
        }
    }

    fun onEventMainThread(event: PhotoBoardUpdateEvent?) {
        photoAdapter.onMessageBoardUpdate(event!!)
    }

    /**
     * Playback is stopped and the player released whenever the page leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayer.getInstance().stopPlayback()
        AudioPlayer.getInstance().releasePlayer()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Header data is reloaded every time the fragment starts, not only on first creation.
     */
    override fun onStart() {
        super.onStart()
        vb.mineBaseView.loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Everything that touches photoAdapter depends on this line having run; a missing userId
        // is passed as the text "null".
        photoAdapter = FootPrintAdapter(userId.toString())
        photoAdapter.getLoadMoreModule().setLoadMoreView(LoadMoreFooterAdapter2())
        photoAdapter.getLoadMoreModule().setAutoLoadMore(true)
        // The cast requires a LinearLayout parent. The list starts at full screen height until
        // adjustListHeight sets the real height.
        val lp = vb.rvList.layoutParams as LinearLayout.LayoutParams
        lp.height = DeviceUtils.getScreenHeight(context)
        vb.rvList.layoutParams = lp
        vb.rvList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        vb.rvList.adapter = photoAdapter


        val emptyView = CommonEmptyView(requireContext()).apply {
            // A configured empty text takes priority; the string resource is used when it is
            // empty.
            val lastUser = InitDataManager.instance.getText("photo_empty_text")
            val text = if (!TextUtils.isEmpty(lastUser)) {
                lastUser
            } else {
                getString(R.string.no_moment)
            }
            setEmptyTextAndColor(text)
        }
        // Posted so the header height is known. Example: screen 2000px, header 1950px gives 50px,
        // raised to the 100dp minimum (300px at 3x).
        vb.mineBaseView.post {
            val minHeight = DensityUtils.dp2px(100)
            val screenHeight = DeviceUtils.getScreenHeight(requireContext())
            val headerHeight = vb.mineBaseView.height
            emptyHeight = Math.max(minHeight, screenHeight - headerHeight)
            emptyView.setEmptyHeight(emptyHeight)
            photoAdapter.setEmptyView(emptyView)
        }


        // Header and footer stay visible together with the empty view.
        photoAdapter.setHeaderWithEmptyEnable(true)
        photoAdapter.setFooterWithEmptyEnable(true)
        vb.rvList.addItemDecoration(FootPrintItemDecoration())

        vb.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                loadPhotos(true)
            }
        })
        // The pull gesture is turned off; the refresh listener stays registered.
        vb.refreshLayout.setEnabled(false)


        // Load-more fetches the next page without resetting.
        photoAdapter.getLoadMoreModule().setOnLoadMoreListener {
            loadPhotos()
        }
        vb.mineBaseView.attachFragment(this)
        vb.mineBaseView.initFromIntent()
        vb.mineBaseView.sendGiftListener = this
        vb.mineBaseView.mineItemViewListener = this
        //显示返回按钮
        vb.mineBaseView.mBinding.topInfoLayout.btnBack.visibility = View.VISIBLE


        // Pushes the back-to-top button below the status bar.
        vb.dpbBackToTop.translationY = ImmersionBar.getStatusBarHeight(this).toFloat()
        vb.scrollView.setOnScrollChangeListener { nestedScrollView: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->

            val canBackTop = !(vb.scrollView.canScrollVertically(1))
            vb.dpbBackToTop.visibility =
                if (canBackTop && photoAdapter.getData().isNotEmpty()) View.VISIBLE else View.INVISIBLE
        }
        vb.dpbBackToTop.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // A synthetic DOWN followed by CANCEL stops any fling still running in the
            // RecyclerView, so the jump to the top is not overridden by the ongoing scroll.
            vb.rvList.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_DOWN,
                    0f,
                    0f,
                    0
                )
            )
            vb.rvList.dispatchTouchEvent(
                MotionEvent.obtain(
                    System.currentTimeMillis(),
                    System.currentTimeMillis(),
                    MotionEvent.ACTION_CANCEL,
                    0f,
                    0f,
                    0
                )
            )
            // Both the inner list and the outer scroll view are reset, because the header lives in
            // the outer one.
            vb.rvList.scrollToPosition(0)
            vb.scrollView.scrollTo(0, 0)
        }

        loadPhotos()
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        LiveEventBus.get(LikeEvent::class.java)
            .observe(viewLifecycleOwner, Observer<LikeEvent> {
                photoAdapter.updateAgreeState(it.photoId, it.agreeCount, it.isAgree)
            })
        vm.init(requireContext())
        // Each value emitted here opens a new dialog; onGiftAreaClick is what asks vm for the
        // first page.
        vm.getInitialGiftRows().observe(viewLifecycleOwner, Observer { initList ->
            ReceivedGiftListDialog(
                requireContext(),
                vm,
                userId ?: "",
                initList
            ).show()
        })
        //拍照
        vb.mineBaseView.mBinding.btnTakePicture.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener

            // The header's shot is saved before navigating, and the friend's info is passed along
            // as JSON.
            vb.mineBaseView.saveBodyShot()
            ARouter.getInstance().build("/chs/FriendTakePictureActivity").withString(
                "friendUserInfo",
                JsonUtils.getInstance().toJson(userInfo!!)
            )
                .navigation(context)
        }
    }


    fun isAllowed(): Boolean {
        return true
    }

    override fun onAwardsReceived(giftIds: ArrayList<SentGift>?) {
        vb.mineBaseView.bindGiftView()
    }

    override fun onGiftAreaClick() {
        vm.loadFirstPage(userId ?: "")
    }

    override fun onFriendStateChanged(state: Int) {

    }

    override fun onGiftListChanged(gifts: List<Gift>?) {
        vb.mineBaseView.bindGiftView()
    }

    override fun onBackgroundUrlChanged(color: String) {
        // The color comes without '#', and empty falls back to a default. An unparsable value
        // throws inside parseColor; the exception is caught and printed, and the background stays
        // unchanged.
        val backgroundColor = if (TextUtils.isEmpty(color)) "f9edd8" else color
        try {
            vb.backgroundView.setBackgroundColor(Color.parseColor("#${backgroundColor}"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
