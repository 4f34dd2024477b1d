/*
 * Hosts the app's main tabbed screen. Three Lottie tab buttons drive a NavController backed by a
 * KeepStateNavigator, and the selection is held in selectedTabView and currentTab, which survives
 * recreation. On creation it takes start data either from a "LoginInitData" preference or from the
 * appInit request. handleInitData spreads that JSON into user managers and preferences, then hands
 * sign-in, award, gift-bag and teen-mode windows to a WindowTaskManager bound to the activity
 * lifecycle. Main-thread EventBus handlers react to re-init calls, connection and network changes,
 * registration awards, notifications and tab jumps, while flags such as isPaused,
 * pendingNotification, pendingGiftBag and pendingTeenagerLimit hold work until onResume or a later
 * event.
 */
package com.ralrelio.xiaodupi.controller.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.anythink.core.api.ATSDK
import com.ralrelio.component.base.R as BaseR
import com.ralrelio.component.base.model.IModel
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.model.event.AppBecomeActivityEvent
import com.ralrelio.component.base.model.init.InitModel
import com.ralrelio.component.base.model.userPage.UserPageModel
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.utils.NotificationAlert.NotificationAlert
import com.ralrelio.component.base.utils.windowManager.WindowTaskManager
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.share.api.pay.IModuleGooglePayService
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.guide.NoviceGiftActivity
import com.ralrelio.xiaodupi.controller.main.mine.settings.SwitchGenderActivity
import com.ralrelio.xiaodupi.controller.guide.SeniorPropertyActivity
import com.ralrelio.xiaodupi.controller.main.photo.mission.MissionActivity
import com.ralrelio.xiaodupi.controller.main.photo.mvvm.PhotoVMFragment
import com.ralrelio.xiaodupi.controller.main.school.sign.SignInDialog
import com.ralrelio.xiaodupi.model.AwardList
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.event.CallAppInitEvent
import com.ralrelio.xiaodupi.model.event.CallAppResumeEvent
import com.ralrelio.xiaodupi.model.event.GotInitInfo
import com.ralrelio.xiaodupi.model.event.NotificationAlertEvent
import com.ralrelio.xiaodupi.model.event.NoviceNameFinish
import com.ralrelio.xiaodupi.model.event.RegisterAwardEvent
import com.ralrelio.xiaodupi.model.event.ReturnToChatFragmentEvent
import com.ralrelio.xiaodupi.model.event.TabJumpEvent
import com.ralrelio.xiaodupi.model.event.UnKnowUrl
import com.ralrelio.xiaodupi.model.event.UpdatePhotoFragmentEvent
import com.ralrelio.xiaodupi.model.event.im.ConnectStateChangeEvent
import com.ralrelio.xiaodupi.model.event.im.NewMessageEvent
import com.ralrelio.xiaodupi.model.teenagerMode.TeenagerLimit
import com.ralrelio.zztcp.ZLog
import java.util.Date
import java.util.HashMap
import me.jessyan.autosize.internal.CustomAdapt
import org.json.JSONObject
import unnamed.UserGuideManager
import unnamed.GuideStep
import unnamed.ActivityCallbacks
import unnamed.ActivityAwardModel
import unnamed.ActivityResultListener
import unnamed.ApiServiceProvider
import unnamed.AppBaseActivity
import unnamed.AppInitializer
import unnamed.AppUpdater
import unnamed.AwardDialog
import unnamed.CheckDateInfo
import unnamed.ChsApi
import unnamed.ClickInvoker
import unnamed.FeatureFlagLoader
import unnamed.InitDataManager
import unnamed.DateFormatter
import unnamed.DensityUtils
import unnamed.AppBaseDialogFragment
import de.greenrobot.event.EventBus
import unnamed.EmptyEventHandler
import unnamed.GiftBagDialog
import unnamed.ClothManager
import unnamed.ClothUtil
import unnamed.ImageUtils2
import unnamed.InlineActivityLauncher
import unnamed.JsonUtils
import unnamed.KeepStateNavigator
import unnamed.Logger
import unnamed.ImClient
import com.ralrelio.component.base.model.event.NetworkStateChageEvent as NetworkChangeEvent
import unnamed.NicknameDialog
import unnamed.PostInitChecker
import unnamed.PreferenceUtils
import unnamed.RxRequestKt
import unnamed.ResponseListener
import unnamed.DeviceUtils
import unnamed.SignInStatistics
import unnamed.SoundPlayer
import unnamed.RedDotManager
import unnamed.TabBinding
import unnamed.TeenModeUtils
import unnamed.ToastHelper
import com.google.gson.reflect.TypeToken
import unnamed.TimeUtil
import unnamed.UpdateChecker
import unnamed.UserInfoManager
import unnamed.TutorialFactory
import unnamed.TutorialHighlightItem
import unnamed.WindowCallbacks as WindowTask
import unnamed.FirebaseAnalyticsHelper
import unnamed.AccountUtils
import unnamed.ChannelUtil

/**
 * ARouter registers the activity under this path, so other modules can open it with
 * build(path).navigation() without referencing the class.
 */
@Route(path = "/chs/TabActivity")
class TabActivity : AppBaseActivity(), ActivityCallbacks.Listener, EmptyEventHandler, CustomAdapt, AwardDialog.OnAwardFinishListener, ResponseListener, UserGuideManager.GuideListener {

    /**
     * Set by the first back press on the task root and cleared 2000 ms later by a delayed post; a
     * second press while it is true finishes the screen.
     */
    private var backPressedOnce = false

    /**
     * Every onActivityResult is forwarded to this listener when it is non-null.
     */
    private var resultHandler: ActivityResultListener? = null

