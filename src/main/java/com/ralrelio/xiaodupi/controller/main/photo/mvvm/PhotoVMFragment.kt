/*
 * Runs a photo feed screen with three tabs, friend, recommend and club, whose data comes from
 * PhotoViewModel and is rendered by a PhotoListAdapter that carries a PhotoHeaderView as its
 * header. onViewCreated calls initTopAndList, which builds the tabs, the list, the header and the
 * scroll handling, and then observeViewModel, whose observers rely on the adapter and header built
 * in the first call. A scroll listener swaps the pinned top bar and tab strip against their copies
 * in the header and fades the bar, and the fade state it shares with fadeTop also decides whether
 * top-bar taps are accepted. The fragment shows the user-guide steps through onNodeChanged and
 * starts the picker, detail and publish screens, whose results arrive in onActivityResult by
 * request code. Event-bus handlers keep the adapter's rows and the view model's copy of the same
 * photos in step.
 */
package com.ralrelio.xiaodupi.controller.main.photo.mvvm

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralrelio.component.base.model.event.ClubRedBadgeEvent
import com.ralrelio.component.base.model.event.LogoutEvent
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.view.CommonEmptyView
import com.ralrelio.xiaodupi.controller.main.common.notificationCenter.NotificationCenterActivity
import com.ralrelio.xiaodupi.controller.main.photo.PhotoDetailActivity
import com.ralrelio.xiaodupi.controller.main.photo.PhotoHandleActivity
import com.ralrelio.xiaodupi.controller.main.photo.publish.PhotoTabViewNew
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoHeaderView
import com.ralrelio.xiaodupi.model.event.GotInitInfo
import com.ralrelio.xiaodupi.model.event.InitGender
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent
import com.ralrelio.xiaodupi.model.event.NoviceNameFinish
import com.ralrelio.xiaodupi.model.event.PhotoBlockUserEvent
import com.ralrelio.xiaodupi.model.event.PhotoClubTopEvent
import com.ralrelio.xiaodupi.model.event.PhotoDeleteEvent
import com.ralrelio.xiaodupi.model.event.PhotoSycEvent
import com.ralrelio.xiaodupi.model.event.ShowDailyGift
import com.ralrelio.xiaodupi.model.event.UpdatePhotoFragmentEvent
import com.ralrelio.xiaodupi.model.event.VoteEvent
import com.ralrelio.xiaodupi.model.event.liveEvent.PhotoPublishSuccessEvent
import com.ralrelio.xiaodupi.model.photo.PhotoBoardUpdateEvent
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import com.ralrelio.xiaodupi.utils.photopick.PhotoPickerActivity
import com.ralrelio.xiaodupi.view.widget.recyclerView.DPLoadMoreView
import net.lucode.hackware.magicindicator.MagicIndicator
import unnamed.UserGuideManager
import unnamed.GuideStep
import unnamed.GuideLine
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.AdLoader
import unnamed.TutorialFactory
import unnamed.BaseBindingFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.AppBaseDialogFragment
import unnamed.GiftBagDialog
import unnamed.RefreshViewModel
import unnamed.Logger
import unnamed.InitDataManager
import com.chad.library.adapter.base.listener.OnItemClickListener
import unnamed.PageTracker
import unnamed.ForbiddenFilter
import unnamed.PhotoBinding
import unnamed.LikeEvent
import unnamed.PhotoExposureHelper
import unnamed.PhotoItemDecoration
import unnamed.PhotoListAdapter
import unnamed.PhotoListRefreshEvent
import unnamed.PhotoViewModel.PhotoTabModel
import unnamed.PhotoViewModel
import unnamed.PreferenceUtils
import unnamed.RedDotManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.DeviceUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import unnamed.ToastHelper
import unnamed.TutorialHighlightItem
import unnamed.UserInfoManager
import kotlin.math.abs

/**
 * Besides hosting the feed, the class is its own list item click listener, the click listener for
 * both pairs of publish and message-center buttons, and the listener UserGuideManager calls when a
 * guide step becomes active.
 */
