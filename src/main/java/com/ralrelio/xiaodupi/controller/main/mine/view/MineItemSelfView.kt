/*
 * Drives the signed-in user's own profile panel. It fills in level, stage, signature, currency and
 * cloth count from UserInfoManager, and its click handlers route through ARouter or UrlRouter.
 * initFromIntent wires the listeners, registers this view on EventBus and observes the user-page
 * and user-info LiveData against the hosting activity, so each later change re-runs bindUserInfo
 * and bindUserPage. The onEvent handlers refresh currency, user and clothing, and a clothing
 * change that arrives before the skeleton is loaded waits in pendingClothChange until
 * onSkeletonLoaded applies it. unregisterEvents undoes the EventBus registration.
 */
package com.ralrelio.xiaodupi.controller.main.mine.view

import com.ralrelio.xiaodupi.R

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.controller.main.mine.vip.VipActivity
import com.ralrelio.xiaodupi.model.event.BuyNewClothesEvent
import com.ralrelio.xiaodupi.model.event.UpdateCustomDecorationEvent
import com.ralrelio.xiaodupi.model.event.UserClothChangeEvent
import com.ralrelio.xiaodupi.model.event.UserInfoChangeEvent
import com.ralrelio.xiaodupi.model.mine.ReceivedGift

import unnamed.AppBaseActivity
import unnamed.ChannelUtil
import unnamed.ClickInvoker
import unnamed.ClothManager
import unnamed.DensityUtils
import unnamed.Logger
import unnamed.NumberUtils
import unnamed.PreferenceHelper
import unnamed.RedDotManager
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.Gdx
import unnamed.UrlRouter
import unnamed.UserInfoManager
import de.greenrobot.event.EventBus

