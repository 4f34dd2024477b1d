/*
 * Shows the signed-in user's own profile page: a header view (mineSelfView) above a RecyclerView
 * of the user's photo posts, which are fetched page by page from LikeApi through a SearchPager.
 * The onEvent/onEventMainThread handlers and the LiveEventBus observers patch single adapter
 * items, reload from the first page, or raise flags on the header view. After the data changes,
 * adjustListHeight resizes the list to lie between the screen height minus the header and the full
 * screen height, so the outer NestedScrollView scrolls it as one page. UserGuideManager steps are
 * drawn as highlight overlays on header sub-views, and tapping an overlay chains to the next step.
 * Teenager mode hides the list and skips all photo loading.
 */
package com.ralrelio.xiaodupi.controller.main.mine

import com.ralrelio.xiaodupi.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.user.Gift
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.xiaodupi.controller.im.model.messageContent.gift.GiftMessage
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemBaseView
import com.ralrelio.xiaodupi.controller.main.mine.view.MineItemSelfView
import com.ralrelio.xiaodupi.controller.main.mine.view.ShowHpView
import com.ralrelio.xiaodupi.model.event.ChangeGenderEvent
import com.ralrelio.xiaodupi.model.event.MinePostRefreshEvent
import com.ralrelio.xiaodupi.model.event.PhotoAddEvent
import com.ralrelio.xiaodupi.model.event.PhotoDeleteEvent
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.event.SetPhotoTopEvent
import com.ralrelio.xiaodupi.model.event.SkipToMineChestEvent
import com.ralrelio.xiaodupi.model.event.VoteEvent
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent
import com.ralrelio.xiaodupi.model.event.liveEvent.PhotoPublishSuccessEvent
import com.ralrelio.xiaodupi.model.event.mine.FinishTaskEvent
import com.ralrelio.xiaodupi.model.event.mine.ProfessionChangeEvent
import com.ralrelio.xiaodupi.model.mine.ReceivedGift
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.view.dialog.ChestSaveDialog
import kotlin.math.max
import unnamed.ApiServiceProvider
import unnamed.AudioPlayer
import unnamed.BaseBindingFragment
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.Logger as DPLog
import com.gyf.immersionbar.ImmersionBar
import unnamed.DensityUtils
import unnamed.FootPrintAdapter
import unnamed.FootPrintItemDecoration
import unnamed.GuideStep
import unnamed.LikeApi
import unnamed.LikeEvent
import unnamed.LoadMoreEmptyView
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import unnamed.MineFragmentBinding
import unnamed.PageTracker
import unnamed.PhotoListResponse
import unnamed.RefreshEvent
import unnamed.DeviceUtils
import unnamed.SearchPager
import unnamed.TabInfoCallback
import unnamed.ToastHelper
import unnamed.TutorialFactory
import unnamed.TutorialHighlightItem
import unnamed.UserGuideManager
import unnamed.UserInfoManager
import unnamed.ioToMain

class MineFragment : BaseBindingFragment(), MineItemSelfView.OnSelfViewListener, UserGuideManager.GuideListener {

    /**
     * Inflated once per fragment instance, on first access, from the main thread. It is never
     * cleared in onDestroyView, so a recreated view reuses the same binding; the firstBind check
     * in onViewCreated depends on this.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { MineFragmentBinding.inflate(layoutInflater) }

    /**
     * Holds paging state and query params for loadPhotos. reset() starts over at the first page,
     * and isFinished() stops further requests.
     */
    private val pager = SearchPager()
    private lateinit var photoAdapter: FootPrintAdapter
    private var tabInfoCallback: TabInfoCallback? = null
    /**
     * Pixel height given to the empty-list view. It stays 0 until the header has been measured in
     * onViewCreated, so adjustListHeight adds nothing for an empty list before then.
     */
    private var emptyHeight: Int = 0

    override fun createBinding(): MineFragmentBinding {
        return binding
    }

    fun isPageEnabled() = true