class PhotoVMFragment : BaseBindingFragment(),
    OnItemClickListener, View.OnClickListener, UserGuideManager.GuideListener {


    /**
     * Returns the lazily inflated binding, so the first call inflates the layout and later calls
     * reuse the same instance.
     */
    override fun createBinding(): PhotoBinding {
        return binding
    }

    val viewModel: PhotoViewModel by viewModels()

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so the first access and every later access
     * have to happen on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoBinding.inflate(layoutInflater)
    }

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var photoAdapter: PhotoListAdapter
    private lateinit var headerView: PhotoHeaderView
    /**
     * Fade animation of the top bar started by fadeTop; it is cancelled before a new fade starts
     * and again whenever the scroll listener forces the bar back to full alpha.
     */
    private var topAnimator: ObjectAnimator? = null
    /**
     * Animation slot shared by two cases in the scroll listener, fading the mask out or bringing
     * clTop back to alpha 1; it is null when nothing is running, and the scroll listener starts a
     * new one only while it is null.
     */
    private var maskAnimator: ObjectAnimator? = null
    /**
     * Direction of the fade in progress; fadeTop uses it to skip a request that repeats the
     * running direction, and the animator's end or cancel callback sets it back to IDLE.
     */
    private var animState: AnimState = AnimState.IDLE
    /**
     * The fragment's own idea of the shown tab, which can briefly differ from
     * viewModel.currentTab; the list observer uses the difference to detect a tab change.
     */
    private var currentTab: PhotoTabModel = PhotoViewModel.friendTab
    /**
     * Filled by initTabs in the fixed order friend, recommend, club; refreshTabTitles and the club
     * red-badge handler index into it by that order.
     */
    private val tabViews = mutableListOf<PhotoTabViewNew>()
    private var dailyGiftShown: Boolean = false
    private var noviceNameFinished: Boolean = false
    private val exposureHelper = PhotoExposureHelper()
    /**
     * Target alpha of the most recent fadeTop call; together with clTop.alpha it marks the bar as
     * hidden only when both are 0, so taps still go through while a fade-in from 0 is running.
     */
    private var lastTargetAlpha: Float = 0f
    /**
     * Tab key restored from saved state; while it is non-empty it overrides the server default tab
     * both at start-up and in the GotInitInfo handler.
     */
    private var pendingType: String = ""
    /**
     * Per tab, true after a refresh completes and false after a load-more completes; the
     * LoadMoreEnd branch reads it to choose the footer.
     */
    private val tabLoadStates = mutableMapOf<PhotoTabModel, Boolean>()
    /**
     * Maps the string keys used by the server default, saved state and selectTab to the view
     * model's tab objects; a key that is not here is ignored at start-up.
     */
    private val tabMap = mapOf(
        Pair("friend", PhotoViewModel.friendTab),
        Pair("recommend", PhotoViewModel.recommendTab),
        Pair("club", PhotoViewModel.clubTab)
    )
    /**
     * Pixels scrolled in one direction since the last change of direction; each scroll resets the
     * opposite counter, so only an unbroken run of the same direction can reach the threshold.
     */
    private var scrollDownOffset = 0f
    private var scrollUpOffset = 0f
    /**
     * Pixel distance an unbroken scroll run must cover before the top bar fades; for example dy
     * values of -5, -6 and -7 add up to 18, which passes 16 and calls fadeTop(true).
     */
    private val threshold = 16f

    /**
     * Fades the top bar in or out from its current alpha, and the mask view follows the same value
     * through the update listener. A second request in the direction already running returns at
     * once. The duration scales with the distance left, so a fade-in starting at alpha 0.4 lasts
     * 300 × 0.6 = 180 ms, and a request whose bar already sits at the target gets a duration of 0.
     */
    fun fadeTop(show: Boolean) {
        if (show && animState == AnimState.FADE_IN) return
        if (!show && animState == AnimState.FADE_OUT) return
        // Any mask animation started by the scroll listener is dropped first, so two animators
        // never write clTop or the mask alpha at the same time.
        maskAnimator?.cancel()
        maskAnimator = null
        // Cancelling runs the old animator's cancel callback, which sets animState to IDLE, so the
        // new state has to be assigned after this call or it would be overwritten.
        topAnimator?.cancel()
        animState = if (show) AnimState.FADE_IN else AnimState.FADE_OUT

        val startAlpha = binding.clTop.alpha
        val targetAlpha: Float = if (show) 1f else 0f
        lastTargetAlpha = targetAlpha;
        topAnimator = ObjectAnimator.ofFloat(binding.clTop, "alpha", startAlpha, targetAlpha).apply {
            val distance = abs(targetAlpha - startAlpha)
            duration = (300 * distance).toLong()
            addUpdateListener {
                // 保证同步
                if (binding.viewTopMask.alpha != targetAlpha) {
                    binding.viewTopMask.alpha = (it.animatedValue as Float)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    animState = AnimState.IDLE
                }

                override fun onAnimationCancel(animator: Animator) {
                    animState = AnimState.IDLE
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            start()
        }
    }

    enum class AnimState { IDLE, FADE_IN, FADE_OUT }

    private var publishFromClub = false
    private val nativeAdListener = object : ATNativeNetworkListener {
        override fun onNativeAdLoaded() {
            Logger.log("load native ad success")
        }

        override fun onNativeAdLoadFail(adError: AdError) {
            Logger.log("load native ad failed code:${adError.code} des:${adError.desc}")
        }
    }

    /**
     * Posts the change so it runs after the view has been attached and has layout params, then
     * makes the view a 36 dp square; the cast needs the view's parent to be a ConstraintLayout.
     */
    fun sizeViewLater(it: View) {
        it.post {
            val lp = it.layoutParams as ConstraintLayout.LayoutParams
            lp.height = DensityUtils.dp(36)
            lp.width = DensityUtils.dp(36)
            it.layoutParams = lp
        }
    }

    /**
     * A hidden fragment does nothing; otherwise refreshIfExpired on the view model decides whether
     * the data is old enough to reload.
     */
    fun refreshIfVisible() {
        if (isHidden) return
        viewModel.refreshIfExpired(requireContext())
    }

    /**
     * Builds the three tab title views, mounts them in a CommonNavigator without an indicator on
     * binding.tabIndicator, and keeps the highlighted index in step with viewModel.tabLive. Each
     * click handler first drops taps while the top bar is hidden and then switches tabs only when
     * the view model is on a different one.
     */
    fun initTabs() {
        val friendTabView = PhotoTabViewNew(requireContext())
        friendTabView.setData(PhotoViewModel.friendTab.name)
        val recommendTabView = PhotoTabViewNew(requireContext())
        recommendTabView.setData(PhotoViewModel.recommendTab.name)
        val clubTabView = PhotoTabViewNew(requireContext())
        clubTabView.setData(PhotoViewModel.clubTab.name)
        // The club tab shows its red dot from the start, and only the ClubRedBadgeEvent handler
        // clears it.
        clubTabView.setRedDotVisible(true)
        tabViews.clear()
        tabViews.add(friendTabView)
        tabViews.add(recommendTabView)
        tabViews.add(clubTabView)
        // Runs after tabViews is filled, because refreshTabTitles walks that list and would
        // otherwise set no titles.
        refreshTabTitles()
        val navigator = CommonNavigator(requireContext())
        navigator.setFollowTouch(false)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabViews.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator? {
                return null
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return tabViews[index]
            }
        })
        val indicator: MagicIndicator = binding.tabIndicator
        indicator.setNavigator(navigator)
        val tabLive = viewModel.tabLive
        tabLive.observe(viewLifecycleOwner, Observer { tab ->
            val selectedIndex = tab?.parentTab?.index ?: tab.index

            // A tab with a parentTab highlights the parent's index, so a sub-tab keeps its
            // top-level title selected; a tab without a parent uses its own index.
            navigator.onPageSelected(selectedIndex)
            currentTab = tab
        })

        friendTabView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // A fully hidden top bar, with alpha 0 and a target of 0, ignores taps on its tabs.
            if (binding.clTop.alpha == 0f && lastTargetAlpha == 0f) {
                return@setOnClickListener
            }
            val tab = viewModel.tabLive.value
            if (tab == null || !tab.isFriend()) {
                viewModel.switchTab(requireContext(), PhotoViewModel.friendTab)
            }
            // The header's club section is visible only while the club tab is chosen, so the
            // friend and recommend handlers hide it and the club handler shows it.
            headerView.mBinding.clClub.visibility = View.GONE
        }

        recommendTabView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (binding.clTop.alpha == 0f && lastTargetAlpha == 0f) {
                return@setOnClickListener
            }
            val tab = viewModel.tabLive.value
            if (tab == null || !tab.isRecommend()) {
                viewModel.switchTab(requireContext(), PhotoViewModel.recommendTab)
            }
            headerView.mBinding.clClub.visibility = View.GONE
        }

        clubTabView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (binding.clTop.alpha == 0f && lastTargetAlpha == 0f) {
                return@setOnClickListener
            }
            val tab = viewModel.tabLive.value
            if (tab == null || !tab.isClub()) {
                viewModel.switchTab(requireContext(), PhotoViewModel.clubTab)
            }
            headerView.mBinding.clClub.visibility = View.VISIBLE
        }
    }

    /**
     * Wires the pinned top bar, the tabs, the scroll behaviour, the header, the adapter with its
     * empty and load-more views, and the observers for red dots, likes, list refresh and the club
     * publish button. observeViewModel must run after this method because it uses photoAdapter and
     * headerView.
     */
    fun initTopAndList() {
        (binding.topSpacer.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Pushes the content below the status bar by giving the spacer a top margin equal to
            // the status bar height.
            topMargin = ImmersionBar.getStatusBarHeight(this@PhotoVMFragment)
            binding.topSpacer.layoutParams = this
        }
        initTabs()

        binding.rvPhotoList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }

            // On every scroll it updates the direction counters, chooses whether the pinned or the
            // header copy of the buttons and tab strip is shown, adjusts the top bar fade, and
            // reports exposure for the visible rows.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val pos = IntArray(2)

                if (dy <= 0) { // 向上滚动，内容向下移动
                    scrollUpOffset += abs(dy)
                    scrollDownOffset = 0f
                } else { // 向下滚动，内容向上移动
                    scrollDownOffset += abs(dy)
                    scrollUpOffset = 0f
                }

                // Screen Y values are compared: once the pinned bar sits at or below the header's
                // button row, which means the header row has scrolled under it, the pinned buttons
                // are shown and the header row is hidden, and the opposite otherwise.
                headerView.mBinding.clFuc.getLocationOnScreen(pos)
                val pTabs = pos[1]
                binding.clTop.getLocationOnScreen(pos)
                val pTop = pos[1]
                if (pTop >= pTabs) {
                    binding.btnMessageCenter.visibility = View.VISIBLE
                    // The pinned message dot follows RedDotManager here as well as in its
                    // observer, because that observer only shows the dot while the button is
                    // visible.
                    binding.messageRedDot.visibility =
                        if (RedDotManager.hasRedDot("message_center")) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }

                    binding.btnPhotoPublish.visibility = View.VISIBLE
                    headerView.mBinding.clFuc.visibility = View.INVISIBLE
                } else {
                    binding.btnMessageCenter.visibility = View.INVISIBLE
                    binding.messageRedDot.visibility = View.INVISIBLE

                    binding.btnPhotoPublish.visibility = View.INVISIBLE
                    headerView.mBinding.clFuc.visibility = View.VISIBLE
                }

                // The same comparison for the tab strip: the pinned strip replaces the header's
                // strip once the header strip has scrolled up to it.
                headerView.mBinding.tabIndicator.getLocationOnScreen(pos)
                val headerTabY = pos[1]
                binding.tabIndicator.getLocationOnScreen(pos)
                val pinnedTabY = pos[1]
                if (pinnedTabY >= headerTabY) {
                    binding.tabIndicator.visibility = View.VISIBLE
                    headerView.mBinding.tabIndicator.visibility = View.INVISIBLE
                } else {
                    binding.tabIndicator.visibility = View.INVISIBLE
                    headerView.mBinding.tabIndicator.visibility = View.VISIBLE
                }

                // While the header reports it is attached, the top bar is forced to full alpha. If
                // it is already at 1 (duration 0), only the mask fades to 0 over 300 ms; otherwise
                // clTop is animated to 1 over the remaining time, for example 150 ms from alpha
                // 0.5, with the mask set to 1 minus that value.
                if (headerView.isAttached()) {
                    val start = binding.clTop.alpha
                    // Stops any fadeTop animation so it cannot fight the forced fade-in; its
                    // cancel callback also sets animState back to IDLE.
                    topAnimator?.cancel()
                    val dur = (300 * abs(1f - start)).toLong()
                    if (dur <= 0 && maskAnimator == null) {
                        if (binding.viewTopMask.alpha != 0f) {
                            maskAnimator = ObjectAnimator.ofFloat(
                                binding.viewTopMask,
                                "alpha",
                                binding.viewTopMask.alpha,
                                0f
                            ).apply {
                                duration = 300
                                addListener(object : Animator.AnimatorListener {
                                    override fun onAnimationStart(animator: Animator) {
                                    }

                                    override fun onAnimationEnd(animator: Animator) {
                                        maskAnimator = null
                                    }

                                    override fun onAnimationCancel(animator: Animator) {
                                        maskAnimator = null
                                    }

                                    override fun onAnimationRepeat(animator: Animator) {
                                    }
                                })
                                start()
                            }
                        }
                    } else if (maskAnimator == null) {
                        if (binding.clTop.alpha != 1f) {
                            maskAnimator =
                                ObjectAnimator.ofFloat(binding.clTop, "alpha", start, 1f).apply {
                                    duration = dur
                                    addUpdateListener {
                                        if (binding.viewTopMask.alpha != 1-1f) {
                                            binding.viewTopMask.alpha = (1 - (it.animatedValue as Float))
                                        }
                                    }
                                    addListener(object : Animator.AnimatorListener {
                                        override fun onAnimationStart(animator: Animator) {
                                        }

                                        override fun onAnimationEnd(animator: Animator) {
                                            maskAnimator = null
                                        }

                                        override fun onAnimationCancel(animator: Animator) {
                                            maskAnimator = null
                                        }

                                        override fun onAnimationRepeat(animator: Animator) {
                                        }
                                    })
                                    start()
                                }
                        }
                    }
                } else {
                    // With the header scrolled off, the bar fades only after an unbroken run of at
                    // least threshold pixels: scrolling toward the top shows it and scrolling down
                    // hides it.
                    if (scrollUpOffset >= threshold || scrollDownOffset >= threshold) {
                        // 根据滚动方向决定显示或隐藏顶部栏
                        fadeTop(dy <= 0)
                    }
                }
                // Exposure is reported on every scroll callback with the tab the fragment
                // currently shows.
                exposureHelper.onExpose(binding.rvPhotoList, currentTab)
            }
        })

        binding.rvPhotoList.addItemDecoration(PhotoItemDecoration())

        // The scroll listener above reads headerView, so it is assigned here, before the list gets
        // its adapter and can scroll.
        headerView = PhotoHeaderView(requireContext())
        headerView.applyTopMargins(this)
        headerView.bindViewModel(viewLifecycleOwner, viewModel)
        // In the non-cheese flavour both pairs of publish and message-center buttons are set to 36
        // dp after layout.
        if (!ChannelUtil.isCheeseFlavor()) {
            sizeViewLater(binding.btnPhotoPublish)
            sizeViewLater(binding.btnMessageCenter)
            sizeViewLater(headerView.mBinding.btnPhotoPublish)
            sizeViewLater(headerView.mBinding.btnMessageCenter)
        }
        // Both copies of each button go to onClick, which tells them apart only by view id, so the
        // pinned and header buttons behave the same.
        headerView.mBinding.btnMessageCenter.setOnClickListener(this)
        headerView.mBinding.btnPhotoPublish.setOnClickListener(this)
        binding.btnMessageCenter.setOnClickListener(this)
        binding.btnPhotoPublish.setOnClickListener(this)

        headerView.mBinding.giftEntry.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            val dm = GiftBagDialog()
            dm.setDismissListener(object : AppBaseDialogFragment.OnDismissListener {
                override fun onDismiss() {
                    // Closing the gift dialog offers the guide steps again, since the guide may
                    // have been held back while the dialog was open.
                    sendPageEvents()
                }
            })
            dm.show(childFragmentManager, "GiftBag")
        }

        // Pull-to-refresh reloads the current tab through the view model; the refresh indicator is
        // stopped when the RefreshComplete state comes back.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh(requireContext())
        }

        layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        val rvPhotoList = binding.rvPhotoList
        rvPhotoList.layoutManager = layoutManager
        photoAdapter = PhotoListAdapter()
        photoAdapter.addHeaderView(headerView)
        val emptyView = CommonEmptyView(requireContext())
        // Uses the server text for the empty state when InitDataManager has a non-empty value, and
        // otherwise keeps the empty view's own text.
        if (!TextUtils.isEmpty(InitDataManager.instance.getText("photo_empty_text"))) {
            emptyView.setEmptyTextAndColor(InitDataManager.instance.getText("photo_empty_text"))
        }

        // Posted so the header has been measured: the empty view is sized to the screen height
        // minus the header height, for example 2000 - 600 = 1400 px, and is only attached after
        // that.
        headerView.post {
            emptyView.setEmptyHeight(DeviceUtils.getScreenHeight(requireActivity()) - headerView.height)
            photoAdapter.setEmptyView(emptyView)
        }
        photoAdapter.setUseEmpty(true)
        // The empty view fills the screen below the header (above), so the header stays with it.
        photoAdapter.headerWithEmptyEnable = true
        photoAdapter.setAnimationFirstOnly(true)

        photoAdapter.loadMoreModule.loadMoreView = DPLoadMoreView()
        // Reaching the footer asks the view model for the next page; the LoadMoreComplete and
        // LoadMoreEnd states coming back set the footer's state.
        photoAdapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.loadMore(requireContext())
        }
        photoAdapter.setOnItemClickListener(this)
        photoAdapter.loadMoreModule.isEnableLoadMore = true
        rvPhotoList.adapter = photoAdapter
        // A dot shows only when the message-center count is above 0 and its own button is visible;
        // the pinned dot and the header dot are decided separately.
        RedDotManager.observe(
            "message_center",
            viewLifecycleOwner,
            Observer { i ->
                binding.messageRedDot.visibility =
                    if (i > 0 && binding.btnMessageCenter.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                headerView.mBinding.messageRedDot.visibility =
                    if (i > 0 && headerView.mBinding.btnMessageCenter.visibility == View.VISIBLE) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            })

        // The adapter applies the like count and state to the matching photo and returns the
        // changed item, or null when the photo is not in the list; a returned item is also pushed
        // to the view model so both copies agree.
        LiveEventBus.get(LikeEvent::class.java).observe(viewLifecycleOwner) {
            val updatePhoto = photoAdapter.updateAgree(it.photoId, it.agreeCount, it.isAgree)
            updatePhoto?.also {
                viewModel.updatePhoto(it)
            }
        }

        // Reloads the current tab and scrolls the list back to its first row.
        LiveEventBus.get(PhotoListRefreshEvent::class.java).observe(viewLifecycleOwner) {
            viewModel.refresh(requireContext())
            binding.rvPhotoList.smoothScrollToPosition(0)
        }
        headerView.mBinding.clubJoinBtn.setOnClickListener(View.OnClickListener {
            if (ClickInvoker.onClick(it)) return@OnClickListener
            // The !! throws when clubInfoLive has no value yet. A user who has not joined the club
            // gets a toast and nothing opens.
            if (!viewModel.clubInfoLive.value!!.isJoin) {
                ToastHelper.show(
                    requireContext(),
                    resources.getString(R.string.toast_club_not_joined)
                )
                return@OnClickListener
            }
            // Marks this publish as coming from the club, so the 1111 result in onActivityResult
            // attaches the club id.
            publishFromClub = true
            val avatarIntent = Intent(activity, PhotoPickerActivity::class.java)
            PhotoPickerActivity.setJointMode(false)
            avatarIntent.putExtra("FromPhoto", true)
            avatarIntent.putExtra("PickEnableEmpty", true)
            avatarIntent.action = "ACTION_MULTIPLE_PICK"
            avatarIntent.putExtra("MAX_NUM", 6)
            avatarIntent.putExtra("EXTRA_SUPPORT_JOINT_MODE", true)
            avatarIntent.putExtra("SupportEmotion", true)
            // Opens the multi-pick photo picker with at most 6 images and empty picks allowed; the
            // result comes back in onActivityResult under request 1111.
            startActivityForResult(avatarIntent, 1111)
        })
    }

    /**
     * Starts the view model's ad helper, binds limit info and page data to the adapter, turns load
     * states into refresh and footer updates, picks the start tab and issues the first switchTab,
     * and reloads after a successful publish.
     */
    fun observeViewModel() {
        viewModel.initAdHelper(requireContext())
        viewModel.limitInfoLive.observe(viewLifecycleOwner) {
            photoAdapter.setLimitInfo(it)
        }

        // A page whose tab is not the view model's current tab is dropped, which discards a late
        // response after a tab switch. updated then compares with the fragment's own currentTab to
        // find out whether this page belongs to a newly selected tab.
        viewModel.photoListLive.observe(viewLifecycleOwner) { resp->
            if (viewModel.currentTab != resp.tab) {
                return@observe
            }
            val updated = currentTab != resp.tab
            // A refresh replaces the whole list and ends any pending load-more, then offers the
            // PhotoIntro guide step; a later page is appended. In both cases the raw items go to
            // updatePhotos first and toPhotoModels is told whether the tab is the friend tab.
            if (resp.isRefresh) {
                photoAdapter.updatePhotos(true, resp.photoItemList ?: listOf())
                photoAdapter.setList(resp.toPhotoModels(resp.tab == PhotoViewModel.friendTab))
                photoAdapter.loadMoreModule.loadMoreComplete()
                UserGuideManager.tryShowNode(GuideStep.StepType.PhotoIntro)
            } else {
                photoAdapter.updatePhotos(false, resp.photoItemList ?: listOf())
                photoAdapter.addData(resp.toPhotoModels(resp.tab == PhotoViewModel.friendTab))
            }
            // Club pages also pass the club id to the adapter; the !! throws when clubInfoLive has
            // no value.
            if( viewModel.currentTab == PhotoViewModel.clubTab){
                photoAdapter.setClubId(viewModel.clubInfoLive.value!!.clubId)
            }

            // On a tab change the fragment records the new tab. With the header attached, exposure
            // is reported for the visible rows; otherwise the exposure helper is reset for the new
            // tab.
            if (updated) {
                currentTab = resp.tab
                if (headerView.isAttached()) {
                    exposureHelper.onExpose(binding.rvPhotoList, currentTab)
                } else {
                    exposureHelper.onReset(binding.rvPhotoList, currentTab)
                }
            }
        }

        // Maps the view model's load states onto the refresh layout and the load-more footer, and
        // records per tab whether the last completed load was a refresh (true) or a load-more
        // (false).
        viewModel.loadMoreState.observeEvent(this, Observer {
            when (it) {
                RefreshViewModel.RefreshState.RefreshComplete -> {
                    binding.refreshLayout.finishRefresh()
                    tabLoadStates[currentTab] = true
                }

                RefreshViewModel.RefreshState.LoadMoreComplete -> {
                    photoAdapter.loadMoreModule.loadMoreComplete()

                    val footer =
                        photoAdapter.loadMoreModule.loadMoreView as DPLoadMoreView
                    footer.setLoadEndEnabled(true)
                    tabLoadStates[currentTab] = false
                }

                // The footer's end view is turned off only when the last load recorded for this
                // tab was a refresh. For example, a tab whose first page is also its last shows no
                // end view, while one that loaded at least one more page shows it.
                RefreshViewModel.RefreshState.LoadMoreEnd -> {
                    photoAdapter.loadMoreModule.loadMoreEnd()
                    val footer =
                        photoAdapter.loadMoreModule.loadMoreView as DPLoadMoreView
                    val enabled = tabLoadStates[currentTab] != true
                    footer.setLoadEndEnabled(enabled)
                }
                else -> {}
            }
        })
        // Tab precedence is the friend tab by default, then the tab named by
        // InitDataManager.instance.getDefaultPhotoTab(), then the tab saved in the instance state, which wins.
        var tab = PhotoViewModel.friendTab
        // A default key from the server that is not in tabMap leaves the friend tab in place.
        if (!TextUtils.isEmpty(InitDataManager.instance.getDefaultPhotoTab())) {
            val tabKey = InitDataManager.instance.getDefaultPhotoTab()
            if (tabMap.containsKey(tabKey)) {
                tab = tabMap[tabKey]!!
            }
        }
        // toString turns a missing saved value into "null", which is not a tabMap key and so is
        // ignored here.
        if (!TextUtils.isEmpty(pendingType) && tabMap.containsKey(pendingType)) {
            tab = tabMap[pendingType]!!
        }
        // currentTab starts as the friend tab, so without the second condition a friend start tab
        // would match and no switchTab, and so no first load, would be issued.
        if (tab != currentTab || tab == PhotoViewModel.friendTab) {
            currentTab = tab
            viewModel.switchTab(requireContext(), currentTab)
        }

        // Reacts to a successful publish only when UserGuideManager.isAllDone() returns false. The
        // refresh and the scroll to the top are posted to the list.
        LiveEventBus.get(PhotoPublishSuccessEvent::class.java).observe(viewLifecycleOwner) {
            if (!!UserGuideManager.isAllDone()) return@observe
            binding.rvPhotoList.post {
                binding.refreshLayout.autoRefresh()
                binding.rvPhotoList.smoothScrollToPosition(0)
            }
        }
    }

    /**
     * Offers the guide steps that fit this page: Package in the cheese flavour, Post every time,
     * and PhotoIntro only once the adapter exists and holds at least one row. The isInitialized
     * check protects calls that arrive before initTopAndList has run.
     */
    fun sendPageEvents() {
        if (ChannelUtil.isCheeseFlavor()) {
            UserGuideManager.tryShowNode(GuideStep.StepType.Package)
        }
        UserGuideManager.tryShowNode(GuideStep.StepType.Post)
        if (this::photoAdapter.isInitialized && photoAdapter.data.size > 0) {
            UserGuideManager.tryShowNode(GuideStep.StepType.PhotoIntro)
        }
    }

    /**
     * Switches the view model to the tab for the given key; a key missing from tabMap passes null.
     */
    fun selectTab(type: String) {
        viewModel.switchTab(requireContext(), tabMap[type])
    }

    /**
     * Updates the header's titles when the header exists, then sets each tab view's title to the
     * server text for its key, falling back to the tab's own name when that text is empty. Keys
     * and defaults are matched to tabViews by index in the order friend, recommend, club.
     */
    fun refreshTabTitles() {
        if (this::headerView.isInitialized) {
            headerView.setTabTitles()
        }
        val keys = arrayListOf("photo_friend_title", "photo_recommend_title", "photo_club_title")
        val defaults = arrayListOf(
            PhotoViewModel.friendTab.name,
            PhotoViewModel.recommendTab.name,
            PhotoViewModel.clubTab.name,
            PhotoViewModel.contributeTab.name
        )
        for (index in tabViews.indices) {
            val view = tabViews[index]
            var text = InitDataManager.instance.getText(keys[index])
            if (TextUtils.isEmpty(text)) {
                text = defaults[index]
            }
            view.setData(text)
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Lazily created by findViewCached and emptied by clearViewCache when the view is destroyed,
     * so views from an old view hierarchy are not returned.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun clearViewCache() {
        viewCache?.clear()
    }

    // Looks a view up by id in the fragment's root view and caches the result
    fun findViewCached(id: Int): View? {
        var view: View?
        if (viewCache == null) {
            viewCache = HashMap()
        }
        view = viewCache!![id]
        // A miss, including an earlier lookup that stored null, searches the root view again.
        // Before the view exists or after it is gone, the method returns null without caching
        // anything.
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * Stops when ClickInvoker.tryBrvahItemClick returns true. Otherwise it finds the PhotoItemX
     * behind the clicked row by photo id and opens the detail screen with the item, its id and its
     * index; request 106 brings the edited item back to onActivityResult, which uses the index. A
     * row with no matching photo opens nothing.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickInvoker.tryBrvahItemClick(adapter, view, position)) return
        if (adapter is PhotoListAdapter) {
            val item = adapter.getItem(position)
            val photoItem = adapter.findPhotoItem(item.photoId)
            val index: Int
            if (photoItem != null) {
                index = adapter.indexOfPhoto(photoItem)
                val intent = Intent(context, PhotoDetailActivity::class.java)
                intent.putExtra("photo_item", photoItem)
                intent.putExtra("id", photoItem.id)
                intent.putExtra("ItemIndex", index)
                startActivityForResult(intent, 106)
            }
        }
    }

    /**
     * Called by UserGuideManager for each step that becomes active. Each branch highlights one
     * target and, where it has a click action, completes the step and asks for the next one. The
     * order is Agree, ClubClick, ClubIntro, SlidePhoto and then Homepage. When the list is empty,
     * the Photo line is completed and the guide jumps to Homepage instead.
     */
    override fun onNodeChanged(type: GuideStep.StepType?) {
        if (type == null) return
        when (type) {
            GuideStep.StepType.Post -> {
                val view = headerView.mBinding.btnPhotoPublish
                // Posted so layout params are current. The highlight is a square twice the
                // button's layout height with the outset centring it; for a 36 dp button that
                // gives 72 dp and 18 dp on each side.
                view.post {
                    val lp = view.layoutParams
                    val w = lp.height * 2
                    val h = lp.height * 2
                    val outset = TutorialFactory.Padding(
                        (w - lp.width) / 2,
                        (w - lp.width) / 2,
                        (h - lp.height) / 2,
                        (h - lp.height) / 2
                    )
                    TutorialFactory.INSTANCE.createHighlight(
                        view,
                        type,
                        false,
                        1002,
                        DensityUtils.dp(5),
                        DensityUtils.dp(10),
                        0f,
                        w,
                        h,
                        outset,
                        TutorialHighlightItem.HighlightShape.Circle
                    ).build().show(this)
                }
            }

            GuideStep.StepType.PhotoIntro -> {

                // Runs after a second so the first page has time to lay out. It scrolls by half
                // the header height to bring the first section into view and anchors the intro on
                // that row's photoHead; when the row or the view is not on screen, no intro is
                // shown.
                binding.rvPhotoList.postDelayed({
                    if (photoAdapter.data.size == 0) {
                        UserGuideManager.completeLine(GuideLine.LineTag.Photo)
                        UserGuideManager.tryShowNode(GuideStep.StepType.Homepage)
                        return@postDelayed
                    }
                    binding.rvPhotoList.scrollBy(0, headerView.measuredHeight / 2)
                    val vh = binding.rvPhotoList.findViewHolderForAdapterPosition(
                        photoAdapter.findFirstSectionPosition()
                    )
                    val photoHead =
                        vh?.itemView?.findViewById<View>(R.id.photoHead)
                    photoAdapter.findFirstContentPosition()
                    if (photoHead != null) {
                        photoHead.post {
                            TutorialFactory.INSTANCE.buildPhotoIntro(photoHead, null)
                                .build().show(this)
                        }
                    }
                }, 1000)
            }

            GuideStep.StepType.Agree -> {//下一步是ClubClick
                if (photoAdapter.data.size == 0) {
                    UserGuideManager.completeLine(GuideLine.LineTag.Photo)
                    UserGuideManager.tryShowNode(GuideStep.StepType.Homepage)
                    return
                }
                val vh = binding.rvPhotoList.findViewHolderForAdapterPosition(
                    photoAdapter.findFirstSectionPosition()
                )
                val photoFoot =
                    vh?.itemView?.findViewById<ViewGroup>(R.id.photoFoot)

                // Highlights the first section's photoFoot with a square 1.5 times its width,
                // shifted slightly by the -2 and +3 vertical outsets. For a 100×40 px footer that
                // gives a 150 px square with 25 px on each side and 53 and 58 px above and below.
                // Tapping completes Agree, clicks the footer itself and moves to ClubClick.
                if (photoFoot != null) {
                    photoFoot.post {
                        val hole = photoFoot
                        val w = (photoFoot.measuredWidth * 1.5).toInt()
                        val h = (photoFoot.measuredWidth * 1.5).toInt()
                        val outset = TutorialFactory.Padding(
                            (w - photoFoot.measuredWidth) / 2,
                            (w - photoFoot.measuredWidth) / 2,
                            (h - photoFoot.measuredHeight) / 2 - 2,
                            (h - photoFoot.measuredHeight) / 2 + 3
                        )
                        TutorialFactory.INSTANCE.createHighlight(
                            hole,
                            type,
                            true,
                            1002,
                            DensityUtils.dp(5),
                            DensityUtils.dp(12),
                            0.25f,
                            w,
                            h,
                            outset,
                            TutorialHighlightItem.HighlightShape.Circle
                        )
                            .setClickAction {
                                UserGuideManager.completeNode(type)
                                hole.performClick()
                                UserGuideManager.tryShowNode(GuideStep.StepType.ClubClick)
                            }
                            .build().show(this)
                    }
                }
            }

            GuideStep.StepType.Score -> {
                if (photoAdapter.data.size == 0) {
                    UserGuideManager.completeLine(GuideLine.LineTag.Photo)
                    UserGuideManager.tryShowNode(GuideStep.StepType.Homepage)
                    return
                }
                // Targets infoCommentItem in the first content row. The highlight is 20 dp wider
                // and 1.3 times taller than the item, and since this step has no click action it
                // does not start another step from here.
                val infoCmtItem = binding.rvPhotoList.findViewHolderForAdapterPosition(
                    photoAdapter.findFirstContentPosition()
                )?.itemView?.findViewById<View>(R.id.infoCommentItem)
                if (infoCmtItem != null) {
                    infoCmtItem.post {
                        val hole = infoCmtItem
                        val w = hole.measuredWidth + DensityUtils.dp(20)
                        val h = (infoCmtItem.measuredHeight * 1.3).toInt()
                        val outset = TutorialFactory.Padding(
                            (w - infoCmtItem.measuredWidth) / 2 - 1,
                            (w - infoCmtItem.measuredWidth) / 2 + 1,
                            (h - infoCmtItem.measuredHeight) / 2 - 1,
                            (h - infoCmtItem.measuredHeight) / 2 + 1
                        )
                        TutorialFactory.INSTANCE.createHighlight(
                            hole,
                            type,
                            true,
                            1002,
                            DensityUtils.dp(50),
                            DensityUtils.dp(10),
                            0.7f,
                            w,
                            h,
                            outset,
                            TutorialHighlightItem.HighlightShape.Rect
                        )
                            .build().show(this)
                    }
                }
            }

            GuideStep.StepType.ClubClick -> {//下一步是ClubIntro
                // 高亮clubTab
                val view = headerView.tabViewClub
                // Waits 300 ms before measuring the header's club tab, then highlights an area 1.5
                // times its width and 1.1 times its width in height. Tapping completes ClubClick,
                // clicks the tab and moves to ClubIntro.
                view.postDelayed({
                    val hole = view
                    val w = (view.measuredWidth * 1.5).toInt()
                    val h = (view.measuredWidth * 1.1).toInt()
                    val outset = TutorialFactory.Padding(
                        (w - view.measuredWidth) / 2,
                        (w - view.measuredWidth) / 2,
                        (h - view.measuredHeight) / 2 - 2,
                        (h - view.measuredHeight) / 2 + 3
                    )
                    TutorialFactory.INSTANCE.createHighlight(
                        hole,
                        type,
                        true,
                        1002,
                        DensityUtils.dp(20),
                        DensityUtils.dp(12),
                        0.25f,
                        w,
                        h,
                        outset,
                        TutorialHighlightItem.HighlightShape.Rect
                    )
                        .setClickAction {
                            UserGuideManager.completeNode(type)
                            view.performClick()
                            UserGuideManager.tryShowNode(GuideStep.StepType.ClubIntro)
                        }.build().show(this)
                }, 300)
            }

            GuideStep.StepType.ClubIntro -> {//下一步是SlidePhoto
                // Scrolls 100 dp first to bring the header's club list up. When the header has no
                // rvClub, nothing is shown and the chain stops at this step.
                binding.rvPhotoList.scrollBy(0, DensityUtils.dp(100))
                val clubList = headerView.findViewById<RecyclerView>(R.id.rvClub)
                if (clubList != null) {
                    clubList.postDelayed({
                        // A fixed 380×120 dp rectangle with 22 dp of vertical outset; tapping
                        // completes ClubIntro and moves to SlidePhoto.
                        val w = DensityUtils.dp(380)
                        val h = DensityUtils.dp(120)
                        val outset = TutorialFactory.Padding(
                            0, 0,
                            DensityUtils.dp(22),
                            DensityUtils.dp(22)
                        )
                        TutorialFactory.INSTANCE.createHighlight(
                            clubList,
                            type,
                            true,
                            1000,
                            0,
                            0,
                            0.35f,
                            w,
                            h,
                            outset,
                            TutorialHighlightItem.HighlightShape.Rect
                        ).setClickAction {
                            UserGuideManager.completeNode(type)
                            UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
                        }.build().show(this)
                    }, 300)
                }
            }

            GuideStep.StepType.SlidePhoto -> {//下一步是Homepage
                // Shows a gesture hint over the list whose animation scrolls it by 300 dp. Tapping
                // completes SlidePhoto, scrolls the same distance and moves to Homepage.
                binding.rvPhotoList.post {
                    TutorialFactory.INSTANCE.createGestureHighlight(
                        binding.rvPhotoList,
                        type,
                        {
                            binding.rvPhotoList.scrollBy(0, DensityUtils.dp(300))
                        },
                        null,
                        true,
                        0.4f,
                        1001
                    )
                        .setClickAction {
                            UserGuideManager.completeNode(type)
                            binding.rvPhotoList.scrollBy(0, DensityUtils.dp(300))
                            UserGuideManager.tryShowNode(GuideStep.StepType.Homepage)
                        }
                        .build().show(this)
                }
            }
            else -> {

            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 106 comes back from the detail screen with the edited item and its list index.
        // Comments are cut to the tab's display count, 3 when none is set, so 5 comments become
        // the first 3, and the row is replaced only when the index is still inside the current
        // list.
        if (requestCode == 106) {
            // 从图片详情页返回，把数据更新
            if (data != null) {
                val item = data.getParcelableExtra<PhotoItemX>("PhotoItem")
                item ?: return
                val ii = data.getIntExtra("ItemIndex", -1)
                if (ii != -1) {
                    val showNum = viewModel.showCommentNums[viewModel.currentTab] ?: 3
                    if (item.photoComments.size > showNum) {
                        item.photoComments = item.photoComments.take(showNum).toMutableList()
                    }
                    if (ii < photoAdapter.data.size) {
                        photoAdapter.replacePhoto(item, ii)
                    }
                }
            }
        } else if (requestCode == 1111) {
            if (data != null) {
                val photoList = data.getStringArrayListExtra("PHOTO_PATH_LIST")
                if (photoList != null && photoList.size > 0) {
                    val photoIntent = Intent(activity, PhotoHandleActivity::class.java)
                    photoIntent.putStringArrayListExtra(
                        "PHOTO_PATH_LIST",
                        photoList
                    )
                    if (publishFromClub && currentTab == PhotoViewModel.clubTab) {
                        photoIntent.putExtra(
                            "club_id",
                            viewModel.clubInfoLive.value!!.clubId
                        )
                    }
                    startActivityForResult(
                        photoIntent,
                        105
                    )
                } else {
                    if (publishFromClub && currentTab == PhotoViewModel.clubTab) {
                        ARouter.getInstance().build("/chs/ArticlePublishActivity")
                            .withInt("club_id", viewModel.clubInfoLive.value!!.clubId)
                            .navigation(requireContext())
                    } else {
                        ARouter.getInstance().build("/chs/ArticlePublishActivity")
                            .navigation(requireContext())
                    }
                }
            }
        }
    }

    /**
     * Both copies of each button arrive here and are told apart by id alone. Taps are dropped
     * while the top bar is fully hidden, the same rule the tab clicks use.
     */
    override fun onClick(v: View?) {
        if (ClickInvoker.onClick(v)) return
        when (v?.id) {
            R.id.btnPhotoPublish -> {
                val clTop: ConstraintLayout = findViewCached(R.id.clTop) as ConstraintLayout
                Logger.log("setOnClickListener  clTop.alpha${clTop.alpha} lastTargetAlpha:${lastTargetAlpha}")
                if (binding.clTop.alpha == 0f && lastTargetAlpha == 0f) {
                    return
                }
                // A true value in the "preferenceIsSpecialPeriod" preference blocks publishing
                // with a toast; the cast to Boolean relies on the stored value being a Boolean.
                val isTeenagerMode =
                    PreferenceUtils.getValue(
                        requireContext(),
                        "preferenceIsSpecialPeriod",
                        false
                    )
                if (isTeenagerMode as Boolean) {
                    ToastHelper.show(
                        requireContext(),
                        resources.getString(R.string.toast_special_period)
                    )
                    return
                }

                // Clears the club flag so a picker result from this button is not tagged with the
                // club id.
                publishFromClub = false
                // The cheese flavour goes straight to the article publish route. Other flavours
                // first ask ForbiddenFilter about "send_photo" and then open the same picker setup
                // the club button uses.
                if (ChannelUtil.isCheeseFlavor()) {
                    ARouter.getInstance().build("/chs/ArticlePublishActivity")
                        .navigation(requireContext())
                } else {
                    if (ForbiddenFilter.INSTANCE.forbidden("send_photo", true)) return
                    val photoIntent = Intent(activity, PhotoPickerActivity::class.java)
                    PhotoPickerActivity.setJointMode(false)
                    photoIntent.putExtra("FromPhoto", true)
                    photoIntent.putExtra("PickEnableEmpty", true)
                    photoIntent.action = "ACTION_MULTIPLE_PICK"
                    photoIntent.putExtra("MAX_NUM", 6)
                    photoIntent.putExtra("EXTRA_SUPPORT_JOINT_MODE", true)
                    photoIntent.putExtra("SupportEmotion", true)
                    startActivityForResult(photoIntent, 1111)
                }
            }

            R.id.btnMessageCenter -> {
                val clTop: ConstraintLayout = findViewCached(R.id.clTop) as ConstraintLayout
                Logger.log("setOnClickListener  clTop.alpha${clTop.alpha} lastTargetAlpha:${lastTargetAlpha}")
                if (binding.clTop.alpha == 0f && lastTargetAlpha == 0f) {
                    return
                }
                val intent = Intent(requireContext(), NotificationCenterActivity::class.java)
                requireContext().startActivity(intent)
            }
        }
    }


    override fun onDestroy() {
        // Removes the guide listener that onViewCreated added, so UserGuideManager stops calling
        // this fragment.
        UserGuideManager.removeListener(this)
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Empties the view cache with the view so findViewCached cannot hand out views from the
        // destroyed hierarchy.
        clearViewCache()
    }

    /**
     * Becoming visible may refresh expired data, and the page tracker is told about the new
     * visibility both when shown and when hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        refreshIfVisible()
        PageTracker.instance.trackPage(pageName,!hidden)
    }

    /**
     * A hidden fragment is skipped here, because onHiddenChanged already reported that it left the
     * page.
     */
    override fun onPause() {
        super.onPause()
        if(!isHidden){
            PageTracker.instance.trackPage(pageName,false)
        }
    }

    override fun onResume() {
        super.onResume()
        refreshIfVisible()
        if(!isHidden){
            PageTracker.instance.trackPage(pageName,true)
        }
        // Teenager mode hides the whole list on every resume, and the list is shown again once the
        // mode is off.
        if (UserInfoManager.isTeenagerMode()) {
            (findViewCached(R.id.rvPhotoList) as RecyclerView).visibility = View.GONE
        } else {
            (findViewCached(R.id.rvPhotoList) as RecyclerView).visibility = View.VISIBLE
        }
        sendPageEvents()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the tab's type under "type"; onViewCreated reads it back into pendingType, where
        // it only counts if it matches a tabMap key.
        outState.putString("type", currentTab.type)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            // toString turns a missing value into the text "null", which is non-empty, so later
            // checks have to go through tabMap.
            pendingType = savedInstanceState.getString("type").toString()
        }
        // Stops any refresh indicator before the list and observers are set up.
        binding.refreshLayout.finishRefresh()
        // initTopAndList has to come first: observeViewModel and observeRedDots both use
        // headerView or photoAdapter, which it creates.
        initTopAndList()
        observeViewModel()
        UserGuideManager.addListener(this)
        headerView.observeRedDots(viewLifecycleOwner)
        // Preloads a native ad; the listener only logs whether the load worked.
        AdLoader.getInstance().preloadNativeAd(context, nativeAdListener)
    }

    /**
     * After logout the fragment goes back to the friend tab and the view model is reset.
     */
    fun onEvent(event: LogoutEvent?) {
        currentTab = PhotoViewModel.friendTab
        viewModel.reset()
    }

    /**
     * Once init data arrives, the titles are refreshed from it. A tab restored from saved state
     * keeps priority; otherwise the server default tab is applied when it is known and differs
     * from the one shown.
     */
    fun onEvent(event: GotInitInfo) {
        refreshTabTitles()
        if (!TextUtils.isEmpty(pendingType)) {
            return
        }
        if (!TextUtils.isEmpty(InitDataManager.instance.getDefaultPhotoTab())) {
            val tab = InitDataManager.instance.getDefaultPhotoTab()
            if (tabMap.containsKey(tab) && currentTab != tabMap[tab]) {
                currentTab = tabMap[tab]!!
                viewModel.switchTab(requireContext(), currentTab)
            }
        }
    }

    fun onEvent(event: InitGender) {
        headerView.reloadBanners()
    }

    fun onEvent(event: InviteFriendEvent) {
        photoAdapter.markInvited(event.uid)
    }

    /**
     * Records that the novice name step has finished.
     */
    fun onEvent(event: NoviceNameFinish) {
        noviceNameFinished = true
    }

    /**
     * Applies an updated photo to both the adapter and the view model so neither keeps an old
     * copy.
     */
    fun onEvent(event: PhotoSycEvent) {
        photoAdapter.updatePhoto(event.photoItemX)
        viewModel.updatePhoto(event.photoItemX)
    }

    /**
     * Records that the daily gift has been shown.
     */
    fun onEvent(event: ShowDailyGift) {
        dailyGiftShown = true
    }

    /**
     * Marks the chosen vote option with the same comment limit as the detail result, 3 when the
     * tab has none set.
     */
    fun onEvent(event: VoteEvent) {
        val commentNums = viewModel.showCommentNums
        val showNum = commentNums.get(viewModel.currentTab) ?: 3
        photoAdapter.selectVoteOption(event.photoId, event.position, showNum)
    }

    /**
     * Clears the club badge in the header and on the pinned club tab, which sits at index 2 in the
     * order initTabs uses.
     */
    fun onEventMainThread(event: ClubRedBadgeEvent) {
        headerView.resetClubTab()
        tabViews[2].setRedDotVisible(false)
    }

    fun onEventMainThread(blockUser: PhotoBlockUserEvent) {
        viewModel.removePhotosByUser(blockUser.uid)
    }

    /**
     * Jumps to the top without animation and forces a reload by passing true to refresh;
     * UpdatePhotoFragmentEvent below does the same.
     */
    fun onEventMainThread(event: PhotoClubTopEvent) {
        binding.rvPhotoList.scrollToPosition(0)
        viewModel.refresh(requireContext(), true)
    }

    fun onEventMainThread(
        deleteEvent: PhotoDeleteEvent
    ) {
        viewModel.removePhoto(deleteEvent.photoId)
    }

    fun onEventMainThread(updateEvent: UpdatePhotoFragmentEvent) {
        binding.rvPhotoList.scrollToPosition(0)
        viewModel.refresh(requireContext(), true)
    }

    /**
     * The adapter applies the board update and returns the photos it changed; each one is pushed
     * to the view model so its data matches the rows.
     */
    fun onEventMainThread(event: PhotoBoardUpdateEvent) {
        val items = photoAdapter.updateMessageBoards(event)
        for (item in items) {
            viewModel.updatePhoto(item)
        }
    }
}