class MineItemSelfView : MineItemBaseView {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The hosting activity is the navigation context for most routes and is cast to LifecycleOwner
     * for both LiveData observers in initFromIntent.
     */
    private var activity: AppBaseActivity

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        // The cast throws ClassCastException unless the context is a BaseBindingActivity. The
        // two-argument constructor delegates here, so XML inflation is bound by the same rule.
        activity = context as AppBaseActivity
    }

    var mineItemSelfViewListener: OnSelfViewListener? = null
    /**
     * bindUserInfo clears these three flags for each bound user, and refreshInfo is the only place
     * here that sets one again, genderChange.
     */
    var professionChange: Boolean = false
    var genderChange: Boolean = false
    var finishTask: Boolean = false

    fun releaseResource() {

    }

    /**
     * Tapping the avatar opens settings instead of a browser and also records the
     * mine_avatar_click analytics event.
     */
    override fun showAvatarBrowser() {
        openSettings()
    }

    override fun bindUserInfo(user: UserInfo) {
        // The flags are cleared before delegating, so each newly bound user starts with all three
        // false.
        professionChange = false
        genderChange = false
        finishTask = false
        super.bindUserInfo(user)
    }

    fun onSignatureChanged() {

    }

    fun onChestClick() {
        openMineChest()
    }

    fun openMineChest() {
        // Opens the chest for a result with request code 0x7c from the fragment's activity. Either
        // !! throws NullPointerException if the weak reference is unset or its fragment has been
        // collected.
        ARouter.getInstance().build("/chs/MineChest")
            .navigation(baseFragmentWeakReference!!.get()!!.activity, 0x7c)
    }

    /**
     * Binds four red-dot keys to their badges for as long as lifecycleOwner is active. Badges
     * switch to INVISIBLE, not GONE, so they keep their layout space, and count!! throws if a null
     * count is delivered.
     */
    fun observeRedDots(lifecycleOwner: LifecycleOwner) {
        //系统设置
        RedDotManager.instance.observe(
            "setting",
            lifecycleOwner,
            Observer<Int> { count -> this@MineItemSelfView.mBinding.topInfoLayout.settingRedDot.visibility = if ((count!! > 0)) View.VISIBLE else View.INVISIBLE })

        //装扮
        RedDotManager.instance.observe(
            "individuation",
            lifecycleOwner,
            Observer<Int> { count ->
                this@MineItemSelfView.mBinding.btnChangeDecor.visibility = if ((PreferenceHelper.readValue("isCloseHomeItem",false) as Boolean)
                ) View.GONE else View.VISIBLE
                // The decor badge shows only when the count is positive and the button was left
                // visible just above. For example, count 3 with isCloseHomeItem true leaves the
                // button GONE and the badge INVISIBLE.
                this@MineItemSelfView.mBinding.decorRedDot.visibility =
                    if ((count!! > 0 && this@MineItemSelfView.mBinding.btnChangeDecor.visibility == View.VISIBLE))
                        View.VISIBLE
                    else
                        View.INVISIBLE
            })

        //相册
        RedDotManager.instance.observe(
            "gallery_no_tag",
            lifecycleOwner,
            Observer<Int> { count ->
                this@MineItemSelfView.mBinding.galleryRedDot.visibility = if ((count!! > 0) &&
                    ChannelUtil.isCheeseFlavor()
                ) View.VISIBLE else View.INVISIBLE
            })

        //衣柜
        RedDotManager.instance.observe(
            "wardrobe",
            lifecycleOwner,
            Observer<Int> { count -> this@MineItemSelfView.mBinding.wardrobeRedDot.visibility = if ((count!! > 0)) View.VISIBLE else View.INVISIBLE })
    }

    /**
     * Rebinds the gift view and marks genderChange.
     */
    override fun refreshInfo() {
        bindGiftView()
        genderChange = true
    }

    fun onVipClick() {
        // Only the cheese flavor opens the VIP page; in other flavors the tap does nothing.
        if (ChannelUtil.isCheeseFlavor()) {
            VipActivity.start(context)
        }
    }

    //刷新当前货币
    fun updateCurrencyViews() {
        val userManager = UserInfoManager.instance
        // Called from bindUserPage, from the user-page observer and after a BuyNewClothesEvent, so
        // balances follow each of those updates.
        mBinding.topInfoLayout.tvDiamond.text = NumberUtils.format(userManager.getDiamond())
        mBinding.topInfoLayout.tvGold.text = NumberUtils.format(userManager.getGold())
    }

    fun openSettings() {
        // Navigation runs before tracking. The cast throws if the analytics route yields a
        // different type or null.
        ARouter.getInstance().build("/chs/SettingsActivity")
            .navigation(this.activity)
        (ARouter.getInstance().build("/moduleShare/AnalyticService")
            .navigation() as IModuleShareAnalyticService).trackEvent("mine_avatar_click");
    }

    /**
     * Keeps a clothing change that arrived while skeletonLoad was false. Each new event overwrites
     * it, so only the latest change is applied later.
     */
    var pendingClothChange: UserClothChangeEvent? = null

    fun unregisterEvents() {
        // This pairs with the register call in initFromIntent; until it runs, EventBus keeps
        // delivering events to this view.
        EventBus.getDefault().unregister(this@MineItemSelfView)
    }

    /**
     * Reloads everything. skeletonLoad is set false first, so clothing events that arrive during
     * the reload are buffered rather than applied to a reset scene.
     */
    public fun reloadSelfView() {
        user = UserInfoManager.instance.getUserInfoLiveData().value
        skeletonLoad = false
        gdxManager.reset()

        // A stale pending change is dropped so it is not replayed on the reloaded skeleton.
        pendingClothChange = null
        ClothManager.resetCache()
        // Textures are cleared after the cloth cache reset and before the local cache reload, so
        // reloaded clothes build fresh textures.
        Texture.clearAllTextures(Gdx.app)
        ClothManager.loadLocalCache()
        bindUserPage()
    }

    override fun initFromIntent() {
        Logger.log("initView:${UserInfoManager.instance.getUserPageLiveData().value?.toString()}")
        user = UserInfoManager.instance.getUserInfo()
        userId = user?.uid

        // The wardrobe entry and its red dot both open the chest. A true result from
        // ClickInvoker.onClick swallows the click.
        mBinding.wardrobeEntry.setOnClickListener {
            if (!ClickInvoker.onClick(it)) {
                onChestClick()
            }
        }

        mBinding.wardrobeRedDot.setOnClickListener {
            if (!ClickInvoker.onClick(it)) {
                onChestClick()
            }
        }

        //添加好友按钮隐藏
        mBinding.addFriendBtn.visibility = View.GONE
        mBinding.btnChangeDecor.visibility = View.VISIBLE
        mBinding.topInfoLayout.groupMoney.visibility = View.VISIBLE


        // In the cheese flavor the diamond area opens the charge page, or the forbidden dialog in
        // teenager mode. Other flavors open URIs from userPageData, which does nothing before the
        // page observer has set it or while a URI is null.
        if (ChannelUtil.isCheeseFlavor()) {
            mBinding.topInfoLayout.clDiamond.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                if (UserInfoManager.instance.isTeenagerMode()) {
                    ARouter.getInstance()
                        .build("/chs/TeenagerForbiddenDialog").navigation()
                    return@setOnClickListener
                }
                ARouter.getInstance().build("/chs/Charge")
                    .navigation(getActivity2())
            }

        } else {
            mBinding.topInfoLayout.clDiamond.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                userPageData?.run {
                    diamondJumpUri?.let {
                        UrlRouter.openUrl(
                            getActivity2(),
                            it
                        )
                    }
                }
            }

            mBinding.topInfoLayout.clGold.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                userPageData?.run {
                    cheeseJumpUri?.let {
                        UrlRouter.openUrl(
                            getActivity2(),
                            it
                        )
                    }
                }
            }
        }


        mBinding.topInfoLayout.vipNameView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onVipClick()
        }

        // The guard avoids registering twice if initFromIntent runs again on the same view.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Null page values are ignored. Otherwise the page is stored before the currency and cloth
        // count are refreshed from it.
        UserInfoManager.instance.getUserPageLiveData().observe(activity as LifecycleOwner, Observer {
            if (it == null) {
                return@Observer
            }
            userPageData = it
            updateCurrencyViews()
            mBinding.tvClothNum.text = activity.getString(R.string.mine_cloth_count, it.clothCount)
        })

        // Every non-null user rebinds both the user info and the page.
        UserInfoManager.instance.getUserInfoLiveData().observe(activity as LifecycleOwner, Observer {
            if (it != null) {
                bindUserInfo(it)
                bindUserPage()
            }
        })

        mBinding.tvSignature.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            ARouter.getInstance().build(
                if (UserInfoManager.instance.isTeenagerMode()) "/chs/TeenagerForbiddenDialog"
                else "/chs/ChangeSignatureActivity"
            ).navigation(getActivity2())
        }

        mBinding.btnTakePicture.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            if (UserInfoManager.instance.isTeenagerMode()) {
                ARouter.getInstance()
                    .build("/chs/TeenagerForbiddenDialog").navigation()
                return@setOnClickListener
            }
            // The body shot is saved before the picture screen opens.
            saveBodyShot()
            ARouter.getInstance().build("/chs/TakePictureActivity")
                .navigation(getActivity2())
        }

        mBinding.clGuide.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openMineChest()
        }

        // Takes a one-time snapshot of the gifts at init. Each gift is copied with
        // ShowHpView.sCount as its last argument, and the list is shown 500 ms later; a null or
        // empty list posts nothing.
        var receivedGifts = UserInfoManager.instance.getUserPageLiveData().value?.receivedGift
        if (receivedGifts != null && receivedGifts.isNotEmpty()) {
            var giftArrayList = arrayListOf<ReceivedGift>()
            receivedGifts.forEach {
                giftArrayList.add(
                    ReceivedGift(
                        it.image, it.zipUrl, it.level,
                        ShowHpView.sCount
                    )
                )
            }
            postDelayed(ReceivedGiftsUpdater(giftArrayList, this), 500L)
        }

        // This overrides the VISIBLE set earlier, using the same preference the decor red-dot
        // observer reads.
        mBinding.btnChangeDecor.visibility =
            if ((PreferenceHelper.readValue("isCloseHomeItem", false) as Boolean)) View.GONE else View.VISIBLE
        mBinding.btnTakePicture.visibility = View.VISIBLE
    }

    private fun getActivity2(): AppBaseActivity {
        return activity
    }

    override fun loadUserPage() {
        val userId = userId
    }

    /**
     * Only balances change after buying clothes.
     */
    fun onEvent(buyNewClothes: BuyNewClothesEvent?) {
        updateCurrencyViews()
    }

    /**
     * Re-reads both the user and the page data from the manager before rebinding.
     */
    fun onEvent(event: UpdateCustomDecorationEvent) {
        val userManager = UserInfoManager.instance
        user = userManager.getUserInfo()
        userPageData = userManager.getUserPageLiveData().value
        bindUserPage()
    }

    fun onEvent(userClothChangeEvent: UserClothChangeEvent) {
        // Applies the change at once if the skeleton is ready, otherwise buffers it for
        // onSkeletonLoaded.
        if (skeletonLoad) {
            updateDressedClothes(userClothChangeEvent.newDressedClothes)
        } else {
            pendingClothChange = userClothChangeEvent
        }
    }

    fun onEvent(userInfoChangeEvent: UserInfoChangeEvent?) {
        user = UserInfoManager.instance.getUserInfo()
        bindUserPage()
        mineItemSelfViewListener?.onInfoChanged()
    }

    /**
     * After the base load, a buffered change is applied and cleared; with nothing buffered, the
     * current ClothManager clothes are dressed instead.
     */
    override fun onSkeletonLoaded() {
        super.onSkeletonLoaded()
        pendingClothChange?.let {
            updateDressedClothes(it.newDressedClothes)
            pendingClothChange = null
        } ?: updateDressedClothes(ClothManager.getClothes())
    }

    @SuppressLint("SetTextI18n")
    override fun bindUserPage() {
        super.bindUserPage()
        updateCurrencyViews()
        val userManager = UserInfoManager.instance
        val thisUser = userManager.getUserInfo()

        // 等级处理
        mBinding.topInfoLayout.tvLevel.text = userManager.getLevel().toString()
        setStage(userManager.getStage())

        // 签名处理
        mBinding.tvSignature.text = if (thisUser == null || TextUtils.isEmpty(thisUser.sign))
            // A null user or an empty sign shows the default signature string.
            activity.getString(R.string.mine_default_signature) else thisUser.sign

        onSignatureChanged()
    }


    /**
     * Caps the name at 5 characters only for VIP users above stage 1, then adds 2 dp of vertical
     * padding. user!! throws if no user is bound.
     */
    override fun updateVipName() {
        if (user!!.stage > 1) {
            if (user!!.isVip) {
                mBinding.topInfoLayout.vipNameView.setMaxLength(5)
            }
        }
        mBinding.topInfoLayout.vipNameView.bindUser(user,false)
        mBinding.topInfoLayout.vipNameView.setNamePadding(
            0,
            DensityUtils.dpToPx(context, 2f),
            0,
            DensityUtils.dpToPx(context, 2f)
        )
    }

    interface OnSelfViewListener {
        fun onInfoChanged()
    }

    /**
     * Posted with a delay, it holds the gift list and a strong reference to the view until it
     * runs.
     */
    class ReceivedGiftsUpdater(val list: ArrayList<ReceivedGift>, val view: MineItemSelfView) :
        Runnable {
        override fun run() {
            view.mBinding.receivedGiftView.showGifts(list)
        }
    }
}