    /**
     * Posted to the list so the header, items and footer have been laid out before their heights
     * are read. With force = true (paging calls), nothing is done once the list already reaches
     * full screen height.
     */
    private fun adjustListHeight(force: Boolean = false) {
        binding.rvList.post {
            // Lower bound: screen height minus header minus 36dp, so an empty or short list still
            // fills the space below the header.
            val minRvHeight = DeviceUtils.getScreenHeight(requireContext()) - binding.mineSelfView.height - DensityUtils.dpToPx(36)
            val maxRvHeight = DeviceUtils.getScreenHeight(requireContext())
            if (!force || binding.rvList.height < maxRvHeight) {
                var totalHeight = 0
                // Adds up the adapter-reported height of each item, plus 20dp for each item with
                // an extra top or bottom margin.
                photoAdapter.getData().forEach { data ->
                    val itemHeight = photoAdapter.getItemHeight(data, requireContext())
                    DPLog.d("test_measure", "itemHeight=====>$itemHeight")
                    if (data.hasExtraTopMargin() || data.hasExtraBottomMargin()) {
                        totalHeight += DensityUtils.dpToPx(20)
                    }
                    totalHeight += itemHeight
                }
                if (photoAdapter.getData().size == 0) {
                    totalHeight += emptyHeight
                }
                // Adds footer height and 40dp of slack, then clamps. At 3px per dp, screen 2000,
                // header 800: min = 2000-800-108 = 1092. Three 300px items, one with a margin:
                // 900+60 = 960, plus footer 0 and 120 gives 1080, which is raised to 1092.
                totalHeight += (photoAdapter.getFooterLayout()?.height?:0) + DensityUtils.dpToPx(40)
                DPLog.d("test_height", "totalHeight:${totalHeight}")
                if (totalHeight < minRvHeight) {
                    totalHeight = minRvHeight
                }
                if (totalHeight > maxRvHeight) {
                    totalHeight = maxRvHeight
                }
                // Layout params are only updated when the height really changes, which avoids a
                // needless relayout.
                if (binding.rvList.height != totalHeight) {
                    binding.rvList.updateLayoutParams { height = totalHeight }
                }
            }
        }
    }

