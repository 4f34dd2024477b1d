/*
 * Implements a user profile page as a ConstraintLayout that inflates MineItemViewBinding into
 * itself, wires its buttons and fills the views from a UserPageModel. The page data is either
 * fetched (loadUserPage, then bindUserInfo, refreshInfo, bindUserPage and updateDressedClothes)
 * or, when user is already set, bound directly by loadData. Methods share mutable state: user,
 * userId, userPageData, the weak fragment reference, the popup, and the lists of background Lottie
 * views. Many paths dereference that state with !!, so attachFragment, initFromIntent and a loaded
 * page must come before them. Background animations load asynchronously and are accepted only
 * while their zip URL is still listed in zipUrls.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.badlogic.gdx.Files
import unnamed.FileHandle
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.user.BackgroundAnimation
import com.ralrelio.component.base.model.user.Gift
import com.ralrelio.component.base.model.user.HomeDecorationItem
import com.ralrelio.component.base.model.userPage.ClothModel
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.main.chat.emoji.BuyEmojiNewActivity
import com.ralrelio.xiaodupi.controller.main.mine.SetRemarkNameActivity
import com.ralrelio.xiaodupi.controller.main.mine.view.mineGift.ChatSentGiftDialog
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.event.DeleteFriendEvent
import com.ralrelio.xiaodupi.model.event.FriendAddInnerEvent
import com.ralrelio.xiaodupi.model.event.FriendBlackListEvent
import com.ralrelio.xiaodupi.model.event.FriendRefreshEvent
import com.ralrelio.xiaodupi.model.event.FriendShiftOutEvent
import com.ralrelio.xiaodupi.model.event.InviteFriendEvent
import com.ralrelio.xiaodupi.model.event.PhotoBlockUserEvent
import com.ralrelio.xiaodupi.model.event.UpdateAddBtnEvent
import com.ralrelio.xiaodupi.model.mine.ReceivedGift
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

import org.json.JSONObject

import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.ApiServiceProvider
import unnamed.AppBaseActivity
import unnamed.PhotoBrowserInfo
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.ClothUtil
import unnamed.PermissionUtils
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.ShareDialogs
import unnamed.EmojiAdapter
import unnamed.FeatureFlags
import unnamed.SkeletonHelper
import unnamed.SentGift as GiftAward
import unnamed.ClothManager
import unnamed.JsonUtils
import unnamed.ImageLoadListener
import unnamed.ImageLoader
import unnamed.BodyShotCache
import unnamed.LoadableFragment
import unnamed.GiftAnimationCache
import unnamed.ImClient
import unnamed.MineItemViewBinding
import unnamed.ModelApi
import unnamed.ReportHelper
import unnamed.RxRequestKt
import unnamed.UrlRouter
import unnamed.SkeletonModel as Serialization
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import unnamed.SuccessCallback
import unnamed.ToastHelper
import unnamed.UserInfoManager
import unnamed.px as dpToPx
import unnamed.StringUtils
import de.greenrobot.event.EventBus
import unnamed.ImageUrlUtils
import unnamed.ChsApi2

/**
 * 个人主页视图的基类，[MineItemSelfView] 继承自它
 */
open class MineItemBaseView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener, ChatSentGiftDialog.SendGiftListener {

    /**
     * Two-argument constructor for XML inflation; it passes a default style attribute of 0 to the
     * primary constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Filled in init with attachToParent set to true, so every bound view is a child of this
     * layout and removeView/addView on this act on the same hierarchy.
     */
    lateinit var mBinding: MineItemViewBinding

    /**
     * Set by initSkeleton; loadSkeleton refuses to load anything until it is true.
     */
    var skeletonInit: Boolean = false

    /**
     * Once set by loadSkeleton it is never reset here, so the base skeleton is loaded at most once
     * per view.
     */
    var skeletonLoad: Boolean = false

    /**
     * Read from the "UserId" intent extra in initFromIntent and used as the key for every request
     * about this profile; several paths use it with !!.
     */
    var userId: String? = null

    /**
     * Stays null until bindUserInfo runs; loadData treats null as "page not fetched yet".
     */
    var user: UserInfo? = null

    var userPageData: UserPageModel? = null
    /**
     * Friend record from ImClient, set in bindUserInfo; may be null for non-friends, in which case
     * the remark-name editor falls back to the nickname.
     */
    var dpFriend: DPFriend? = null
    /**
     * When true and the user is a friend, the main button only finishes the activity instead of
     * opening a new chat.
     */
    var fromChat: Boolean = false

    private var timer: Timer? = null

    /**
     * Weak so the view does not keep its fragment alive; every `!!.get()!!` on it throws if
     * attachFragment was never called or the fragment has been collected.
     */
    var baseFragmentWeakReference: WeakReference<LoadableFragment>? = null

    private var animator: ValueAnimator? = null

    /**
     * Both values are computed once in init; screenWidth is the base length for all background
     * animation sizing in loadDecorationAnimations.
     */
    val isTablet: Boolean
    val screenWidth: Int

    init {

        // Inflates through the system inflater service of the view's own context, so theme
        // attributes follow that context.
        val mLayoutInflater = context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        mBinding = MineItemViewBinding.inflate(mLayoutInflater, this, true)

        // Every click handler here first calls ClickInvoker.onClick; when it returns true the
        // click is swallowed and the action does not run.
        mBinding.topInfoLayout.avatarView.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            showAvatarBrowser()
        }