    /**
     * Snapshot of the user info taken in onCreate; later code reads UserInfoManager directly
     * instead.
     */
    private var userInfo: UserInfo? = null
    /**
     * Built by handleInitData from "check_date_award". The RegisterAwardEvent handler reads it to
     * decide whether to queue a sign-in dialog and sets it to null once one is queued. Null means
     * no sign-in award is waiting.
     */
    private var signInAward: CheckDateInfo? = null

    /**
     * True between onPause and onResume; notification events that arrive while it is true are
     * parked instead of shown.
     */
    private var isPaused = false

    /**
     * Notification waiting for the next onResume; showNotificationAlert clears it after showing.
     */
    private var pendingNotification: NotificationAlert.NotificationModel? = null
    private var handler: Handler? = null

    /**
     * The three lateinit navigation fields are assigned only in initNavigation, which onCreate
     * calls, so touching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navigator: KeepStateNavigator
    private lateinit var navController: NavController

    private var hasRegisterAward = false

    /**
     * Set when the sign-in dialog asks to show the gift bag later; onResume consumes it once and
     * resets it.
     */
    private var pendingGiftBag = false

    /**
     * Becomes true only after handleInitData has run; AppBecomeActivityEvent is ignored until
     * then.
     */
    private var initInfoReceived = false

    /**
     * Created in onCreate with this activity's lifecycle. Every queued dialog and activity launch
     * in this class goes through it, so it must exist before checkGenderAndAccount or
     * loadLoginInitData run.
     */
    private lateinit var windowTaskManager: WindowTaskManager

    /**
     * Teen limit that arrived before the user picked a gender; the RegisterAwardEvent handler
     * queues its startup request when this is non-null.
     */
    private var pendingTeenagerLimit: TeenagerLimit? = null

    /**
     * Tab button currently marked as selected. selectTab plays its animation in reverse when
     * another tab takes over.
     */
    private var selectedTabView: LottieAnimationView? = null

    /**
     * Inflated on first access without locking; every access here comes from activity callbacks,
     * main-thread event handlers or view posts.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        TabBinding.inflate(layoutInflater)
    }

    /**
     * One of "photo", "chat", "mine", or empty before any tab has been switched through selectTab.
     * It is saved as "currentSelectedTab" and, when non-empty, overrides the stored default tab in
     * initNavigation.
     */
    private var currentTab = ""

    private val viewBinding: TabBinding
        get() = binding

    /**
     * Both sources of start data, the cached login JSON and the network response, pass through
     * here. The forbidden-path request is made only after handleInitData has updated the managers.
     */
    private fun applyInitData(json: JSONObject) {
        handleInitData(json)
        FeatureFlagLoader.INSTANCE.requestForbiddenPaths()
    }