    /**
     * Callback from the header view. Every visible row is redrawn, so rows that show user info
     * pick up the change.
     */
    override fun onInfoChanged() {
        photoAdapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requests the first page before the view exists. The response is handled in loadPhotos'
        // callback, which writes into photoAdapter.
        loadPhotos(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered here rather than in onDestroyView, because the header view lives in the
        // long-lived binding and keeps its registrations across view recreation.
        binding.mineSelfView.unregisterEvents()
    }

    override fun onDestroyView() {
        // Pairs with addListener at the end of onViewCreated, so guide callbacks never reach a
        // fragment whose view is gone.
        UserGuideManager.removeListener(this)
        super.onDestroyView()
        binding.mineSelfView.releaseTimers()
        binding.mineSelfView.stopAnimations()
    }

    fun onEvent(event: MinePostRefreshEvent?) {
        photoAdapter.notifyDataSetChanged()
    }

    fun onEvent(event: PhotoAddEvent) {
        // Events without a photo are ignored. The adapter is only redrawn and is not handed the
        // item here.
        event.photoItem ?: return
        photoAdapter.notifyDataSetChanged()
        adjustListHeight()
    }

    fun onEvent(event: PhotoSycEvent) {
        // Replaces one item in place, then re-measures, because the item's height may have
        // changed.
        photoAdapter.updatePhotoItem(event.photoItemX)
        adjustListHeight()
    }

    fun onEvent(event: SetPhotoTopEvent?) {
        // Pinning a photo changes the order, so the list reloads from page one instead of moving
        // an item locally.
        loadPhotos(reset = true)
    }

    fun onEvent(event: SkipToMineChestEvent?) {
        binding.mineSelfView.openMineChest()
        ToastHelper.show(activity, getString(R.string.mine_chest_tip))
    }

    fun onEvent(event: VoteEvent) {
        photoAdapter.updateVote(event.photoId, event.position)
    }

    fun onEvent(event: NewMessageEvent) {
        // Reacts only to gift messages that someone other than the current user sent.
        val message = event.message
        if (message != null) {
            if (message.senderUid != UserInfoManager.getUserIdLong() && event.message.msgContent is GiftMessage)
                (event.message.msgContent as? GiftMessage)?.let {
                    // ShowHpView.sCount is read when the message arrives, so the gift carries the
                    // count at that moment.
                    val gift = ReceivedGift(it.image, it.zipUrl, it.level, ShowHpView.sCount)
                    // A visible page shows the gift at once, posted to the main looper. A hidden
                    // page queues it on the header view instead.
                    if (isVisible){
                        Handler(Looper.getMainLooper()).post {
                            binding.mineSelfView.showReceivedGift(gift)
                        }
                    }else{
                        binding.mineSelfView.queueReceivedGift(gift)
                    }

                }
        }
    }

    /**
     * 完成任务成功接收事件
     */
    fun onEvent(event: FinishTaskEvent?) {
        // Only raises a flag on the header view. Nothing is reloaded here.
        binding.mineSelfView.finishTask = true
    }

    /**
     * 职业变化接收事件
     */
    fun onEvent(event: ProfessionChangeEvent?) {
        binding.mineSelfView.professionChange = true
    }

    /**
     * 性别变化
     */
    fun onEventMainThread(changeGenderEvent: ChangeGenderEvent) {
        // The flag is set before reloadSelfView so the reload can see that the gender changed.
        binding.mineSelfView.genderChange = true
        binding.mineSelfView.reloadSelfView()
    }

    fun onEventMainThread(deleteEvent: PhotoDeleteEvent) {
        // Removes the item matching the photo id, then shrinks or grows the list to fit.
        photoAdapter.removeByPhotoId(deleteEvent.photoId)
        adjustListHeight()
    }

    fun onEventMainThread(event: PhotoBoardUpdateEvent?) {
        // A null event is dropped; otherwise the adapter updates the message board for the
        // affected photo.
        event ?: return
        photoAdapter.onMessageBoardUpdate(event)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding pauses the header and showing it resumes the animations. Page tracking follows
        // visibility, which covers tab switches that never trigger onPause/onResume.
        if (hidden) {
            binding.mineSelfView.onPause()
        } else {
            binding.mineSelfView.resumeAnimations()
        }
        PageTracker.instance.trackPage(pageName, !hidden)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 124 opens ChestSaveDialog, which can be dismissed by
        // touching outside it.
        if (requestCode == 124 && resultCode == Activity.RESULT_OK) {
            val messageDialog = ChestSaveDialog(activity, R.style.common_dialog)
            messageDialog.setCanceledOnTouchOutside(true)
            messageDialog.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host is kept only if it implements TabInfoCallback. Otherwise tabInfoCallback
            // stays null.
            if (context is TabInfoCallback) {
                tabInfoCallback = context
            }
        } catch (e: ClassCastException) {
            throw ClassCastException("must implement TabInfoCallback")
        }
    }

    override fun onPause() {
        super.onPause()
        // Drops any audio callback so playback events no longer reach this page while it is
        // paused.
        AudioPlayer.getInstance().clearCallback()
        binding.mineSelfView.onPause()
        // When hidden, onHiddenChanged has already reported the page as left, so only a visible
        // page is reported here.
        if (!isHidden)
            PageTracker.instance.trackPage(pageName, false)
    }

    override fun onResume() {
        super.onResume()
        binding.mineSelfView.resumeAnimations()

        if (!isHidden)
            PageTracker.instance.trackPage(pageName, true)

        // Checked on every resume, so switching teenager mode elsewhere swaps the list for the
        // teenager image on return.
        if (UserInfoManager.isTeenagerMode()) {
            binding.rvList.visibility = View.GONE
            binding.ivTeenager.visibility = View.VISIBLE
        } else {
            binding.rvList.visibility = View.VISIBLE
            binding.ivTeenager.visibility = View.GONE
        }

        // Both guide steps are tried on every resume. Any that are shown arrive later through
        // onNodeChanged.
        UserGuideManager.tryShowNode(GuideStep.StepType.Wardrobe)
        UserGuideManager.tryShowNode(GuideStep.StepType.HomepageIntro1)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        val userId = UserInfoManager.getUserId()
        // The adapter is built with the current user id. Pagination uses the load-more module with
        // LoadMoreEmptyView as its indicator.
        photoAdapter = FootPrintAdapter(userId)
        photoAdapter.getLoadMoreModule().setLoadMoreView(LoadMoreEmptyView())
        photoAdapter.getLoadMoreModule().setEnableLoadMore(true)
        binding.rvList.adapter = photoAdapter
        binding.rvList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false).apply {
            // Auto-measure lets the list measure its children inside the NestedScrollView.
            isAutoMeasureEnabled = true
        }

        //列表空视图
        CommonEmptyView(requireContext())
            .apply {
                this.setEmptyTextAndColor(getString(R.string.homepage_photo_tip))
                this.setEmptyImage(R.drawable.img_empty_photo)

                // Waits for the header to be measured. The empty view is sized to the space under
                // the header, at least 100dp, and only attached to the adapter after that.
                binding.mineSelfView.post {
                    emptyHeight = max(DensityUtils.dpToPx(100), DeviceUtils.getScreenHeight(requireContext()) - binding.mineSelfView.height - DensityUtils.dpToPx(36))
                    setEmptyHeight(emptyHeight)
                    photoAdapter.setEmptyView(this)
                }
                setOnClickListener {
                    // A true result from ClickInvoker swallows the click.
                    if (ClickInvoker.onClick(it)) {
                        return@setOnClickListener
                    }
                    // Picks the publish screen by app flavor and first-launch state, then
                    // navigates with ARouter.
                    val route = if (ChannelUtil.isCheeseFlavor() && UserInfoManager.isFirstLaunchDone()) {
                        "/chs/PhotoPublishActivity"
                    } else {
                        "/chs/ArticlePublishActivity"
                    }
                    ARouter.getInstance().build(route).navigation(this@MineFragment.context)
                }
            }
        // The decoration count is 0 only on the first view creation, because the binding is
        // reused. This keeps the decoration and the status-bar margin further down from being
        // added twice.
        val firstBind = binding.rvList.itemDecorationCount == 0
        if (firstBind) binding.rvList.addItemDecoration(FootPrintItemDecoration())
        photoAdapter.getLoadMoreModule().setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // Each load-more request asks for the next page without resetting the pager.
                loadPhotos(false)
            }
        })

        // Starts the list at full screen height until adjustListHeight sets the real value. The
        // cast requires the list's parent to be a LinearLayout.
        val layoutParams = binding.rvList.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = DeviceUtils.getScreenHeight(context)
        binding.rvList.layoutParams = layoutParams

        binding.mineSelfView.attachFragment(this)
        binding.mineSelfView.mineItemSelfViewListener = this
        // Only the gift-area click and background colour changes are handled; the other callbacks
        // are left empty.
        binding.mineSelfView.mineItemViewListener = object : MineItemBaseView.MineItemViewListener {
            override fun onUserInfoChanged(user: UserInfo) {
            }

            override fun onGiftListChanged(list: List<Gift>?) {
            }

            override fun onFriendStateChanged(state: Int) {
            }

            override fun onGiftAreaClick() {
                openReceivedGiftPage()
            }

            override fun onBackgroundUrlChanged(color: String) {
                var bgColor = color
                // An empty colour falls back to a fixed hex value. The value is written without
                // '#', which is prepended before parsing.
                if (TextUtils.isEmpty(color)) {
                    bgColor = "f9edd8"
                }
                // Color.parseColor throws on a malformed string. The exception is caught and
                // printed, and the background stays unchanged.
                try {
                    binding.background.setBackgroundColor(Color.parseColor("#$bgColor"))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
        // Header setup runs after both listeners are attached, so callbacks fired during setup
        // reach this fragment.
        binding.mineSelfView.initFromIntent()
        binding.mineSelfView.initSkeleton(this)
        // Puts the load-more module into its loading state while the first page is still in
        // flight.
        photoAdapter.getLoadMoreModule().loadMoreToLoading()

        binding.topView.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            //回到顶部
            binding.rvList.scrollToPosition(0)
        }

        LiveEventBus.get(PhotoPublishSuccessEvent::class.java).observe(viewLifecycleOwner, Observer {
            // A newly published photo reloads page one and scrolls back to the first item.
            loadPhotos(true)
            binding.rvList.scrollToPosition(0)
        })

        binding.dpbBackToTop.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // A synthetic DOWN followed by CANCEL stops any fling in progress, so the scroll below
            // is not overridden by momentum. Both the list and the outer scroll view are then
            // reset to the top.
            binding.rvList.dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_DOWN, 0f, 0f, 0))
            binding.rvList.dispatchTouchEvent(MotionEvent.obtain(System.currentTimeMillis(), System.currentTimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
            binding.rvList.scrollToPosition(0)
            binding.nestedScrollView.scrollTo(0,0)
        }

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
         val isBottom = !binding.nestedScrollView.canScrollVertically(1)
            binding.dpbBackToTop.visibility = if (isBottom && !photoAdapter.getData().isEmpty()) View.VISIBLE else View.INVISIBLE
        })

        for (v in arrayListOf<View>(binding.dpbBackToTop)) {
            // Runs only on the first view creation. Each listed view gets the status-bar height
            // added to its top margin if its params are ConstraintLayout or RelativeLayout params;
            // any other view is skipped.
            if (!firstBind) break
            val lp = v.layoutParams
            if (lp is ConstraintLayout.LayoutParams) {
                lp.topMargin += ImmersionBar.getStatusBarHeight(this)
            } else if (lp is RelativeLayout.LayoutParams) {
                lp.topMargin += ImmersionBar.getStatusBarHeight(this)
            } else {
                continue
            }
            v.layoutParams = lp
        }

        LiveEventBus.get(LikeEvent::class.java).observe(viewLifecycleOwner, Observer {
            // Applies like state from elsewhere to the matching photo without a reload.
            photoAdapter.updateAgreeState(it.photoId, it.agreeCount, it.isAgree)
        })

        LiveEventBus.get(RefreshEvent::class.java).observe(viewLifecycleOwner, Observer {
            // Only an unsuccessful refresh event triggers a reload from page one.
            if (!it.isSuccess) {
                loadPhotos(true)
            }
        })

        binding.mineSelfView.observeRedDots(this.viewLifecycleOwner)
        UserGuideManager.addListener(this)
    }

    private fun loadPhotos(reset: Boolean = false) {
        // In teenager mode no request is made at all, so the pager never advances.
        if (UserInfoManager.isTeenagerMode()) {
            return
        }
        if (reset) pager.reset()

        // Stops once the pager reports the last page. With reset = true the pager has been reset
        // just before this check.
        if (pager.isFinished()) {
            return
        }

        val params = pager.getQueryParams()
        // Adds the user id and the post type on top of the pager's own query params.
        params["uid"] = UserInfoManager.getUserId()
        params["type"] = "photo"


        val like = ApiServiceProvider.getService(LikeApi::class.java)
        like.getPhotoList(params).ioToMain().subscribe(object : BaseResponseObserver<PhotoListResponse>() {
            override fun onSuccess(photoPageData: PhotoListResponse) {
                // Captured before appendPage is called. A first page always gets re-measured,
                // while later pages pass force = true and are skipped once the list is at full
                // height.
                val isFirstPage = pager.isFirstPage()

                photoAdapter.addFootPrints(pager.isFirstPage(), photoPageData.getFootPrints())
                pager.appendPage(photoAdapter, photoPageData.getItems(), photoPageData.getPages())
                adjustListHeight(!isFirstPage) //分页加载时，列表已达最大高度则不再调整
            }

        })
    }

    override fun onNodeChanged(step: GuideStep.StepType?) {
        // A null step returns at once, and steps not listed here do nothing. Every case posts to
        // its anchor view so measured sizes are available.
        when (step ?: return) {
            GuideStep.StepType.Wardrobe -> {
                binding.mineSelfView.mBinding.guideContainer.post {
                    val node = binding.mineSelfView.mBinding.clGuide
                    val scale = 1.1
                    // The highlight is the node scaled by 1.1, and the surplus is split into
                    // padding as half minus 1 and half plus 1. Width 200 gives 220, surplus 20,
                    // padding 9 and 11. A tap completes the step and clicks the wardrobe entry.
                    TutorialFactory.INSTANCE.createHighlight(node, step, false, 1002, DensityUtils.dpToPx(20), DensityUtils.dpToPx(60), 0.17f, (node.measuredWidth * scale).toInt(), (node.measuredHeight * scale).toInt(), TutorialFactory.Padding(((node.measuredWidth * scale).toInt() - node.measuredWidth) / 2 - 1, ((node.measuredWidth * scale).toInt() - node.measuredWidth) / 2 + 1, ((node.measuredHeight * scale).toInt() - node.measuredHeight) / 2 - 1, ((node.measuredHeight * scale).toInt() - node.measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                        .setClickAction {
                            UserGuideManager.completeNode(step)
                            binding.mineSelfView.mBinding.wardrobeEntry.performClick()
                        }.build().show(this@MineFragment)
                }
            }

            GuideStep.StepType.HomepageIntro1 -> {
                binding.mineSelfView.mBinding.topInfoLayout.giftContainer.post {
                    val node = binding.mineSelfView.mBinding.topInfoLayout.giftGuide
                    val scale = 1.1
                    val scaleH = 1.4
                    // Width is scaled 1.1 and height 1.4. A tap completes this step and moves on
                    // to HomepageIntro2.
                    TutorialFactory.INSTANCE.createHighlight(node, step, true, 1000, 0, 0, 0.2f, (node.measuredWidth * scale).toInt(), (node.measuredHeight * scaleH).toInt(), TutorialFactory.Padding(((node.measuredWidth * scale).toInt() - node.measuredWidth) / 2 - 1, ((node.measuredWidth * scale).toInt() - node.measuredWidth) / 2 + 1, ((node.measuredHeight * scaleH).toInt() - node.measuredHeight) / 2 - 1, ((node.measuredHeight * scaleH).toInt() - node.measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                        .setClickAction {
                            UserGuideManager.completeNode(step)
                            UserGuideManager.tryShowNode(GuideStep.StepType.HomepageIntro2)
                        }.build().show(this@MineFragment)
                }
            }

            GuideStep.StepType.HomepageIntro2 -> {
                binding.mineSelfView.mBinding.clGuide1.run {
                    post {
                        val scale = 1.4
                        // Scaled 1.4 on both axes. A tap moves on to HomepageIntro4.
                        TutorialFactory.INSTANCE.createHighlight(this, step, true, 1000, 0, 0, 0.75f, (measuredWidth * scale).toInt(), (measuredHeight * scale).toInt(), TutorialFactory.Padding(((measuredWidth * scale).toInt() - measuredWidth) / 2 - 1, ((measuredWidth * scale).toInt() - measuredWidth) / 2 + 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 - 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                            .setClickAction {
                                UserGuideManager.completeNode(step)
                                UserGuideManager.tryShowNode(GuideStep.StepType.HomepageIntro4)
                            }.build().show(this@MineFragment)
                    }
                }
            }

            GuideStep.StepType.HomepageIntro3 -> {
                binding.mineSelfView.mBinding.topInfoLayout.nickNameText.run {
                    post {
                        val scale = 1.5
                        val extend = DensityUtils.dpToPx(26)
                        // Width grows by a fixed 26dp instead of a scale factor; height is scaled
                        // 1.5. A tap also moves on to HomepageIntro4.
                        TutorialFactory.INSTANCE.createHighlight(this, step, true, 1000, 0, 0, 0.75f, measuredWidth + extend, (measuredHeight * scale).toInt(), TutorialFactory.Padding((measuredWidth + extend - measuredWidth) / 2 - 1, (measuredWidth + extend - measuredWidth) / 2 + 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 - 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                            .setClickAction {
                                UserGuideManager.completeNode(step)
                                UserGuideManager.tryShowNode(GuideStep.StepType.HomepageIntro4)
                            }.build().show(this@MineFragment)
                    }
                }
            }

            GuideStep.StepType.HomepageIntro4 -> {
                binding.mineSelfView.mBinding.topInfoLayout.clGuideTop.run {
                    post {
                        val scale = 1.5
                        val extend = DensityUtils.dpToPx(30)
                        // Width grows by a fixed 30dp and height is scaled 1.5. A tap moves on to
                        // HomepageIntro5.
                        TutorialFactory.INSTANCE.createHighlight(this, step, true, 1000, 0, 0, 0.75f, measuredWidth + extend, (measuredHeight * scale).toInt(), TutorialFactory.Padding((measuredWidth + extend - measuredWidth) / 2 - 1, (measuredWidth + extend - measuredWidth) / 2 + 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 - 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                            .setClickAction {
                                UserGuideManager.completeNode(step)
                                UserGuideManager.tryShowNode(GuideStep.StepType.HomepageIntro5)
                            }.build().show(this@MineFragment)
                    }
                }
            }

            GuideStep.StepType.HomepageIntro5 -> {
                binding.mineSelfView.mBinding.topInfoLayout.roundedUserHead.run {
                    post {
                        val scale = 1.2
                        // Last step of the chain, scaled 1.2. A tap completes it and starts no
                        // further step.
                        TutorialFactory.INSTANCE.createHighlight(this, step, true, 1000, 0, 0, 0.75f, (measuredWidth * scale).toInt(), (measuredHeight * scale).toInt(), TutorialFactory.Padding(((measuredWidth * scale).toInt() - measuredWidth) / 2 - 1, ((measuredWidth * scale).toInt() - measuredWidth) / 2 + 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 - 1, ((measuredHeight * scale).toInt() - measuredHeight) / 2 + 1), TutorialHighlightItem.HighlightShape.Rect)
                            .setClickAction {
                                UserGuideManager.completeNode(step)
                            }.build().show(this@MineFragment)
                    }
                }
            } else -> {}
        }
    }

    /**
     * 打开收礼界面
     */
    private fun openReceivedGiftPage() {
        // In teenager mode a forbidden dialog opens instead of the received-gifts page.
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
            return
        }

        ARouter.getInstance().build("/chs/MineReceivedGiftActivity").navigation(context)
    }
}