        mBinding.topInfoLayout.btnOption.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            showOptionMenu()
        }

        mBinding.topInfoLayout.btnActivity.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            showActivityDialog()
        }

        mBinding.addFriendBtn.setOnClickListener{
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            onAddFriendClick()
        }

        mBinding.btnChangeDecor.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            openCustomDecoration()
        }

        mBinding.ivExpression.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            openMineEmoji()
        }

        mBinding.ivAtlas.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            openPictureWarehouse()
        }

        mBinding.btnText.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            openMineText()
        }

        mBinding.btnSendGift.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            showSendGiftDialog()
        }

        // 设置顶部占位高度
        val activity = PermissionUtils.getActivity(context)
        // Pushes the top spacer down by the status bar height so content starts below it; skipped
        // when PermissionUtils cannot resolve an activity from the context.
        activity?.let {
            val spaceLp = mBinding.topSpacer.layoutParams as ConstraintLayout.LayoutParams
            spaceLp.topMargin = ImmersionBar.getStatusBarHeight(activity)
            mBinding.topSpacer.layoutParams = spaceLp
        }

        //区分新旧布局
        if (ChannelUtil.isCheeseFlavor()) {
            // In the cheese flavor the text button is hidden only when debug mode,
            // first-launch-done and the feature flag are all false; in other flavors the atlas
            // button, text button and gallery red dot are always hidden.
            if (!UserInfoManager.isDebugModeOn &&
                    !UserInfoManager.isFirstLaunchDone() &&
                    !FeatureFlags.isEnabled()) {
                mBinding.btnText.visibility = View.GONE
            }
        } else {
            mBinding.ivAtlas.visibility = View.GONE
            mBinding.btnText.visibility = View.GONE
            mBinding.galleryRedDot.visibility = View.GONE
        }

        // These vals must be assigned in init before initLayoutSizes runs, since Kotlin requires
        // vals to be set exactly once during construction.
        isTablet = DeviceUtils.isTablet(getContext())
        screenWidth = DeviceUtils.getScreenWidth(getContext())

        initLayoutSizes()
    }

    //更新昵称
    open fun updateVipName() {
        // A missing userPageData counts as "not starred", since the comparison with true fails on
        // null.
        mBinding.topInfoLayout.vipNameView.bindUser(user, userPageData?.isFriendStar == true)
        mBinding.topInfoLayout.vipNameView.setNamePadding(
                0, DensityUtils.dpToPx(context, 2f),
                0, DensityUtils.dpToPx(context, 2f)
        )
    }

    /**
     * Shows one gift at once; queueReceivedGift is the deferred path that waits for
     * resumeAnimations.
     */
    fun showReceivedGift(gift: ReceivedGift) {
        mBinding.receivedGiftView.showGift(gift)
    }

    fun showActivityDialog() {
        // The hosting fragment must still be alive and attached to an AppBaseActivity, otherwise
        // this throws.
        val activity = baseFragmentWeakReference!!.get()!!.requireActivity() as AppBaseActivity
        activity.showExitConfirm()
    }

    /**
     * Each field is nulled after cancelling, so a second call finds nothing and does nothing.
     */
    fun releaseTimers() {
        animator?.run {
            removeAllUpdateListeners()
            cancel()
            animator = null
        }
        timer?.run {
            cancel()
            timer = null
        }
    }

    /**
     * 刷新加好友按钮状态
     *
     * @param state
     */
    fun updateAddFriendButton(state: Int) {
        // The self profile never changes the button and never notifies the listener.
        if (this is MineItemSelfView) {
            return
        }
        // State 0 friend (chat button), 1 not friend (add button), 2 invite sent (disabled), 3
        // hidden but still taking space; any other value changes no view but the listener is still
        // told.
        when (state) {
            0 -> {
                mBinding.addFriendBtn.visibility = View.VISIBLE
                mBinding.addFriendBtn.isEnabled = true
                mBinding.addFriendBtn.setBackgroundResource(R.drawable.btn_friend_chat)
            }
            1 -> {
                //刷新显示加好友
                mBinding.addFriendBtn.visibility = View.VISIBLE
                mBinding.addFriendBtn.isEnabled = true
                mBinding.addFriendBtn.setBackgroundResource(R.drawable.btn_add_friend)
            }
            2 -> {
                //刷新显示邀请已发送
                mBinding.addFriendBtn.visibility = View.VISIBLE
                mBinding.addFriendBtn.isEnabled = false
                mBinding.addFriendBtn.setBackgroundResource(R.drawable.btn_invite_sent)
            }
            3 -> {
                mBinding.addFriendBtn.visibility = View.INVISIBLE
            }
        }
        mineItemViewListener?.onFriendStateChanged(state)
    }

    fun updateFriendStar(starState: Int) {

        // userId must be set; ioToMain moves the call to an IO thread and delivers the result on
        // the main thread.
        val request = RxRequestKt.ioToMain(
                ApiServiceProvider.getService(ChsApi::class.java)
                        .editFriendStar(
                                userId!!,
                                starState))

        RxRequestKt.showLoading(request, context, true, true)
                .subscribe(object : BaseResponseObserver<Any>() {
                    override fun onSuccess(data: Any) {
                        // Only 1 means "star"; any other value is treated as unstar, and only
                        // starring shows a toast.
                        if (starState == 1) {
                            ToastHelper.showToast(context.resources.getString(R.string.friend_star_success))
                            userPageData?.isFriendStar = true
                        } else {
                            userPageData?.isFriendStar = false
                        }
                        // Redraws the name so the star state shows, then mirrors the new state
                        // into the IM client's friend data.
                        updateVipName()
                        ImClient.setFriendStar(userId, starState == 1)
                    }
                })
    }

    //装载装饰动画
    fun loadDecorationAnimations(detail: HomeDecorationItem.DecorationDetail) {
        // Releasing first also clears zipUrls, so callbacks still pending from an earlier
        // decoration are rejected by addBackgroundAnimation.
        releaseAnimations()

        if (detail.backgroundAnimations != null) {
            // The background is drawn at 1.36 times the screen width and shifted left to centre
            // it; for a 1080 px screen: scaledWidth 1468, offsetBase 194, scaledHeight about 1486.
            val imageSize = screenWidth
            val scaledWidth = (imageSize * 1.36f).toInt()
            val offsetBase = (imageSize * (1.36f - 1f) / 2).toInt()
            val scaledHeight = imageSize * 1.37594
            for (animation in detail.backgroundAnimations) {
                // Entries with an empty zip URL are skipped entirely and are not recorded in
                // either list.
                if (!TextUtils.isEmpty(animation.zipUrl)) {
                    // The URL is registered before loadJson so that even an immediate callback
                    // finds it in zipUrls.
                    zipUrls.add(animation.zipUrl)
                    GiftAnimationCache.getInstance().loadJson(animation.zipUrl,
                            BackgroundAnimationCallback(this, animation, scaledWidth, scaledHeight, offsetBase, imageSize))

                    // Kept in the same order as loaded, so applyBackgroundInfo can compare it
                    // index by index with a new decoration.
                    backgroundAnimations.add(animation)
                }
            }
        }
    }

    open fun saveBodyShot() {
        // Takes a snapshot of the current skeleton rendering and caches it against the bound user,
        // which must not be null.
        BodyShotCache.instance.saveBodyShot(gdxManager.snapshot(), user!!)
    }

    /**
     * Gifts collected while the page is not showing; resumeAnimations displays them and starts a
     * fresh list.
     */
    var receivedGifts = ArrayList<ReceivedGift>()

    fun queueReceivedGift(gift: ReceivedGift) {
        receivedGifts.add(gift)
    }

    /**
     * Outside the cheese flavor the expression icon is narrowed to 38 dp; the signature length is
     * capped at 16 characters in the cheese flavor and 300 otherwise.
     */
    fun initLayoutSizes() {
        if (!ChannelUtil.isCheeseFlavor()) {
            mBinding.ivExpression.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = 38.dpToPx
            }
        }
        mBinding.tvSignature.filters = arrayOf(InputFilter.LengthFilter(if (ChannelUtil.isCheeseFlavor()) 16 else 300))
    }

    fun updateDressedClothes(newDressedClothes: List<ClothModel>) {
        // Does nothing if the fragment is gone. An empty clothes list clears the skeleton at once;
        // otherwise ClothUtil loads the clothes in the fragment's scope and a cancelled load is
        // ignored.
        baseFragmentWeakReference?.get()?.lifecycleScope?.let { scope ->
            needUpdateBodyShot = true
            // Returning here skips loadSkeletonClothes; the self profile still posts a clothFlow
            // update.
            if (newDressedClothes.isEmpty()) {
                gdxManager.clear()
                if (this is MineItemSelfView) {
                    ClothManager.clothFlow.postValue(Any())
                }
                return
            }
            // The lambda re-clears the skeleton before wearing, so clothes from a previous call
            // never stay stacked under the new set.
            ClothUtil.loadSkeletonClothes(scope, newDressedClothes) { skeletonClothes, _, extraAnimations, cancelled ->
                if (cancelled) return@loadSkeletonClothes
                needUpdateBodyShot = true
                gdxManager.clear()
                gdxManager.wearClothes(skeletonClothes, extraAnimations.toList())
                if (this@MineItemBaseView is MineItemSelfView) {
                    ClothManager.clothFlow.postValue(Any())
                    // The self profile saves a body shot one second later, giving the skeleton
                    // time to draw the new clothes before the snapshot.
                    mBinding.flSkeletonContainer.postDelayed({
                        saveBodyShot()
                    }, 1000)
                }
            }
        }
    }

    /**
     * Callbacks to the hosting page for user data, friend state, gift list, gift area taps and
     * background URL changes.
     */
    interface MineItemViewListener {
        fun onUserInfoChanged(user: UserInfo)

        fun onFriendStateChanged(state: Int)

        fun onGiftListChanged(gifts: List<Gift>?)

        fun onGiftAreaClick()

        fun onBackgroundUrlChanged(url: String)
    }

    /**
     * Optional for most calls, but bindUserPage and bindGiftView call it with !!, so it must be
     * set before a page without background info is bound or a gift tap happens.
     */
    var mineItemViewListener: MineItemViewListener? = null

    /** Told as well when gifts sent from this page's send-gift dialog arrive (the hosting page refreshes its gift area). */
    var sendGiftListener: ChatSentGiftDialog.SendGiftListener? = null

    /**
     * Kept so that menu actions and their request callbacks can dismiss the menu; each
     * showOptionMenu replaces it.
     */
    private var popupWindow: PopupWindow? = null

    /**
     * Set to true every time the dressed clothes change.
     */
    var needUpdateBodyShot: Boolean = false

    fun onAddFriendClick() {
        handleFriendAction()
    }

    /**
     * Returns silently until both user and page data are loaded. A friend opened from chat just
     * finishes back to it; otherwise the activity finishes and the IM chat opens on the app
     * context. A non-friend gets a friend request whose success posts the invite events and shows
     * state 2.
     */
    fun handleFriendAction() {
        //是好友则回到聊天，不是好友则申请加好友
        val userInfo = user ?: return
        val userPageModel = userPageData ?: return
        if (userPageModel.isFriend) {
            if (fromChat) {
                baseFragmentWeakReference!!.get()!!.requireActivity().finish()
            } else {
                baseFragmentWeakReference!!.get()!!.requireActivity().finish()
                SampleApplicationLike.onLeaveActivity(baseFragmentWeakReference!!.get()!!.requireActivity())
                UrlRouter.openImChat(SampleApplicationLike.getAppContext(), 0, userInfo.uid)
            }
        } else {
            val params = HashMap<String, String?>()
            params["uid"] = userId

            baseFragmentWeakReference!!.get()!!.requestSimple("chsFriend/applyFriend", params, null, true, true, object : SuccessCallback {
                override fun onSuccess(response: Any?) {
                    EventBus.getDefault().post(InviteFriendEvent(userId))
                    updateAddFriendButton(2)
                    EventBus.getDefault().post(FriendAddInnerEvent(userId))
                }

            })
            // The analytics event is sent when the click is handled, before and regardless of the
            // request's outcome.
            val shareService: IModuleShareAnalyticService = ARouter.getInstance().build("/moduleShare/AnalyticService").navigation() as IModuleShareAnalyticService
            shareService.trackEvent("friend_user_add_friend_click")
        }
    }

    //查看仓库
    fun openPictureWarehouse() {
        // Blocked by the fast-click filter and teenager mode; otherwise the warehouse opens for
        // the own profile or when the user has a gallery, and a toast shows in every other case.
        if (ClickFilter.isFastClick()) {
            return
        }
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
            return
        }
        if (UserInfoManager.isCurrentUser(user!!.uid) || userPageData!!.hasGallery) {
            ARouter.getInstance().build("/chs/PictureWarehouse")
                    .withString("user_id", user!!.uid)
                    .withParcelable("user", user)
                    .navigation(context)
        } else {
            ToastHelper.showToast(context.getString(R.string.user_no_gallery))
        }
    }

    //自定义装扮
    fun openCustomDecoration() {
        // No fast-click filter here, only the teenager-mode gate.
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
            return
        }
        ARouter.getInstance().build("/chs/CustomDecoration").navigation(context)
    }

    //查看表情
    fun openMineEmoji() {
        // Same gating as openPictureWarehouse, but keyed on hasEmotion and opening the emoji page.
        if (ClickFilter.isFastClick()) {
            return
        }
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
            return
        }
        if (UserInfoManager.isCurrentUser(user!!.uid) || userPageData!!.hasEmotion) {
            ARouter.getInstance().build("/chs/MineEmoji")
                    .withString("uid", user!!.uid)
                    .navigation(context)
        } else {
            ToastHelper.showToast(context.getString(R.string.user_no_emotion))
        }
    }

    /**
     * Installed on the expression icon by initFromIntent. Own profile: teenager gate, then the
     * MineEmoji page. Other user: the buy-emoji activity opens when hasEmotion is true and a toast
     * shows otherwise; the teenager gate applies only to the own branch.
     */
    open fun openEmojiPage() {
        if (ClickFilter.isFastClick() || userPageData == null) {
            return
        }

        if (userId == UserInfoManager.getUserId()) {
            if (UserInfoManager.isTeenagerMode()) {
                ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
                return
            }
            ARouter.getInstance().build("/chs/MineEmoji")
                    .withString("uid", userId)
                    .navigation(context)
        } else {
            if (userPageData?.hasEmotion != true) {
                ToastHelper.showToast(context.getString(R.string.user_no_emotion))
                return
            }
            //跳转到购买emoji页面
            val intent = Intent(context, BuyEmojiNewActivity::class.java)
            intent.putExtra("emotion_uid", userId)
            context.startActivity(intent)
        }
    }

    //浏览头像
    open fun showAvatarBrowser() {
        // Width and height come from the width and height query parameters of the avatar URL; both
        // must parse as numbers or the browser keeps its defaults, e.g. width=640.5 and height=480
        // give 640 by 480.
        if (user == null || userPageData == null) {
            return
        }
        val item = PhotoBrowserInfo()
        val width = StringUtils.getQueryParam(user?.teenagerAvatarImage, "width")?.toFloatOrNull()
        val height = StringUtils.getQueryParam(user?.teenagerAvatarImage, "height")?.toFloatOrNull()
        if (width != null && height != null) {
            item.width = width.toInt()
            item.height = height.toInt()
        }
        item.url = ImageUrlUtils.getMultiImageUrl(user?.teenagerAvatarImage)
        item.originUrl = ImageUrlUtils.toOriginUrl(user?.teenagerAvatarImage)

        // Gallery id and report permission are copied only when the page carries avatar extra
        // data.
        if (userPageData?.avatarExtra != null) {
            item.galleryId = userPageData?.avatarExtra?.galleryId
            item.canReport = userPageData?.avatarExtra?.canProblem == true
        }

        PhotoBrowserDialog(context, item).show()
    }

    //应用背景，先显示默认底图
    fun applyBackgroundInfo() {
        // The default background is set only on the first call; official accounts get their own
        // image, gender 0 gets bg_home_default and every other gender the alternate one.
        if (!avatarIconSet) {
            mBinding.ivBackground.setImageResource(if (user!!.isOfficial) R.drawable.bg_official_home else if (user!!.gender == 0) R.drawable.bg_home_default else R.drawable.bg_home_default_alt)
        }
        avatarIconSet = true
        // Without background info the default image stays and no animations are touched.
        if (userPageData!!.backgroundInfo == null) {
            return
        }
        //背景图片
        val b = userPageData!!.backgroundInfo

        // The same animation set means: for every index of the new list, the current list has an
        // entry with an equal zip URL. A null new list counts as different; a new list that is
        // shorter or empty counts as the same, e.g. current [a, b] and new [a].
        val iconUrl = b.url
        //不是同一套动画
        var diff = false
        run anniLoop@{
            if (b.backgroundAnimations == null) {
                diff = true
            } else {
                for (i in 0 until b.backgroundAnimations.size) {
                    val animation = b.backgroundAnimations[i]
                    if (backgroundAnimations.size <= 0 || i >= backgroundAnimations.size) {
                        diff = true
                        break
                    }
                    val last = backgroundAnimations[i]
                    if (!TextUtils.equals(last.zipUrl, animation.zipUrl)) {
                        diff = true
                        break
                    }
                }
            }
        }
        // For the same set the existing Lottie views are resumed; otherwise they are torn down now
        // and reloaded only after the new bitmap arrives.
        if (!diff) {
            for (view in frontAnimations) {
                view.playAnimation()
            }
            for (view in backAnimations) {
                view.playAnimation()
            }
        } else {
            releaseAnimations()
        }

        // Loaded as a bitmap; the listener compares URLs so a late result for an older background
        // does not overwrite a newer one.
        ImageLoader.with(context)
                .load(iconUrl)
                .asBitmap()
                .listener(object : ImageLoadListener {
                    override fun onLoadStart() {
                    }

                    override fun onLoadSuccess(bitmap: Bitmap, imageUrl: String) {
                        // When the background info has become null, the older bitmap is still
                        // applied.
                        if (userPageData!!.backgroundInfo != null) {
                            if (b.url != userPageData!!.backgroundInfo.url) {
                                return
                            }
                        }
                        mBinding.ivBackground.setImageBitmap(bitmap)
                        // New animations are added only after the background image shows, so they
                        // never appear over the old background.
                        if (diff) {
                            loadDecorationAnimations(b)
                        }
                    }
                }).start()
    }

    //右上角选项菜单
    fun showOptionMenu() {
        // Inflates a new menu on every call; all buttons route to this view's onClick, which tells
        // them apart by id.
        val contentView = LayoutInflater.from(context).inflate(R.layout.popup_mine_item_option, null)
        val deleteFriendBtn = contentView.findViewById<ScaleButton>(R.id.delete_friend_btn)
        val userIdView = contentView.findViewById<TextView>(R.id.tv_user_id)
        val setRemarkName = contentView.findViewById<ScaleButton>(R.id.set_remark_name)
        val btnRecommendFriend = contentView.findViewById<ScaleButton>(R.id.btn_recommend_friend)
        val btnStarFriend = contentView.findViewById<ScaleButton>(R.id.btn_star_friend)
        val addBlackListBtn = contentView.findViewById<ScaleButton>(R.id.add_black_list_btn)
        val shiftOutListBtn = contentView.findViewById<ScaleButton>(R.id.shift_out_list_btn)
        val copyIdBtn = contentView.findViewById<ScaleButton>(R.id.copy_id_btn)
        val reportBtn = contentView.findViewById<ScaleButton>(R.id.report_btn)
        val deleteGroup = contentView.findViewById<Group>(R.id.delete_group)
        val starGroup = contentView.findViewById<Group>(R.id.star_group)
        val addBlackListGroup = contentView.findViewById<Group>(R.id.add_black_list_group)
        val shiftOutGroup = contentView.findViewById<Group>(R.id.shift_out_group)
        val copyIdGroup = contentView.findViewById<Group>(R.id.copy_id_group)
        val recommendGroup = contentView.findViewById<Group>(R.id.recommend_group)
        val remarkGroup = contentView.findViewById<Group>(R.id.remark_group)

        btnRecommendFriend.setOnClickListener(this)
        deleteFriendBtn.setOnClickListener(this)
        setRemarkName.setOnClickListener(this)
        shiftOutListBtn.setOnClickListener(this)
        btnStarFriend.setOnClickListener(this)
        addBlackListBtn.setOnClickListener(this)
        copyIdBtn.setOnClickListener(this)
        reportBtn.setOnClickListener(this)

        // Needs the bound user; the ID label is filled here but then hidden below.
        userIdView.text = "ID:" + user!!.uid
        userIdView.setTextColor(Color.parseColor("#94b9e8"))

        // Blacklisted: no delete, remark or star. Friend: delete and star shown, remark hidden in
        // the cheese flavor, star label showing the current state. Otherwise none of them. The
        // `!!` on isFriend throws when no page data is loaded.
        if (userPageData?.isBlackLists == true) {
            deleteGroup.visibility = View.GONE
            remarkGroup.visibility = View.GONE
            starGroup.visibility = View.GONE

        } else if (userPageData?.isFriend!!) {
            deleteGroup.visibility = View.VISIBLE
            if (ChannelUtil.isCheeseFlavor()) {
                remarkGroup.visibility = View.GONE
            }
            starGroup.visibility = View.VISIBLE
            btnStarFriend.setText(if (userPageData?.isFriendStar == true) context.getString(R.string.cancel_star_friend) else context.getString(R.string.star_friend))
        } else {
            deleteGroup.visibility = View.GONE
            remarkGroup.visibility = View.GONE
            setRemarkName.visibility = View.GONE
            starGroup.visibility = View.GONE
        }
        userIdView.visibility = View.GONE

        copyIdGroup.visibility = View.VISIBLE

        // Exactly one of "add to blacklist" and "remove from blacklist" shows, chosen by the
        // current blacklist flag.
        if (userPageData?.isBlackLists == false) {
            addBlackListGroup.visibility = View.VISIBLE
        } else {
            addBlackListGroup.visibility = View.GONE
        }

        if (userPageData?.isBlackLists == true) {
            shiftOutGroup.visibility = View.VISIBLE
        } else {
            shiftOutGroup.visibility = View.GONE
        }

        // Focusable and outside-touchable with a transparent background, so a tap outside closes
        // it; it is anchored under the option button, shifted 65 dp left and 10 dp up.
        popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popupWindow!!.isOutsideTouchable = true
        popupWindow!!.isFocusable = true
        popupWindow!!.setBackgroundDrawable(ColorDrawable(0))
        popupWindow!!.showAsDropDown(mBinding.topInfoLayout.btnOption, -DensityUtils.dpToPx(context, 65f), -DensityUtils.dpToPx(context, 10f))
    }

    /**
     * Gift selection from the send-gift dialog has no effect on this view.
     */
    override fun onGiftIdsSelected(giftIds: ArrayList<String>?) {
    }

    //送礼
    fun showSendGiftDialog() {
        // Registers this view as the listener, so sent gifts come back through onAwardsReceived;
        // needs the fragment to be attached.
        val dialog = ChatSentGiftDialog()
        dialog.setUid(userId)
        dialog.setShowSentToast(true)
        dialog.setListener(this)
        dialog.show(baseFragmentWeakReference!!.get()!!.requireActivity().supportFragmentManager, "ChatSentGiftDialog")
    }

    //查看文字
    fun openMineText() {
        // Same gating as openPictureWarehouse, but keyed on hasText and opening the text page.
        if (ClickFilter.isFastClick()) {
            return
        }
        if (UserInfoManager.isTeenagerMode()) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation()
            return
        }
        if (UserInfoManager.isCurrentUser(user!!.uid) || userPageData!!.hasText) {
            ARouter.getInstance().build("/chs/MineText")
                    .withString("user_id", user!!.uid)
                    .navigation(context)
        } else {
            ToastHelper.showToast(context.getString(R.string.user_no_text))
        }
    }

    //删除好友
    fun removeFriend() {
        // Resets the local friend flags first so refreshInfo computes a non-friend state, then
        // removes the IM friend, posts the refresh and delete events, and forces the add button to
        // state 1.
        user!!.setFriend(false)
        userPageData?.isFriend = false
        userPageData?.isFriendStar = false
        userPageData!!.relation = 0
        updateVipName()
        refreshInfo()
        ImClient.deleteFriend(dpFriend)
        EventBus.getDefault().post(FriendRefreshEvent())
        updateAddFriendButton(1)
        ImClient.changeFriendState(user!!.uid, 0)
        EventBus.getDefault().post(DeleteFriendEvent(user!!.uid))
    }

    /**
     * Expects userId to be set already, since it looks up the IM friend record by it before
     * refreshing.
     */
    open fun bindUserInfo(user: UserInfo) {
        this.user = user
        dpFriend = ImClient.getFriend(userId!!)
        refreshInfo()
    }

    /**
     * Needs both user and page data. Button state is derived in priority order: friend 0 (and the
     * take-picture button shows), official 3, invited 2, otherwise 1; e.g. an official account
     * that is also a friend still gets 0.
     */
    @SuppressLint("SetTextI18n")
    open fun refreshInfo() {
        mBinding.topInfoLayout.btnOption.visibility = View.VISIBLE
        if (userPageData!!.userInfo.isOfficial) {
            mBinding.topInfoLayout.btnOption.visibility = View.GONE
        }
        mBinding.tvSignature.text = if (!TextUtils.isEmpty(user!!.sign)) user!!.sign else context.getString(R.string.default_signature)
        mBinding.btnSendGift.visibility = View.VISIBLE
        mBinding.btnTakePic.visibility = View.GONE
        val state: Int
        if (userPageData?.isFriend == true) {
            mBinding.btnTakePic.visibility = View.VISIBLE
            state = 0
        } else if (userPageData!!.userInfo.isOfficial) {
            state = 3
        } else if (userPageData?.isInvite == true) {
            state = 2
        } else {
            state = 1
        }
        mBinding.btnTakePic.background = resources.getDrawable(R.drawable.btn_take_pic)
        // The listener gets the page's gift list, which may be null, and the gift view is rebound
        // with the same data.
        updateAddFriendButton(state)
        //礼物列表
        mineItemViewListener?.onGiftListChanged(userPageData!!.giftList)
        //绑定数据
        bindGiftView()
    }

    /**
     * Only ever hides the action buttons; a user who is not disabled leaves them as they were.
     */
    fun updateDisabledState() {
        if (user?.disabled == true) {
            mBinding.addFriendBtn.visibility = View.INVISIBLE
            mBinding.btnChangeDecor.visibility = View.INVISIBLE
            mBinding.topInfoLayout.btnOption.visibility = View.INVISIBLE
            mBinding.btnSendGift.visibility = View.INVISIBLE
        }
    }

    /**
     * A null user means nothing is bound yet, so the page is fetched; otherwise the existing data
     * is redrawn without a request.
     */
    open fun loadData() {
        if (user == null) {
            //去取数据
            loadUserPage()
        } else {
            bindUserPage()
        }
    }

    /**
     * Keeps the first fragment as long as it is still reachable; a later call with another
     * fragment is ignored until the first one has been collected.
     */
    fun attachFragment(baseFragment: LoadableFragment) {
        if (baseFragmentWeakReference?.get() == null) {
            baseFragmentWeakReference = WeakReference(baseFragment)
        }
        mBinding.addFriendBtn.setGrayOnDisabled(false)
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
    }

    /**
     * Owns the skeleton rendering; clothes, snapshots, pause and resume all go through it.
     */
    var gdxManager = SkeletonHelper()

    /**
     * Attaches the renderer to the skeleton container; if the user is already bound the base
     * skeleton loads now, otherwise bindUserPage loads it later.
     */
    fun initSkeleton(skeleton: Fragment?) {
        skeletonInit = true
        gdxManager.attach(skeleton!!.requireActivity(), mBinding.flSkeletonContainer)
        user?.run { loadSkeleton(gender) }
    }

    open fun initFromIntent() {
        val intent = baseFragmentWeakReference!!.get()!!.requireActivity().intent
        if (null != intent) {
            // Both extras are read only when the activity has an intent; the uid also goes into
            // requestParams, which the delete-friend request sends.
            userId = intent.getStringExtra("UserId")
            fromChat = intent.getBooleanExtra("IsFromChat", false)
            requestParams["uid"] = userId
        }
        mBinding.addFriendBtn.visibility = View.VISIBLE
        mBinding.topInfoLayout.groupMoney.visibility = View.GONE
        // Replaces the expression handler set in init, so for this page the icon goes through
        // openEmojiPage instead of openMineEmoji.
        mBinding.ivExpression.setOnClickListener {
            if (ClickInvoker.onClick(it)){
                return@setOnClickListener
            }
            openEmojiPage()
        }
    }

    /**
     * Handles the option-menu buttons wired in showOptionMenu, after the same ClickInvoker check
     * used by the init handlers.
     */
    override fun onClick(v: View) {
        if (ClickInvoker.onClick(v)) {
            return
        }
        when (v.id) {
            R.id.delete_friend_btn -> {
                // Deletion needs confirmation; the request runs through the attached fragment and
                // only its success closes the menu and clears the local friend state.
                ShareDialogs.showTwoButtonDialog(context, context.getString(R.string.delete_friend_title), context.getString(R.string.delete_friend_message),
                        context.getString(R.string.delete_friend_confirm), context.getString(R.string.delete_friend_cancel),
                        ShareDialogs.ConfirmCallback {
                            baseFragmentWeakReference!!.get()!!.requestSimple("chsFriend/deleteFriend", requestParams, null, true, true, object : SuccessCallback {
                                override fun onSuccess(response: Any?) {
                                    popupWindow?.dismiss()
                                    removeFriend()
                                }
                            })
                        }, null)
            }
            R.id.add_black_list_btn -> {
                // Friends see a different warning; the nickname is passed twice, filling both
                // placeholders of the chosen string.
                val content = if (userPageData!!.isFriend) {
                    String.format(context.getString(R.string.photo_add_black_friend_hint), user!!.nickName, user!!.nickName)
                } else {
                    String.format(context.getString(R.string.photo_add_black_hint), user!!.nickName, user!!.nickName)
                }
                CommonDialog.Builder(context).setStyle(1).setWidthRatio(0.8f)
                        .content(1, content, String.format(context.getString(R.string.black_tip_title), user!!.nickName))
                        .setConfirmListener { dialog ->
                            val request = RxRequestKt.ioToMain(
                                    ApiServiceProvider.getService(ChsApi::class.java).addBlacklist(user!!.uid))
                            RxRequestKt.showLoading(request, context, true, true)
                                    .subscribe(object : BaseResponseObserver<JSONObject>() {
                                        override fun onSuccess(data: JSONObject) {
                                            // After blacklisting, refreshInfo may still pick state
                                            // 2 from a pending invite, so the explicit state 1
                                            // afterwards overrides it.
                                            EventBus.getDefault().post(PhotoBlockUserEvent(userId))
                                            popupWindow?.dismiss()
                                            userPageData!!.isBlackLists = true
                                            userPageData!!.isFriend = false
                                            EventBus.getDefault().post(FriendBlackListEvent(user!!.uid))
                                            userPageData!!.relation = 0
                                            updateVipName()
                                            refreshInfo()
                                            EventBus.getDefault().post(FriendRefreshEvent())
                                            updateAddFriendButton(1)
                                            Toast.makeText(context, context.getString(R.string.add_black_list_success), Toast.LENGTH_SHORT).show()
                                        }
                                    })
                            // The dialog closes as soon as the request is subscribed, without
                            // waiting for the response.
                            dialog.dismiss()
                        }
                        .build().show()
            }
            R.id.shift_out_list_btn -> {
                CommonDialog.Builder(context).setStyle(1).setWidthRatio(0.8f)
                        .content(1, String.format(context.getString(R.string.black_list_remove_hint), user!!.nickName),
                                context.getString(R.string.black_list_remove_title))
                        .setConfirmListener { dialog ->
                            val request = RxRequestKt.ioToMain(
                                    ApiServiceProvider.getService(ChsApi::class.java).deleteBlacklist(user!!.uid))
                            RxRequestKt.showLoading(request, context, true, true)
                                    .subscribe(object : BaseResponseObserver<JSONObject>() {
                                        // Only the blacklist flag is reset; friendship stays
                                        // false, so refreshInfo shows the add button again.
                                        override fun onSuccess(data: JSONObject) {
                                            popupWindow?.dismiss()
                                            userPageData!!.isBlackLists = false
                                            refreshInfo()
                                            EventBus.getDefault().post(FriendShiftOutEvent(user!!.uid))
                                        }
                                    })
                            dialog.dismiss()
                        }
                        .build().show()
            }
            R.id.set_remark_name -> {
                val intent = Intent(context, SetRemarkNameActivity::class.java)
                intent.putExtra("UserId", userId)
                // The editor starts from the existing remark, or the nickname when there is no
                // friend record or the remark is empty.
                val remarkName = if (dpFriend == null || TextUtils.isEmpty(dpFriend!!.remark)) user!!.nickName else dpFriend!!.remark
                intent.putExtra("currentRemarkName", remarkName)
                context.startActivity(intent)
            }
            R.id.btn_recommend_friend -> {
                popupWindow?.dismiss()
                // The cheese flavor with first launch done uses the photo publisher; every other
                // case uses the article publisher, both receiving the user as the recommended
                // friend.
                val path = if (ChannelUtil.isCheeseFlavor() && UserInfoManager.isFirstLaunchDone()) "/chs/PhotoPublishActivity" else "/chs/ArticlePublishActivity"
                ARouter.getInstance().build(path)
                        .withParcelable("extraRecommendFriendPhoto", user)
                        .navigation(context)
            }
            R.id.btn_star_friend -> {
                popupWindow?.dismiss()
                // Toggles the flag: a starred friend gets 0 after a confirmation dialog, an
                // unstarred one gets 1 at once.
                val starState = if (!userPageData!!.isFriendStar) 1 else 0
                if (userPageData?.isFriendStar == true) {
                    ShareDialogs.showConfirmDialog(context, context.getString(R.string.cancel_star_friend_hint),
                            ShareDialogs.ConfirmCallback { updateFriendStar(starState) },
                            ShareDialogs.ActionCallback { })
                    return
                }
                updateFriendStar(starState)
            }
            R.id.copy_id_btn -> {
                // Copies the raw uid as plain text, without the "ID:" prefix shown in the menu.
                val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager.setPrimaryClip(ClipData.newPlainText("text", user!!.uid))
                ToastHelper.showToast(context, context.getString(R.string.copy_id_success))
            }
            R.id.report_btn -> {
                popupWindow?.dismiss()
                // Non-friends go straight to the report dialog; friends must first confirm through
                // an extra dialog.
                if (!userPageData!!.isFriend) {
                    ReportHelper.INSTANCE.showReportDialog(context, user!!, null)
                    return
                }
                CommonDialog.Builder(context).setStyle(1)
                        .content(2, context.getString(R.string.report_user_dialog), "")
                        .setConfirmListener {
                            ReportHelper.INSTANCE.showReportDialog(context, user!!, null)
                            it.dismiss()
                        }
                        .configConfirm { it.setText(context.getString(R.string.report_confirm)) }
                        .setCancelListener { it.dismiss() }
                        .build().show()
            }
        }
    }

    /**
     * greenrobot EventBus delivers UpdateAddBtnEvent here through its onEvent naming convention
     * while this object is registered.
     */
    fun onEvent(event: UpdateAddBtnEvent) {
        updateAddFriendButton(event.state)
    }

    /**
     * Pauses the Lottie views so they can be resumed, and pauses the skeleton renderer.
     */
    fun onPause() {
        for (item in frontAnimations) {
            item.pauseAnimation()
        }
        for (item in backAnimations) {
            item.pauseAnimation()
        }
        mBinding.topInfoLayout.mineGiftView.playAllAnimations()
        gdxManager.pause()
    }

    /**
     * Holds only the uid set in initFromIntent; sent as the parameters of the delete-friend
     * request.
     */
    private val requestParams: MutableMap<String, String?> = HashMap()

    /**
     * Each reward is wrapped as a ReceivedGift and shown at once, then the same list, null
     * included, is passed to sendGiftListener.
     */
    override fun onAwardsReceived(rewards: ArrayList<GiftAward>?) {
        rewards?.forEach {
            val receivedGift = ReceivedGift(it)
            mBinding.receivedGiftView.showGift(receivedGift)
        }
        sendGiftListener?.onAwardsReceived(rewards)
    }

    /**
     * 恢复动画
     */
    fun resumeAnimations() {
        // Replays the paused views, resets the gift area and resumes the skeleton, then shows
        // queued gifts; the queue is replaced rather than cleared so the list handed to showGifts
        // is left untouched.
        for (item in frontAnimations) {
            item.playAnimation()
        }
        for (item in backAnimations) {
            item.playAnimation()
        }
        // 礼物展示
        mBinding.topInfoLayout.mineGiftView.resetAllAnimations()
        gdxManager.resume()
        if (receivedGifts.isNotEmpty()) {
            mBinding.receivedGiftView.showGifts(receivedGifts)
            receivedGifts = ArrayList()
        }
    }

    /**
     * 停止动画
     */
    fun stopAnimations() {
        // Unlike onPause this cancels the Lottie views and releases the received-gift view; the
        // Lottie views stay in their containers until releaseAnimations.
        for (item in frontAnimations) {
            item.cancelAnimation()
        }
        for (item in backAnimations) {
            item.cancelAnimation()
        }
        mBinding.topInfoLayout.mineGiftView.stopAllAnimations()
        mBinding.receivedGiftView.release()
    }

    fun isSkeletonLoad(): Boolean {
        return skeletonLoad
    }

    //背景动画
    private val backgroundAnimations = mutableListOf<BackgroundAnimation>()
    /**
     * Works as the set of accepted loads: a callback whose zip URL is no longer listed is dropped.
     */
    private val zipUrls = mutableListOf<String>()
    /**
     * Views of non-zero level, added directly to this layout above its content.
     */
    private val frontAnimations = mutableListOf<LottieAnimationView>()
    /**
     * Level-0 views, placed in the back animation container.
     */
    private val backAnimations = mutableListOf<LottieAnimationView>()

    /**
     * Needs user and page data, and the listener when there is no background info. Draws skeleton,
     * background, name, avatar, level, stage, counters, emoji strip, content icons and address,
     * then applies the disabled state.
     */
    open fun bindUserPage() {
        loadSkeleton(user!!.gender)
        if (userPageData?.backgroundInfo != null) {
            applyBackgroundInfo()
        } else {
            // In this branch gender 1 gets bg_home_default and any other gender the alternate
            // image; the listener is told the background URL is empty.
            mBinding.ivBackground.setImageResource(if (user!!.isOfficial) R.drawable.bg_official_home else if (userPageData?.userInfo!!.gender == 1) R.drawable.bg_home_default else R.drawable.bg_home_default_alt)
            mineItemViewListener!!.onBackgroundUrlChanged("")
        }
        updateVipName()
        val avatarBorderImg = user!!.avatarBorder
        mBinding.topInfoLayout.avatarView.loadAvatars(avatarBorderImg, user!!.teenagerAvatarImage, user!!.isVip, "")
        mBinding.topInfoLayout.tvLevel.text = user!!.level.toString()
        setStage(user!!.stage)
        userPageData?.run {
            val agreeNum = this.agreeNum
            mBinding.numberLike.visibility = View.VISIBLE
            mBinding.numberLike.setTitleAndNumber(resources.getString(R.string.home_page_likes), agreeNum)
            val tipNum = this.tipNum
            mBinding.numberTip.visibility = View.VISIBLE
            mBinding.numberTip.setTitleAndNumber(resources.getString(R.string.home_page_tips), tipNum)
            mBinding.tvClothNum.text = context.getString(R.string.cloth_count_format, this.clothCount)
            // With no club members the counter becomes INVISIBLE, so it still takes its place in
            // the layout.
            if (clubUserNum == 0) {
                mBinding.numberClubUser.visibility = View.INVISIBLE
            } else {
                mBinding.numberClubUser.visibility = View.VISIBLE
                mBinding.numberClubUser.setTitleAndNumber(resources.getString(R.string.club_member_number), clubUserNum)
            }
            mBinding.numberGift.visibility = View.VISIBLE
            mBinding.numberGift.setTitleAndNumber(resources.getString(R.string.gift_number), receiveGiftNum)
            mBinding.numberStrike.visibility = View.VISIBLE
            mBinding.numberStrike.setTitleAndNumber(resources.getString(R.string.strike_sold_number), emotionSoldNum)
            // Hidden first and shown again only when emojis exist, so a page without emotions
            // never keeps an old strip.
            mBinding.emotionList.visibility = View.GONE
            this.emotionList?.run {
                // After the first successful setup the adapter is not built again, so rebinding
                // does not stack another item decoration on the list.
                if(emotionLoaded) {
                    mBinding.emotionList.visibility = View.VISIBLE
                } else {
                    val emojiList = ArrayList<EmojiInfo>()
                    for (emotion in this) {
                        // Each emotion is turned into an EmojiInfo by going through a Gson tree
                        // and its JSON string.
                        val jsonElement = JsonUtils.getGson().toJsonTree(emotion)
                        val jsonCopy = jsonElement.deepCopy()
                        val emojiInfo = JsonUtils.getInstance().fromJson(jsonCopy.toString(), EmojiInfo::class.java)
                        emojiList.add(emojiInfo)
                    }
                    if (emojiList.size > 0) {
                        emotionLoaded = true
                        mBinding.emotionList.visibility = View.VISIBLE
                        // The bottom area grows to 178 dp only when the strip has items.
                        mBinding.clBottom.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            height = 178f.dpToPx
                        }
                        //表情
                        val emojiAdapter = EmojiAdapter(1)
                        mBinding.emotionList.adapter = emojiAdapter
                        mBinding.emotionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                        mBinding.emotionList.addItemDecoration(object : RecyclerView.ItemDecoration() {
                            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                                // Adds a 10 dp gap before every item except the first.
                                if (parent.getChildAdapterPosition(view) > 0) {
                                    outRect.left = 10.dpToPx
                                }
                            }
                        })
                        emojiAdapter.setNewInstance(emojiList)
                        // Tapping any emoji opens the emoji page for the whole profile, not the
                        // tapped item.
                        emojiAdapter.setOnItemClickListener { _, _, _ -> openEmojiPage() }
                    }
                }
            }
        }

        // Only other users' profiles switch the three content buttons to their empty images when
        // the user has no such content.
        if (!UserInfoManager.isCurrentUser(user!!.uid)) {
            if (userPageData!!.hasEmotion) {
                mBinding.ivExpression.setBackgroundResource(R.drawable.btn_expression)
            } else {
                mBinding.ivExpression.setBackgroundResource(R.drawable.btn_expression_empty)
            }
            if (userPageData!!.hasGallery) {
                mBinding.ivAtlas.setBackgroundResource(R.drawable.btn_atlas)
            } else {
                mBinding.ivAtlas.setBackgroundResource(R.drawable.btn_atlas_empty)
            }
            if (userPageData!!.hasText) {
                mBinding.btnText.setBackgroundResource(R.drawable.btn_text)
            } else {
                mBinding.btnText.setBackgroundResource(R.drawable.btn_text_empty)
            }
        }

        // The address row shows only for a non-empty address, and its text is set only then, so an
        // empty address keeps the old text hidden.
        val linearHometown = mBinding.tvAddress

        if (!TextUtils.isEmpty(userPageData!!.showAddress)) {
            linearHometown.visibility = View.VISIBLE
        } else {
            linearHometown.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(userPageData!!.showAddress)) {
            mBinding.tvAddress.text = userPageData!!.showAddress
        }
        //是否封禁显示
        updateDisabledState()
    }

    /**
     * Official accounts hide the skeleton area and load nothing. Otherwise it loads once and only
     * after initSkeleton; gender 1 picks the boy asset set and any other value the girl set.
     */
    fun loadSkeleton(i: Int) {
        if (user?.isOfficial == true || userPageData?.userInfo?.isOfficial == true) {
            mBinding.flSkeletonContainer.visibility = View.GONE
            return
        }
        if (!skeletonLoad && skeletonInit) {
            skeletonLoad = true
            val prefix = if (i ==1) "boy/nan" else "girl/nv"
            // The atlas, texture and binary skeleton are read from internal app assets that share
            // one path prefix.
            gdxManager.load(Serialization("",
                    FileHandle("skeleton/chs/$prefix.atlas", Files.FileType.Internal),
                    FileHandle("skeleton/chs/$prefix.png", Files.FileType.Internal),
                    FileHandle("skeleton/chs/$prefix.skel", Files.FileType.Internal),
                    Serialization.Mode.BINARY
            ))
            // Hook for subclasses, called right after the load is requested.
            onSkeletonLoaded()
        }
    }

    open fun onSkeletonLoaded() {
    }

    /**
     * Stages 2 and 3 push the top background down by 120 dp; any other stage uses 100 dp and the
     * stage-1 images.
     */
    open fun setStage(stage: Int) {
        val spaceLp = mBinding.topBgSpace.layoutParams as ConstraintLayout.LayoutParams
        when (stage) {
            2 -> {
                spaceLp.topMargin = 120.dpToPx
                mBinding.topInfoLayout.tvLevel.setBackgroundResource(R.drawable.bg_level_stage2)
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_stage2)
            }
            3 -> {
                spaceLp.topMargin = 120.dpToPx
                mBinding.topInfoLayout.tvLevel.setBackgroundResource(R.drawable.bg_level_stage3)
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_stage3)
            }
            else -> {
                spaceLp.topMargin = 100.dpToPx
                mBinding.topInfoLayout.tvLevel.setBackgroundResource(R.drawable.bg_level_stage1)
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_stage1)
            }
        }
        mBinding.topBgSpace.layoutParams = spaceLp
        // The level text colour follows the stage, as given by UserInfoManager.
        mBinding.topInfoLayout.tvLevel.setTextColor(UserInfoManager.getNicknameColor(stage))
    }

    /**
     * 释放动画
     */
    fun releaseAnimations() {
        for (item in frontAnimations) {
            item.pauseAnimation()
            removeView(item)
        }
        frontAnimations.clear()

        for (item in backAnimations) {
            item.pauseAnimation()
            mBinding.backAnimationContainer.removeView(item)
        }
        backAnimations.clear()

        backgroundAnimations.clear()
        zipUrls.clear()
    }

    /**
     * Shows the gift area in its not-mine mode; a tap calls the listener with !!, so it must be
     * set by then.
     */
    fun bindGiftView() {
        mBinding.topInfoLayout.mineGiftView.isMine = false
        mBinding.topInfoLayout.mineGiftView.setData(userPageData)
        mBinding.topInfoLayout.mineGiftView.setMineGiftViewListener(object : MineGiftView.OnGiftClickListener {
            override fun onGiftClick() {
                mineItemViewListener!!.onGiftAreaClick()
            }
        })
    }


    /**
     * Once true, bindUserPage no longer builds the emoji strip.
     */
    private var emotionLoaded: Boolean = false

    /**
     * Ensures applyBackgroundInfo sets the default background only once.
     */
    private var avatarIconSet: Boolean = false

    /**
     * Carries the sizing values for one animation; holding the view weakly lets the page be
     * collected while loads are pending, and a collected view simply drops the result.
     */
    class BackgroundAnimationCallback(view: MineItemBaseView,
                                      animation: BackgroundAnimation,
                                      scaledWidth: Int, scaledHeight: Double,
                                      offsetBase: Int, screenWidth: Int) : GiftAnimationCache.LoadCallback {
        private val viewRef: WeakReference<MineItemBaseView> = WeakReference(view)
        private val animation: BackgroundAnimation = animation
        private val scaledWidth: Int = scaledWidth
        private val scaledHeight: Double = scaledHeight
        private val offsetBase: Int = offsetBase
        private val screenWidth: Int = screenWidth

        override fun onLoaded(zipUrl: String?, animationUrl: String?) {
            viewRef.get()?.addBackgroundAnimation(zipUrl, animationUrl, animation, scaledWidth, scaledHeight, offsetBase, screenWidth)
        }
    }

    /**
     * The view is created before the zip URL check, and nothing is added when the URL has since
     * been released.
     */
    fun addBackgroundAnimation(zipUrl: String?, animationUrl: String?,
                               backgroundAnimation: BackgroundAnimation,
                               scaledWidth: Int, scaledHeight: Double,
                               offsetBase: Int, screenWidth: Int) {
        val view = LottieAnimationView(context)
        if (!this.zipUrls.contains(zipUrl)) {
            return
        }
        GiftAnimationCache.getInstance().setLottieAnimation(view, animationUrl, true, true)
        // Width, height and offsets are fractions of the scaled background. With a 1080 px screen,
        // width 0.5 and offsetX 0.1: width 734, left 146 - 194 = -48, right -(-48 + 734 - 1080) =
        // 394.
        val layoutParams = RelativeLayout.LayoutParams(
                (backgroundAnimation.width.toFloat() * scaledWidth.toFloat()).toInt(),
                (backgroundAnimation.height.toFloat().toDouble() * scaledHeight).toInt())
        var left = (scaledWidth.toFloat() * backgroundAnimation.offsetX.toFloat()).toInt()

        left -= offsetBase
        layoutParams.leftMargin = left
        val right = -(layoutParams.leftMargin + layoutParams.width - screenWidth)
        layoutParams.rightMargin = right
        // The vertical offset is a fraction of the scaled height, with no centring shift.
        layoutParams.topMargin = (scaledHeight * backgroundAnimation.offsetY.toFloat().toDouble()).toInt()

        // Center-crop is used only when the view exactly fills the scaled width with both margins
        // at zero.
        if (layoutParams.leftMargin == 0 && layoutParams.rightMargin == 0 && layoutParams.width == scaledWidth) {
            view.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        // Level 0 goes behind the content in the back container; every other level goes on top of
        // this layout.
        if (backgroundAnimation.level.toInt() == 0) {
            mBinding.backAnimationContainer.addView(view, layoutParams)
            backAnimations.add(view)
        } else {
            this.addView(view, layoutParams)
            frontAnimations.add(view)
        }

        // Loops forever until paused, cancelled or released.
        view.repeatCount = LottieDrawable.INFINITE
        view.playAnimation()
    }

    /**
     * A null userId is sent as an empty string. On success the page is stored, user info and page
     * bound, the listener told, and for non-official users the IM record is updated and the
     * dressed clothes loaded.
     */
    open fun loadUserPage() {
        val request = RxRequestKt.ioToMain(
                ApiServiceProvider.getService(ChsApi2::class.java)
                        .getUserPersonalSuperPage(userId ?: ""))

        RxRequestKt.showLoading(request, context, true, true)
                .subscribe(object : BaseResponseObserver<UserPageModel>() {
                    override fun onSuccess(data: UserPageModel) {
                        userPageData = data
                        bindUserInfo(userPageData!!.userInfo)
                        bindUserPage()
                        mineItemViewListener?.onUserInfoChanged(userPageData!!.userInfo)
                        if (!userPageData!!.userInfo.isOfficial) {
                            ImClient.updateUserInfo2(userPageData!!.userInfo, userPageData!!.isFriend, userPageData!!.isFriendStar,
                                    userPageData!!.canChat, userPageData?.remark)
                            updateDressedClothes(data.clothList)
                        }
                    }
                })
    }
}