    /**
     * On a "PatchResult" broadcast, copies the stored "PreferencePatchName" into
     * "InstallPatchName". It is registered in onCreate and unregistered in onDestroy.
     */
    private val patchResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PreferenceUtils.putValue(context, "InstallPatchName", PreferenceUtils.getValue(context, "PreferencePatchName", ""))
        }
    }

    override fun shouldSkipAdapt(): Boolean {
        return false
    }

    override fun isAdaptEnabled(): Boolean {
        return true
    }

    /** Shows the daily gift bag at most once per day. */
    private fun showGiftBagIfNeeded() {
        // Stops until the user guide is finished. The per-user key "EnterGiftDate<uid>" holds the
        // last day the bag was queued. The date is written only when the "daily_gift_bag" red dot
        // is present, so a day without the dot leaves the key alone, and a later call that same
        // day can still show the bag.
        if (!UserGuideManager.isAllDone()) return
        // 礼包
        val userId = UserInfoManager.instance.getUserId()
        val enter = PreferenceUtils.getValue("EnterGiftDate$userId", "")
        // Today's date string from TimeUtil's clock; it is compared as plain text with the stored
        // one. For example, a stored value for yesterday differs, so the red dot is checked; after
        // queueing, a second call today finds equal strings and stops.
        val formatter = DateFormatter.format(Date(TimeUtil.getCurrentTimeMillis()), true, false)
        if (formatter != enter) {
            val shouldGiftBagShow = RedDotManager.instance.hasRedDot("daily_gift_bag")
            if (shouldGiftBagShow) {
                PreferenceUtils.putValue("EnterGiftDate$userId", formatter)
                val giftBagDialog = GiftBagDialog()
                val tagBundle = Bundle()
                tagBundle.putString("tag", "GiftBag")
                // The tag bundle is what this activity passes to identify the window as "GiftBag"
                // within the queue.
                windowTaskManager.addWindow(WindowTask(giftBagDialog, tagBundle))
            }
        }
    }

    /** Shows the gift bag now, or defers it to the next onResume. */
    private fun checkGiftBag(isShowGiftBag: Boolean) {
        if (!UserGuideManager.isAllDone()) return
        // A false flag from the sign-in dialog shows the bag right away. True parks it in
        // pendingGiftBag, and onResume then calls showGiftBagIfNeeded and clears the flag.
        if (!isShowGiftBag) {
            showGiftBagIfNeeded()
        } else {
            pendingGiftBag = true
        }
    }

    private fun showPhotoHomeGuide() {
        // Runs only once the current user has a gender chosen. The photo fragment is looked up
        // among the fragments of the navigator registered as "keep_state_fragment". The cast has
        // no null check, so that fragment must already exist when this runs.
        if (PreferenceUtils.getValue(this, "isSelectedGender${UserInfoManager.instance.getUserId()}", false)) {
            val photoFragment = (navController.navigatorProvider.getNavigator<KeepStateNavigator>("keep_state_fragment").getFragments()
                    .firstOrNull { it is PhotoVMFragment }) as PhotoVMFragment
            photoFragment.sendPageEvents()
            // Page events are sent to the photo fragment before the Homepage guide node is
            // requested.
            UserGuideManager.tryShowNode(GuideStep.StepType.Homepage)
        }
    }

    private fun checkGenderAndAccount() {
        val userInfoManager = UserInfoManager.instance
        // The preference reads happen before the null check but have no side effects, so a missing
        // user simply ends the method with nothing queued.
        val isSelectedGender = PreferenceUtils.getValue(this, "isSelectedGender${userInfoManager.getUserId()}", false)
        val old = PreferenceUtils.getValue(this, "old_account_info", "")
        if (userInfoManager.getUserInfo() == null) {
            return
        }

        var jump = false

        // Cases: gender chosen and no old account data enables the guide. Gender chosen with old
        // data queues only SeniorPropertyActivity. No gender queues SwitchGenderActivity, plus
        // SeniorPropertyActivity when old data exists, and the guide stays disabled.
        if (!isSelectedGender) {
            val intent = Intent(this, SwitchGenderActivity::class.java)
            windowTaskManager.addWindow(WindowTask(InlineActivityLauncher(this, intent, null)))
        } else {
            jump = true
        }

        // A non-empty "old_account_info" always cancels the guide enable, even when a gender is
        // already chosen.
        if (old.isNotEmpty()) {
            val intent = Intent(this, SeniorPropertyActivity::class.java)
            windowTaskManager.addWindow(WindowTask(InlineActivityLauncher(this, intent, null)))
            jump = false
        }

        if (jump) {
            UserGuideManager.enable()
        }
    }

    private fun loadLoginInitData() {
        // Cached login JSON is used once: it is removed before parsing, so the next onCreate falls
        // back to the network request. Malformed text makes JSONObject throw here.
        if (!TextUtils.isEmpty(PreferenceUtils.getValue(application.applicationContext, "LoginInitData", ""))) {
            val json = PreferenceUtils.getValue(application.applicationContext, "LoginInitData", "")
            PreferenceUtils.removeValue("LoginInitData")

            val initJson = JSONObject(json)
            // Posting to the root view delays applyInitData until the view is attached, after
            // onCreate has returned and navigation has been set up.
            viewBinding.root.post {
                applyInitData(initJson)
            }
            return
        }
        requestInitData()
    }

    /**
     * Called from loadLoginInitData, CallAppInitEvent and ConnectStateChangeEvent. The request
     * body is an empty map.
     */
    private fun requestInitData() {
        val service = ApiServiceProvider.getService(ChsApi::class.java)
        val observable = service.appInit(hashMapOf())
        RxRequestKt.request(observable, object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                applyInitData(data)
            }

            // When the request fails, the "TeenagerInfo" JSON saved by an earlier handleInitData
            // is replayed, so the teen limits still take effect.
            override fun onRequestError(e: Throwable) {
                super.onRequestError(e)
                val teenagerInfo = PreferenceUtils.getValue(application.applicationContext, "TeenagerInfo", "")
                if (!TextUtils.isEmpty(teenagerInfo)) {
                    val teenagerLimit = JsonUtils.getGson().fromJson(teenagerInfo.toString(), TeenagerLimit::class.java)
                    applyTeenagerLimit(teenagerLimit)
                }
            }
        })
    }

    /**
     * The same JSON is parsed three times, into UserPageModel, InitModel and ActivityAwardModel,
     * because each model reads its own fields from the top level.
     */
    private fun handleInitData(data: JSONObject) {
        val userInfo = JsonUtils.getGson().fromJson(data.toString(), UserPageModel::class.java)
        val userInfoManager = UserInfoManager.instance
        val wallet = userInfo.wallet
        userInfoManager.updateUserPageModel(userInfo)
        // The page keeps the wallet it had; the start data's wallet (sales, gifts, buys made on the server) replaces it.
        wallet?.let { userInfoManager.setWallet(it) }

        val initModel = JsonUtils.getGson().fromJson(data.toString(), InitModel::class.java)
        InitDataManager.instance.updateInitModel(initModel)
        // Stored per uid; initNavigation reads it on a later creation, since navigation for this
        // one is already set up.
        PreferenceUtils.putValue(this, "default_tab${userInfo.userInfo.uid}", initModel.defaultTab)
        PreferenceUtils.putValue(this, "DefaultShareUrl", initModel.shareUrl)

        // 物品处理
        ClothManager.loadLocalCache()
        ClothUtil.updateKinds(userInfo.wardrobeKinds)

        // 活动礼物
        val activityAward = JsonUtils.getGson().fromJson(data.toString(), ActivityAwardModel::class.java)

        // 聊天红包限制
        val chatRedPacketLimitJson = data.optJSONObject("chat_red_packet_limit")
        // optInt gives 0 and optString gives an empty string for missing keys, so a partial object
        // stores zeros rather than failing.
        if (null != chatRedPacketLimitJson) {
            val perGoldLimit = chatRedPacketLimitJson.optInt("per_gold_limit")
            PreferenceUtils.putValue(application.applicationContext, "ChatPacketPerGoldLimit", perGoldLimit)

            val discussionNumbLimit = chatRedPacketLimitJson.optInt("discussion_num_limit")
            PreferenceUtils.putValue(application.applicationContext, "ChatPacketDiscussionNumLimit", discussionNumbLimit)

            val redPacketMap = chatRedPacketLimitJson.optString("red_packet_gold_limit_map")
            PreferenceUtils.putValue(application.applicationContext, "ChatPacketRedPacketGoldLimitMap", redPacketMap)
        }

        // The payment list is stored as its JSON text for other screens to parse.
        val list = IModel.optJSONArray(data, "payment_list")
        PreferenceUtils.putValue(SampleApplicationLike.getAppContext().applicationContext, "paymentList", list.toString())

        // Only an explicit 1 turns teen mode on; a missing key reads as 0, which means off.
        val is_teenager = data.optInt("is_teenager") == 1
        userInfoManager.setTeenagerMode(is_teenager)
        val sexyInsteadImage = data.optString("sexy_instead_image")
        userInfoManager.setSexyImage(sexyInsteadImage)
        val teenagerLimitJson = data.optJSONObject("teenager_limit")
        // The raw limit JSON is saved as "TeenagerInfo" before being applied; requestInitData's
        // error path reads this copy back.
        if (null != teenagerLimitJson) {
            val teenagerLimit = JsonUtils.getGson().fromJson(teenagerLimitJson.toString(), TeenagerLimit::class.java)
            PreferenceUtils.putValue(application.applicationContext, "TeenagerInfo", teenagerLimitJson.toString())
            applyTeenagerLimit(teenagerLimit)
        }

        val isForceTeenager = data.optInt("is_force_teenager")
        PreferenceUtils.putValue(application.applicationContext, "isForceTeenager", isForceTeenager)

        val redPacketJson = data.optJSONObject("red_packet")
        if (redPacketJson != null) {
            // The two open flags are stored as booleans from a 1/0 int; the limits are stored as
            // ints, with 0 when absent.
            PreferenceUtils.putValue(application.applicationContext, "PhotoPacketOpen", redPacketJson.optInt("is_photo_open") == 1)
            PreferenceUtils.putValue(application.applicationContext, "PhotoPacketMaxSingleGold", redPacketJson.optInt("max_single_gold"))
            PreferenceUtils.putValue(application.applicationContext, "PacketMaxNum", redPacketJson.optInt("max_num"))
            PreferenceUtils.putValue(application.applicationContext, "ChatPacketOpen", redPacketJson.optInt("is_chat_open") == 1)
        }

        PreferenceUtils.putValue(application.applicationContext, "TipPhotoLevel", IModel.optInt(data, "tip_photo_level"))

        // The flag is set and GotInitInfo is posted before the guide sync and the sign-in
        // handling. Subscribers therefore see updated managers, but the sign-in and award windows
        // are not queued yet.
        initInfoReceived = true
        EventBus.getDefault().post(GotInitInfo())
        PreferenceUtils.putValue("check_delay_interval", data.optInt("check_delay_interval"))

        val guideInfo = data.optJSONObject("guide_info")
        // Server guide progress is synced before the isAllDone checks further down read it.
        UserGuideManager.syncFromServer(guideInfo)

        val canPhotoVideo = data.optBoolean("can_photo_video")
        PreferenceUtils.putValue(SampleApplicationLike.getAppContext().applicationContext, "supportPublishVideo", canPhotoVideo)

        val signInInfoJson = data.optJSONObject("check_date_award")
        val continuousCheckDate = data.optInt("continuous_check_date")
        val isSelectedGender = PreferenceUtils.getValue(this, "isSelectedGender${userInfoManager.getUserId()}", false)
        // Cases: with an unclaimed award and a gender chosen, the sign-in dialog is queued, and
        // the activity award and photo guide wait for its dismissal. With a claimed award or none,
        // a chosen gender shows them now. Without a gender nothing is shown here, but signInAward
        // is kept for the RegisterAwardEvent handler.
        if (signInInfoJson != null) {
            val signInModel = JsonUtils.getGson().fromJson(signInInfoJson.toString(), AwardModel::class.java)
            // The field copy stays for later checks; a second, equal CheckDateInfo is handed to
            // the dialog, and the claim callback marks the field copy.
            signInAward = CheckDateInfo(String.format(getString(R.string.f3), continuousCheckDate) + "\n" + getString(R.string.e3), signInModel)

            if (isSelectedGender && signInAward != null && !signInAward!!.isClaimed()) {
                val info = CheckDateInfo(String.format(getString(R.string.f3), continuousCheckDate) + "\n" + getString(R.string.e3), signInModel)
                val signInDialog = SignInDialog(this, info)
                // On dismissal with the guide finished, the gift bag is checked and the activity
                // award is shown; otherwise only the photo home guide is started.
                signInDialog.setDismissListener { isShowGiftBag: Boolean ->
                    if (UserGuideManager.isAllDone()) {
                        checkGiftBag(isShowGiftBag)
                        showActivityAward(activityAward)
                    } else {
                        showPhotoHomeGuide()
                    }
                }

                val window = windowTaskManager.getWindows().firstOrNull {
                    it.getWindow() is SignInDialog
                }
                // A SignInDialog already in the queue means this one is dropped. The early return
                // also skips the sign-in statistics report and PostInitChecker below.
                if (window == null) {
                    windowTaskManager.addWindow(WindowTask(signInDialog, null, null) {
                        signInAward?.claim()
                    })
                } else {
                    return
                }
            } else if (isSelectedGender) {
                showActivityAward(activityAward)
                showPhotoHomeGuide()
            }
        } else {
            if (isSelectedGender) {
                showActivityAward(activityAward)
                showPhotoHomeGuide()
            }
        }

        if (isSelectedGender) {
            // 签到打点
            SignInStatistics.INSTANCE.report()
        }

        // PostInitChecker runs only when isCheeseFlavor is false.
        if (!ChannelUtil.isCheeseFlavor()) {
            PostInitChecker.instance.check()
        }
    }

    override fun onEmptyEvent() {
    }

    override fun onAwardFinished() {
    }

    private fun initGooglePayService() {
        if (!ChannelUtil.isCheeseFlavor()) {
            (ARouter.getInstance().build("/moduleShare/GooglePayService").navigation() as IModuleGooglePayService?)?.apply {
                startGooglePay(this@TabActivity)
                pay(this@TabActivity)
            }
        }
    }

    private fun initNavigation() {
        navHostFragment = supportFragmentManager.findFragmentById(R.id.Mh) as NavHostFragment
        navController = navHostFragment.navController

        // The navigator is created on the NavHostFragment's child fragment manager. It must be
        // added before setGraph, because setting the graph navigates to its start destination with
        // the navigators registered at that moment.
        navigator = KeepStateNavigator(this, navHostFragment.childFragmentManager, R.id.Mh)

        navController.navigatorProvider.addNavigator(navigator)
        navController.setGraph(R.navigation.c)

        viewBinding.tabBtnPhoto.run {
            setOnClickListener {
                // A true result from ClickInvoker.onClick drops the click before selectTab. The
                // same gate is used for all three buttons.
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                selectTab(it as LottieAnimationView)
            }
        }

        viewBinding.tabBtnChat.run {
            setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                selectTab(it as LottieAnimationView)
            }
        }

        viewBinding.tabBtnMine.run {
            setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }
                selectTab(it as LottieAnimationView)
            }
        }

        // The per-user default tab from init data is used unless currentTab was restored from
        // saved state. For example, a saved "chat" selects tabBtnChat even if the stored default
        // is "mine".
        val keyDefaultTab = "default_tab${UserInfoManager.instance.getUserId()}"
        var defaultTab = PreferenceUtils.getValue(this, keyDefaultTab, "")

        if (!TextUtils.isEmpty(currentTab)) {
            defaultTab = currentTab
        }

        val tabButton = when (defaultTab) {
            "photo" -> {
                viewBinding.tabBtnPhoto
            }
            "chat" -> {
                viewBinding.tabBtnChat
            }
            "mine" -> {
                viewBinding.tabBtnMine
            }
            else -> {
                viewBinding.tabBtnPhoto
            }
        }
        // The photo button, which is also the choice for unknown or empty names, is only marked
        // selected, with its animation set to its last frame and no navigate call or sound. Other
        // tabs go through selectTab, which navigates and plays the animations; selectedTabView is
        // still null then, so no reverse animation runs.
        if (tabButton != viewBinding.tabBtnPhoto) {
            selectTab(tabButton)
        } else {
            selectedTabView = viewBinding.tabBtnPhoto
            viewBinding.tabBtnPhoto.isSelected = true
            viewBinding.tabBtnPhoto.progress = 1F
        }
    }

    override fun onStringResult(key: String, value: String) {
    }

    private fun observeRedDots() {
        RedDotManager.instance.run {
            observe("post", this@TabActivity, Observer {
                // A count above 0 shows the dot. INVISIBLE, not GONE, keeps the dot's layout
                // space. Observers follow this activity's lifecycle.
                viewBinding.photoRedDot.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            })

            observe("chat", this@TabActivity, Observer {
                viewBinding.chatRedDot.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            })

            observe("mine", this@TabActivity, Observer {
                viewBinding.mineRedDot.visibility = if (it > 0) View.VISIBLE else View.INVISIBLE
            })
        }
    }

    override fun getSizeInDp(): Float {
        return DeviceUtils.designDp()
    }

    /**
     * Plays the click sound, then reads the old isSelected before changing anything. Tapping an
     * already selected tab skips the animations: photo posts UpdatePhotoFragmentEvent, chat posts
     * ReturnToChatFragmentEvent, and mine navigates to its destination again. A new tab navigates,
     * records currentTab, and swaps selection.
     */
    private fun selectTab(view: LottieAnimationView) {
        SoundPlayer.getInstance().play(this, BaseR.raw.a)

        val isSelected = view.isSelected
        val tabViewId = view.id

        if (selectedTabView != view) {
            selectedTabView?.isSelected = false
            view.isSelected = true
        }

        if (isSelected) {
            // The ids compared here are the ones clickTabById pairs with tabBtnPhoto, tabBtnChat
            // and tabBtnMine, in that order of branches.
            if (tabViewId == R.id.Rq) {
                EventBus.getDefault().post(UpdatePhotoFragmentEvent())
            } else if (tabViewId == R.id.Pq) {
                EventBus.getDefault().post(ReturnToChatFragmentEvent())
            } else if (tabViewId == R.id.Qq) {
                navController.navigate(R.id.Kh)
            }
            return
        }

        if (tabViewId == R.id.Rq) {
            navController.navigate(R.id.Lh)
            currentTab = "photo"
        } else if (tabViewId == R.id.Pq) {
            navController.navigate(R.id.Jh)
            currentTab = "chat"
        } else if (tabViewId == R.id.Qq) {
            navController.navigate(R.id.Kh)
            currentTab = "mine"
        }

        // The new tab plays forward at double speed while the previous one plays backward at
        // double speed, so the old icon animates back to its unselected frame.
        view.speed = 2f
        view.playAnimation()
        selectedTabView?.speed = -2f
        selectedTabView?.playAnimation()
        selectedTabView?.isSelected = false

        selectedTabView = view

        val isTeenagerMode = UserInfoManager.instance.isTeenagerMode()
        // In teen mode the switch to photo or chat still happens, and the forbidden dialog opens
        // on top of it.
        if (isTeenagerMode && (tabViewId == R.id.Rq || tabViewId == R.id.Pq)) {
            ARouter.getInstance().build("/chs/TeenagerForbiddenDialog").navigation(this)
        }
    }

    private fun clickTabById(tabId: Int) {
        // Unknown ids return without a click. performClick goes through the button's listener, so
        // ClickInvoker can still drop it.
        val tabView = when (tabId) {
            R.id.Rq -> viewBinding.tabBtnPhoto
            R.id.Pq -> viewBinding.tabBtnChat
            R.id.Qq -> viewBinding.tabBtnMine
            else -> return
        }
        tabView.performClick()
    }

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    private fun showActivityAward(activityAward: ActivityAwardModel?) {
        // A null model or an empty award list shows nothing. The dialog is queued with the tag
        // "Activity".
        if (activityAward == null || activityAward.getAwards().isNullOrEmpty()) {
            return
        }
        val dialog = AwardDialog()
        dialog.setAwards(activityAward.getAwards()!!, true)
        val bundle = Bundle()
        bundle.putString("tag", "Activity")
        windowTaskManager.addWindow(WindowTask(dialog, bundle))
    }

    private fun showNotificationAlert(notificationModel: NotificationAlert.NotificationModel) {
        NotificationAlert.Builder(this)
            .setModel(notificationModel)
            .build()
            .show()
        // Clearing the parked model after showing stops onResume from showing it a second time.
        pendingNotification = null
    }

    /**
     * Callback from ResponseListener: the JSON is parsed as an AwardList, handleAward is applied
     * to each entry, and each one is logged.
     */
    override fun onJsonResult(key: String, data: JSONObject) {
        val awardModel = JsonUtils.getGson().fromJson(data.toString(), AwardList::class.java)
        if (awardModel != null) {
            awardModel.awardList.forEach {
                it.handleAward()
                Logger.d("GooglePlayManager", "consume google pay success, handle award:${it.awardName} x${it.num}")
            }
        }
    }

    private fun applyTeenagerLimit(teenagerLimit: TeenagerLimit) {
        // Only the cheese flavor applies teen limits; other flavors return before storing
        // anything.
        val isPhoneAccount = ChannelUtil.isCheeseFlavor()
        if (!isPhoneAccount) {
            return
        }
        val teenagerManager = TeenModeUtils.INSTANCE
        teenagerManager.teenagerLimit = teenagerLimit
        val isSelectedGend = PreferenceUtils.getValue(this, "isSelectedGender${UserInfoManager.instance.getUserId()}", false)
        // With a gender chosen, the startup request is queued when TeenModeUtils returns one.
        // Otherwise the limit is parked for the RegisterAwardEvent path. checkTimeLimit runs in
        // both cases.
        if (isSelectedGend) {
            val launcher = teenagerManager.createStartupRequest(this)
            if (launcher != null) {
                windowTaskManager.addWindow(WindowTask(launcher))
            }
        } else {
            pendingTeenagerLimit = teenagerLimit
        }
        teenagerManager.checkTimeLimit()
    }

    override fun onNodeChanged(type: GuideStep.StepType?) {
        // A null step is ignored, and only the Homepage step draws a highlight.
        type ?: return
        when (type) {
            GuideStep.StepType.Homepage -> {
                // Posting waits until the mine button has been measured.
                viewBinding.tabBtnMine.post {
                    // Both background sizes come from the button height, so the highlight is a
                    // square that fits the circle shape. For example, a button 60 wide and 40 high
                    // gives a 60x60 background, offsetWidth (60-60)/2=0 and offsetHeight
                    // (60-40)/2=10, so the padding is (-1, 1, 9, 11).
                    val bgWidth = (viewBinding.tabBtnMine.measuredHeight * 1.5).toInt()
                    val bgHeight = (viewBinding.tabBtnMine.measuredHeight * 1.5).toInt()
                    val offsetWidth = ((bgWidth - viewBinding.tabBtnMine.measuredWidth) / 2f).toInt()
                    val offsetHeight = ((bgHeight - viewBinding.tabBtnMine.measuredHeight) / 2f).toInt()
                    val rect = TutorialFactory.Padding(
                        offsetWidth - 1,
                        offsetWidth + 1,
                        offsetHeight - 1,
                        offsetHeight + 1
                    )
                    TutorialFactory.INSTANCE.createHighlight(viewBinding.tabBtnMine, type, false, 1003,
                        DensityUtils.dp(5),
                        DensityUtils.dp(-10),
                        0f, bgWidth, bgHeight,
                        rect, TutorialHighlightItem.HighlightShape.Circle).build().show(this)
                }
            }
            else -> {}
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The listener is called right after super, before the request code is checked.
        resultHandler?.onActivityResult(requestCode, resultCode, data)

        // Dialog
        if (requestCode == NoviceGiftActivity.getRequestCode()) {
            hasRegisterAward = true
            val json = PreferenceUtils.getValue(this, "register_award_info", "")
            PreferenceUtils.removeValue(this, "register_award_info")
            val type = object : TypeToken<NoviceGiftActivity.RegisterAward>() {}.type
            val registerAward = JsonUtils.getGson().fromJson<NoviceGiftActivity.RegisterAward>(json, type)

            val commonAwardDialog = AwardDialog(this)
            commonAwardDialog.setAwards(registerAward.getAwardList(), false)
            commonAwardDialog.listener = this
            commonAwardDialog.show(supportFragmentManager, "CommonAwardDialog")

            ClothManager.onAwardsReceived(registerAward.getAwardList())
        }
    }

    override fun onBackPressed() {
        // Double press to leave, only on the task root. For example, a press at 0 s shows the
        // toast, a press at 1.5 s finishes, and after 2 s the flag resets, so the next press shows
        // the toast again.
        if (isTaskRoot) {
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }

            backPressedOnce = true
            ToastHelper.showToast(this, getString(R.string.O0))

            Handler().postDelayed({ backPressedOnce = false }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Order matters: the layout is set before initNavigation looks up the nav host,
     * windowTaskManager exists before anything is queued, and currentTab is restored before
     * initNavigation reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("TabActivity", "onCreate: $savedInstanceState")

        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        window.setFormat(PixelFormat.TRANSLUCENT)
        windowTaskManager = WindowTaskManager(this, lifecycle)

        // Registered early, so events posted during the rest of onCreate and the later data load
        // reach this activity.
        EventBus.getDefault().register(this)

        userInfo = UserInfoManager.instance.getUserInfo()

        if (savedInstanceState != null && savedInstanceState["currentSelectedTab"] != null) {
            currentTab = savedInstanceState.getString("currentSelectedTab")!!
        }

        initNavigation()

        // Update checking differs by flavor; the NetworkChangeEvent handler repeats the same
        // choice.
        if (!ChannelUtil.isCheeseFlavor()) {
            UpdateChecker.checkUpdate(this)
        } else {
            AppUpdater.start(this)
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("PatchResult")
        registerReceiver(patchResultReceiver, intentFilter)
        AppInitializer.initialize()
        checkGenderAndAccount()

        loadLoginInitData()

        observeRedDots()

        FirebaseAnalyticsHelper.instance.initialize(this)

        ZLog.logI("TabActivity", "current free disk ${ImageUtils2.getFreeDiskSize()} MB")

        initGooglePayService()
        // The unread conversation count seeds the "chat_message" red dot counter once at creation.
        val chatUnReadCount = ImClient.getConversationCount()
        RedDotManager.instance.setCount("chat_message", chatUnReadCount)

        // The guide listener added here is removed in onDestroy.
        UserGuideManager.addListener(this)
        ATSDK.integrationChecking(this.applicationContext)
        val customMap: MutableMap<String, Any> = HashMap()
        customMap["age"] = 12
        ATSDK.initCustomMap(customMap)
    }

    /**
     * The receiver and guide listener are released before super.onDestroy, and EventBus after it;
     * pending callbacks on handler are dropped last.
     */
    override fun onDestroy() {
        unregisterReceiver(patchResultReceiver)
        UserGuideManager.removeListener(this)

        super.onDestroy()
        EventBus.getDefault().unregister(this)
        handler?.removeCallbacksAndMessages(null)
    }

    /**
     * Greenrobot EventBus of this generation finds handlers by the method name onEventMainThread,
     * picks one by parameter type, and calls it on the main thread. This one acts only after init
     * data has arrived; purchases are restored only outside the cheese flavor.
     */
    fun onEventMainThread(event: AppBecomeActivityEvent) {
        if (initInfoReceived) {
            TeenModeUtils.INSTANCE.checkTimeLimit()
            val isPhoneAccount = ChannelUtil.isCheeseFlavor()
            if (!isPhoneAccount) {
                (ARouter.getInstance().build("/moduleShare/GooglePayService").navigation() as IModuleGooglePayService?)?.restorePurchases()
            }
        }
    }

    /**
     * Any component can force a fresh init request by posting CallAppInitEvent.
     */
    fun onEventMainThread(event: CallAppInitEvent) {
        requestInitData()
    }

    fun onEventMainThread(event: NotificationAlertEvent) {
        // Cases: shown at once when resumed; parked for onResume when paused and MissionActivity
        // is not open; dropped when paused with MissionActivity open. The "mission_award" red dot
        // is set to 1 in every case.
        if (!isPaused) {
            showNotificationAlert(event.getNotificationModel())
        } else {
            val isOpen = SampleApplicationLike.isActivityOpen(MissionActivity::class.java.simpleName)
            if (!isOpen) {
                pendingNotification = event.getNotificationModel()
            }
        }
        RedDotManager.instance.setCount("mission_award", 1)
    }

    /**
     * Nothing happens without stored "register_award_info". The queue order is: the
     * NoviceGiftActivity launch, whose block removes the JSON, then the award dialog, the nickname
     * window, the teen startup request if one is parked, and finally the sign-in dialog. The
     * awards are parsed now, so later removal of the JSON doesn't affect them.
     */
    fun onEventMainThread(event: RegisterAwardEvent) {
        val json = PreferenceUtils.getValue(this, "register_award_info", "")
        if (json.isNotEmpty()) {
            val intentLauncher = InlineActivityLauncher(this@TabActivity, Intent(this@TabActivity, NoviceGiftActivity::class.java)) {
                PreferenceUtils.removeValue(this@TabActivity, "register_award_info")
            }
            windowTaskManager.addWindow(WindowTask(intentLauncher))
            val type = object : TypeToken<NoviceGiftActivity.RegisterAward>() {}.type
            val registerAward = JsonUtils.getGson().fromJson<NoviceGiftActivity.RegisterAward>(json, type)

            val commonAwardDialog = AwardDialog(this@TabActivity)
            commonAwardDialog.setAwards(registerAward.getAwardList(), false)
            val tagBundle = Bundle()
            tagBundle.putString("tag", "CommonAwardDialog")
            windowTaskManager.addWindow(WindowTask(commonAwardDialog, tagBundle))

            ClothManager.onAwardsReceived(registerAward.getAwardList())

            // 起名弹窗
            val canShowSignIn = signInAward == null
            // The cheese flavor asks with a CommonDialog: cancel keeps the name, enables the guide
            // and starts the photo guide, while confirm opens a nickname screen without enabling
            // the guide. Both post NoviceNameFinish.
            val nicknameLauncher = if (ChannelUtil.isCheeseFlavor()) {
                val infoDialog = CommonDialog.Builder(this@TabActivity).setStyle(1).setDimAmount(0.9f)
                    .content(2, String.format(getString(R.string.H0), UserInfoManager.instance.getNickName()), null)
                    .configCancel { it.setText(getString(R.string.V2)) }
                    .configConfirm { it.setText(getString(R.string.u5)) }
                    .setCancelListener {
                        it.dismiss()
                        EventBus.getDefault().post(NoviceNameFinish())
                        UserGuideManager.enable()
                        showPhotoHomeGuide()
                    }.setConfirmListener {
                        it.dismiss()
                        if (ChannelUtil.isCheeseFlavor()) {
                            ARouter.getInstance().build("/chs/ChangeNicknameActivity").navigation(this@TabActivity)
                        } else {
                            ARouter.getInstance().build("/chs/ChangeNicknameDiyActivity").navigation(this@TabActivity)
                        }
                        EventBus.getDefault().post(NoviceNameFinish())
                    }.build()
                WindowTask(infoDialog)
            } else {
                val dialog = NicknameDialog()
                dialog.setDismissListener(object : AppBaseDialogFragment.OnDismissListener {
                    override fun onDismiss() {
                        EventBus.getDefault().post(NoviceNameFinish())
                        if (canShowSignIn) {
                            UserGuideManager.enable()
                            showPhotoHomeGuide()
                        }
                    }
                })
                WindowTask(dialog)
            }
            windowTaskManager.addWindow(nicknameLauncher)

            if (pendingTeenagerLimit != null) {
                val launcher = TeenModeUtils.INSTANCE.createStartupRequest(this)
                if (launcher != null) {
                    windowTaskManager.addWindow(WindowTask(launcher))
                }
            }

            //签到弹窗
            val checkDateInfo = signInAward
            // A missing or already claimed award ends the handler here, after the other windows
            // were queued.
            if (checkDateInfo == null || checkDateInfo.isClaimed()) {
                return
            }
            // On dismissal, a finished guide leads to the gift bag check; an unfinished one
            // enables the guide and starts the photo guide.
            val signInDialog = SignInDialog(this@TabActivity, checkDateInfo)
            signInDialog.setDismissListener { isShowGiftBag: Boolean ->
                if (UserGuideManager.isAllDone()) {
                    checkGiftBag(isShowGiftBag)
                } else {
                    UserGuideManager.enable()
                    showPhotoHomeGuide()
                }
            }
            val window = windowTaskManager.getWindows().firstOrNull {
                it.getWindow() is SignInDialog
            }
            // The claim block captures checkDateInfo, so it still claims after the field is
            // cleared. Clearing the field stops a later RegisterAwardEvent from queuing the
            // sign-in dialog again. When a SignInDialog is already queued, the handler returns and
            // the field stays set.
            if (window == null) {
                windowTaskManager.addWindow(WindowTask(signInDialog, null, null) {
                    checkDateInfo.claim()
                })
            } else {
                return
            }
            signInAward = null
        }
    }

    fun onEventMainThread(event: TabJumpEvent) {
        // Indexes 0, 1 and 2 map to photo, chat and mine, and anything else falls back to photo.
        // selectTab is called directly, so ClickInvoker is not consulted.
        val tabView = when (event.tabIndex) {
            0 -> viewBinding.tabBtnPhoto
            1 -> viewBinding.tabBtnChat
            2 -> viewBinding.tabBtnMine
            else -> viewBinding.tabBtnPhoto
        }

        selectTab(tabView)
    }

    fun onEventMainThread(url: UnKnowUrl) {
        ToastHelper.showToast(getString(R.string.X7))
    }

    fun onEventMainThread(event: ConnectStateChangeEvent) {
        val userInfoManager = UserInfoManager.instance
        val needSync = PreferenceUtils.getValue(this, "needRefresh${userInfoManager.getUserId()}", false)
        // Only for connection state byte 0, and only when the per-user "needRefresh" flag is set
        // or no init model is held yet. The flag is cleared after the re-request so the next event
        // does not repeat it.
        if ((needSync || !InitDataManager.instance.hasInitModel()) && event.state == 0.toByte()) {
            EventBus.getDefault().post(CallAppResumeEvent())
            requestInitData()
            PreferenceUtils.putValue(this, "needRefresh${userInfoManager.getUserId()}", false)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    fun onEventMainThread(event: NewMessageEvent) {
    }

    fun onEventMainThread(event: NetworkChangeEvent) {
        Logger.d("CheckUpdate", "network change, check app update")
        // Repeats the flavor-specific update check from onCreate whenever the network changes.
        if (!ChannelUtil.isCheeseFlavor()) {
            UpdateChecker.checkUpdate(this)
        } else {
            AppUpdater.start(this)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // A "TabTypeName" extra is looked up in tabIds, and unknown names do nothing. The extra is
        // removed from this intent after the click.
        if (intent?.getStringExtra("TabTypeName") != null) {
            val tabId = tabIds[intent.getStringExtra("TabTypeName")]
            if (tabId != null) {
                clickTabById(tabId)
                intent.removeExtra("TabTypeName")

                // For the photo tab, an extra "photo_tab" then selects a sub-tab inside
                // PhotoVMFragment, which must already exist among the navigator's fragments.
                if (tabId == R.id.Rq && intent.getStringExtra("photo_tab") != null) {
                    val photoTab = intent.getStringExtra("photo_tab")
                    val photoFragment = navController.navigatorProvider.getNavigator<KeepStateNavigator>("keep_state_fragment").getFragments().firstOrNull { it is PhotoVMFragment } as PhotoVMFragment
                    photoFragment.selectTab(photoTab!!)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        // Work parked while paused is flushed here: the notification is shown, and the deferred
        // gift bag is checked once and then cleared.
        isPaused = false

        Logger.log("TabActivity onResume")

        if (pendingNotification != null) {
            showNotificationAlert(pendingNotification!!)
        }
        if (pendingGiftBag) {
            showGiftBagIfNeeded()
            pendingGiftBag = false
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Restored in onCreate and preferred over the stored default tab in initNavigation.
        outState.putString("currentSelectedTab", currentTab)

        ARouter.getInstance().inject(this)
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so as long as the activity's own intent keeps the extra, each
        // return to the foreground clicks that tab again. A tab that is already selected takes
        // selectTab's reselect path.
        if (intent?.getStringExtra("TabTypeName") != null) {
            val tabId = tabIds[intent.getStringExtra("TabTypeName")!!]
            if (tabId != null) {
                clickTabById(tabId)
            }
        }
    }

    /**
     * Answers with whether the user guide is fully done.
     */
    override fun isLoggedIn(): Boolean {
        return UserGuideManager.isAllDone()
    }

    companion object {

        /**
         * Maps the names used in "TabTypeName" extras to the tab ids that clickTabById accepts.
         */
        private val tabIds = mapOf(
            "mine" to R.id.Qq,
            "photo" to R.id.Rq,
            "chat" to R.id.Pq
        )
    }
}
