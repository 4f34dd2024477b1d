/*
 * Builds the account settings screen: a header card showing avatar, nickname, level and VIP state,
 * placed above a list of setting rows, switches and a logout row. onCreate registers with
 * EventBus, then wires the views and adapter providers in initViews, starts observing the user
 * LiveData, and builds the rows in loadSettingItems, which also starts an async cache-size lookup.
 * Row taps go through the adapter click listener to handleSettingItem or to the logout dialogs,
 * and switch toggles go to handleSwitch. Rows are found by their action, not by a fixed index.
 * Every adapter position is the item index plus adapter.headerCount(), because the header view
 * sits before the items.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.share.api.shareKit.analyticService.IModuleShareAnalyticService
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.mine.LevelDetailActivity
import com.ralrelio.xiaodupi.controller.main.mine.vip.VipActivity
import com.ralrelio.xiaodupi.model.ExpAwardModel
import com.ralrelio.xiaodupi.view.PhotoBrowser.PhotoBrowserDialog

import java.io.File

import org.xutils.x

import unnamed.GuideLine
import unnamed.AccountUtils
import unnamed.ChannelUtil
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.DialogCommonContentTextBinding
import unnamed.DividerItem
import unnamed.DividerProvider
import de.greenrobot.event.EventBus
import unnamed.FileUtils
import unnamed.HeaderSettingsBinding
import unnamed.HttpDnsManager
import unnamed.ImageLoader
import unnamed.ImageUrlUtils
import unnamed.BaseObserver
import unnamed.LogoutItem
import unnamed.LogoutProvider
import unnamed.MainSettingsBinding
import unnamed.AndroidSchedulers
import unnamed.ShareDialogs
import unnamed.StringUtils
import unnamed.GameHttpClient
import unnamed.NumberUtils
import io.reactivex.Observable
import unnamed.PhoneBoundEvent
import unnamed.PhotoBrowserInfo
import unnamed.UserGuideManager
import unnamed.PreferenceUtils
import io.reactivex.schedulers.Schedulers
import unnamed.SettingItem
import unnamed.SettingsAdapter
import unnamed.SettingsViewModel
import unnamed.ShareServiceHolder
import unnamed.ShareAction
import unnamed.SpacerProvider
import unnamed.RedDotManager
import unnamed.SwitchItem
import unnamed.SwitchProvider
import unnamed.ToastHelper
import unnamed.UpdatePasswordEvent
import unnamed.UserInfoManager

@Route(path = "/chs/SettingsActivity")
class SettingsActivityNew : BaseBindingActivity() {

    /**
     * Scoped to this activity through the androidx viewModels delegate.
     */
    private val viewModel by viewModels<SettingsViewModel>()
    private val adapter = SettingsAdapter()
    /**
     * Seeded from UserInfoManager when the activity is constructed and replaced by observeUserInfo
     * whenever the LiveData emits a non-null user. It may stay null, and in that case
     * loadSettingItems builds no rows.
     */
    private var userInfo: UserInfo? = UserInfoManager.instance.getUserInfo()

    /**
     * Computes the cache size off the main thread and writes it into the clear-cache row. The work
     * runs on the io scheduler and the result is delivered on the main thread. The BaseObserver
     * gets the activity lifecycle, so the result is tied to this screen's lifetime. If the size
     * lookup throws, the error goes to onError and the row keeps its empty value.
     */
    private fun loadCacheSize() {
        Observable.create<String> { emitter ->
            try {
                emitter.onNext(FileUtils.getCacheSize(this))
                emitter.onComplete()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<String>(lifecycle) {
                override fun onSuccess(result: String) {
                    // The row is found by action, not by a fixed index, because rows are added or
                    // left out by region and flags. For example, the clear row is at index 12 of
                    // the items list. If headerCount() returns 1 (one header is added in
                    // initViews), the position to refresh is 13.
                    val index = adapter.items.indexOfFirst { (it as? SettingItem)?.action == SettingItem.Action.SettingClear }
                    if (index != -1) {
                        val item = adapter.items[index] as SettingItem
                        item.value = result
                        adapter.notifyItemChanged(index + adapter.headerCount())
                    }
                }
            })
    }

    /**
     * Inflated lazily with no synchronization, so it must only be touched on the main thread. The
     * same instance backs mBinding and getMainBinding.
     */
    private val settingsBinding by lazy(LazyThreadSafetyMode.NONE) { MainSettingsBinding.inflate(layoutInflater) }

    override val mBinding get() = getMainBinding()


    fun getMainBinding(): MainSettingsBinding {
        return settingsBinding
    }

    private val headerBinding by lazy(LazyThreadSafetyMode.NONE) { HeaderSettingsBinding.inflate(layoutInflater) }

    /**
     * Dispatches a tapped row by its action. Most branches only navigate, either by an explicit
     * Intent or by an ARouter path. Actions with no branch fall through to the empty else.
     */
    private fun handleSettingItem(item: SettingItem) {
        val action = item.action
        when (action) {
            SettingItem.Action.SettingBirthDay -> {
                startActivity(Intent(this, SelectBirthdayActivity::class.java))
                // The badge flag is stored per user. If userInfo is null, the template produces a
                // key ending in "null". Writing false after opening the birthday screen records
                // the badge as seen.
                val key = "BadgeSettingBirthday${userInfo?.uid}"
                PreferenceUtils.putValue(this, key, false)
            }
            SettingItem.Action.SettingGender -> {
                startActivity(Intent(this, SwitchGenderActivity::class.java))
            }
            SettingItem.Action.SettingChat -> {
                ARouter.getInstance().build("/chs/ChatSettingActivity").navigation(this)
            }
            SettingItem.Action.SettingBlockList -> {
                ARouter.getInstance().build("/chs/BlackListActivity").navigation(this)
            }
            SettingItem.Action.SettingTeenagerMode -> {
                startActivity(Intent(this, SwitchTeenagerActivity::class.java))
            }
            SettingItem.Action.SettingRecommend -> {
                // Limits the share sheet to these four targets, in this order.
                val platforms = mutableListOf<ShareAction>()
                platforms.add(ShareAction.QQ)
                platforms.add(ShareAction.QQ_ZONE)
                platforms.add(ShareAction.WECHAT)
                platforms.add(ShareAction.WECHAT_GROUP)
                ShareServiceHolder.getShareService().shareToPlatform(this,
                    getString(R.string.setting_share_title),
                    "",
                    "",
                    R.drawable.share_app_icon,
                    "",
                    null,
                    null,
                    platforms,
                    false,
                    "settings_share_click")
            }
            SettingItem.Action.SettingClear -> {
                val head = getString(R.string.setting_clear_confirm)
                // The dismiss callback is a no-op, so cancelling the dialog changes nothing.
                ShareDialogs.showConfirmDialog(this, head, object : ShareDialogs.ConfirmCallback {

                    override fun onConfirm() {
                        // Clearing deletes files, so it runs on a plain background thread. Only
                        // the row update is posted back to the UI thread, because the adapter must
                        // be changed on the main thread.
                        val clearThread = object : Thread() {
                            override fun run() {
                                ImageLoader.clearCache()
                                x.image().clearCacheFiles()
                                // Deletes the whole app cache directory under the app's private
                                // data path, after the image loader caches are cleared.
                                val dir = "/data/data/$packageName/cache/"
                                FileUtils.deleteFile(File(dir))
                                runOnUiThread {
                                    val index = adapter.items.indexOfFirst { (it as? SettingItem)?.action == SettingItem.Action.SettingClear }
                                    if (index != -1) {
                                        val item = adapter.items[index] as SettingItem
                                        // The display value is set to "0MB" without measuring the
                                        // size again.
                                        item.value = "0MB"
                                        adapter.notifyItemChanged(index + adapter.headerCount())
                                    }
                                }
                            }
                        }
                        clearThread.start()
                    }
                }, EmptyDismissCallback)
            }
            SettingItem.Action.SettingAppraise -> {
                rateApp()
            }
            SettingItem.Action.SettingAccountSecurity -> {
                ARouter.getInstance().build("/chs/AccountSecurity").navigation(this)
            }
            SettingItem.Action.SettingDebug -> {
                ARouter.getInstance().build("/chs/DebugActivity").navigation(this)
            }
            SettingItem.Action.SettingCheckUpdate -> {
                // The default is the official update screen. A Google channel build or a domestic
                // account switches to the other update route.
                var routePath = "/chs/OfficialUpdateVersionActivity"
                if (ChannelUtil.isGoogle() || AccountUtils.isDomestic()) {
                    routePath = "/chs/UpdateVersionActivity"
                }
                ARouter.getInstance().build(routePath).navigation()
            }
            SettingItem.Action.SettingUid -> {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("text", userInfo?.uid))
                ToastHelper.show(this, getString(R.string.common_copy_success))
            }
            SettingItem.Action.SettingPhone -> {
                ARouter.getInstance().build("/login/BindPhone").navigation(this)
            }
            SettingItem.Action.SettingEmail -> {
                // Once an email is bound, tapping this row does nothing.
                if (!UserInfoManager.instance.hasEmail()) {
                    ARouter.getInstance().build("/login/BindEmail").navigation(this)
                }
            }
            SettingItem.Action.SettingChangePassword -> {
                val info = UserInfoManager.instance.getUserInfoLiveData().value
                // Which contact is required depends on the region. A domestic account without a
                // phone gets a toast and stops. A non-domestic account without an email also gets
                // a toast and stops. Only after both checks pass does it open the password check
                // screen.
                if (TextUtils.isEmpty(info?.phone) && AccountUtils.isDomestic()) {
                    ToastHelper.show(this, getString(R.string.setting_phone_required))
                    return
                }
                if (!UserInfoManager.instance.hasEmail() && !AccountUtils.isDomestic()) {
                    ToastHelper.show(this, getString(R.string.setting_email_required))
                    return
                }
                ARouter.getInstance().build("/moduleLogin/checkPasswordActivity").navigation(this)
            }
            SettingItem.Action.SettingLoginDeviceManage -> {
                ToastHelper.show(this, "登录设备管理还没写")
            }
            SettingItem.Action.SettingRealNameAuthentication -> {
                ToastHelper.show(this, "实名认证还没写")
            }
            SettingItem.Action.SettingProblem -> {
                // The built Intent is stored in the activity's intent property and then started.
                // The same guide URL is passed under both the webUrl and the url extras.
                intent = Intent(this, LevelComplainWebActivity::class.java).apply {
                    putExtra("webUrl",
                        GameHttpClient.pathPrefix + "web/officialGuide?show_title=true&moreBtn=hidden")
                    putExtra("WebFlag", "complain")
                    putExtra("url",
                        GameHttpClient.pathPrefix + "web/officialGuide?show_title=true&moreBtn=hidden")
                }
                startActivity(intent)
            }
            else -> { }
        }
    }

    /**
     * Persists a switch state as soon as it is toggled. No row is rebuilt, because the switch view
     * already shows the new state.
     */
    private fun handleSwitch(status: Boolean, action: SwitchItem.Action) {
        when (action) {
            SwitchItem.Action.SwitchSound -> {
                PreferenceUtils.putValue("SoundOpen", status)
            }
            SwitchItem.Action.SwitchSim -> {
                // After the IsSim flag is saved, the HttpDnsManager prefs are cleared as well.
                PreferenceUtils.putValue("IsSim", status)
                HttpDnsManager.getInstance().clearPrefs()
            }
            else -> { }
        }
    }

    /**
     * Rebuilds the whole row list from the current user and preferences, then starts the
     * cache-size lookup. The lookup runs after the list is assigned so that it can find the clear
     * row. The order sets the on-screen order: dividers split the list into the profile, general
     * and logout sections. When userInfo is null, the method returns before assigning any list, so
     * later lookups by action find nothing and return early.
     */
    private fun loadSettingItems() {
        if (userInfo == null) return
        val isSoundEnabled = PreferenceUtils.getValue("SoundOpen", true)

        val checkUpdateItem = SettingItem(getString(R.string.setting_check_update), "", SettingItem.Action.SettingCheckUpdate).also {
            // Starts with the current "update" red-dot count. observeBadges keeps it current from
            // then on.
            it.badge = RedDotManager.instance.getCount("update")
        }

        val items = mutableListOf<SettingsAdapter.Entry>().apply {
            add(DividerItem())
            add(SettingItem(getString(R.string.setting_birthday), UserInfoManager.instance.getBirthdayText(), SettingItem.Action.SettingBirthDay))
            add(SettingItem(getString(R.string.common_gender), "", SettingItem.Action.SettingGender))
            add(SettingItem(getString(R.string.setting_cheese_id), userInfo!!.uid, SettingItem.Action.SettingUid))
            // Region decides the contact row. Domestic accounts get a masked phone row, and others
            // get an email row. So only one of SettingPhone and SettingEmail exists at a time, and
            // replacing the other one is a no-op.
            if (AccountUtils.isDomestic()) {
                add(SettingItem(getString(R.string.setting_phone_number),
                    if (UserInfoManager.instance.hasPhone()) UserInfoManager.instance.getMaskedPhone() else getString(
                        R.string.setting_unset),
                    SettingItem.Action.SettingPhone))
            } else {
                add(SettingItem(
                    getString(R.string.setting_email),
                    UserInfoManager.instance.getEmail().ifEmpty { getString(R.string.setting_unset) },
                    SettingItem.Action.SettingEmail))
            }
            add(SettingItem(getString(R.string.setting_login_password),
                if (UserInfoManager.instance.hasPassword()) getString(R.string.setting_has_set) else getString(R.string.setting_unset),
                SettingItem.Action.SettingChangePassword))

            add(DividerItem())

            add(SettingItem(getString(R.string.about_cheese_help), "", SettingItem.Action.SettingProblem))

            add(SettingItem(getString(R.string.common_teenager_mode), "", SettingItem.Action.SettingTeenagerMode))

            add(SettingItem(getString(R.string.chat_setting), "", SettingItem.Action.SettingChat))
            add(SettingItem(getString(R.string.block_setting), "", SettingItem.Action.SettingBlockList))
            add(SwitchItem(getString(R.string.setting_effect), isSoundEnabled, SwitchItem.Action.SwitchSound))
            add(SettingItem(getString(R.string.setting_clear), "", SettingItem.Action.SettingClear))
            add(checkUpdateItem)
            if (AccountUtils.isDomestic()) {
                add(SettingItem(getString(R.string.setting_recommend), "", SettingItem.Action.SettingRecommend))
            }

            add(SettingItem(getString(R.string.setting_account_manage), "", SettingItem.Action.SettingAccountSecurity))

            add(DividerItem())

            add(LogoutItem())

            // Both debug-only rows depend on the canSim flag of the current user page value and
            // are appended after the logout row.
            if (UserInfoManager.instance.getUserPageLiveData().value!!.canSim) {
                val enable = PreferenceUtils.getValue("IsSim", false)
                add(SwitchItem("切换仿真环境", enable, SwitchItem.Action.SwitchSim))
            }

            if (UserInfoManager.instance.getUserPageLiveData().value!!.canSim) {
                add(SettingItem("开发调试", "", SettingItem.Action.SettingDebug))
            }
        }
        adapter.items = items

        loadCacheSize()
    }

    private fun observeUserInfo() {
        // Null emissions are ignored, so userInfo keeps its last non-null value. LiveData delivers
        // to an observer only once the owner is started, so the first value normally arrives after
        // loadSettingItems has filled the list.
        UserInfoManager.instance.getUserInfoLiveData().observe(this) {
            if (it != null) {
                userInfo = it
                refreshUserHeader()
                refreshEmailItem()
            }
        }
    }

    /**
     * Sets up the title bar, list, adapter providers, header clicks and static header values, then
     * runs a first header refresh and subscribes to the red-dot counters. Most click handlers
     * first ask ClickInvoker and return early when it reports the click as handled.
     */
    private fun initViews() {
        fitStatusBarViews(listOf(getMainBinding().titleBar))
        getMainBinding().ivBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            onBackPressed()
        }

        // Item providers must be registered before items are assigned, so the adapter can map each
        // entry type to a row view. SwitchProvider forwards toggles to handleSwitch.
        adapter.registerItem(DividerProvider())
        adapter.registerItem(SpacerProvider())
        adapter.registerItem(LogoutProvider())
        adapter.registerItem(SwitchProvider { status, action -> handleSwitch(status, action) })
        getMainBinding().rvSettings.let {
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    // adapter.itemCount includes the header, so itemCount - 1 is the final list
                    // row. Only that row gets 55dp of extra bottom offset.
                    if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                        outRect.bottom = DensityUtils.dpToPx(55f)
                    }
                }
            })
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // The header is added before any items exist. From here on, an item index and its adapter
        // position differ by headerCount().
        adapter.addHeaderView(headerBinding.root)
        adapter.setOnItemClickListener { db, view, position ->
            if (ClickInvoker.tryBrvahItemClick(db, view, position)) return@setOnItemClickListener
            val item = adapter.getItem(position)
            if (item is SettingItem) {
                handleSettingItem(item)
            } else if (item is LogoutItem) {
                // A user with no password but with a bound phone or email is first asked to set a
                // password. The cancel button of that dialog still leads on to the logout dialog.
                if (!UserInfoManager.instance.hasPassword() && UserInfoManager.instance.hasAnyContact()) {
                    showChangePasswordDialog()
                } else {
                    showLogoutDialog()
                }
            }
        }
        headerBinding.ivEditAvatar.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // Domestic accounts in teenager mode are routed to a forbidden dialog, and other
            // domestic accounts go to the avatar editor. Non-domestic accounts go to the photo
            // picker in crop mode with the extra flags below.
            val routePath = if (AccountUtils.isDomestic()) {
                if (UserInfoManager.instance.isTeenagerMode()) {
                    "/chs/TeenagerForbiddenDialog"
                } else {
                    "/chs/EditAvatarActivity"
                }
            } else {
                "/chs/PhotoPicker"
            }
            if (AccountUtils.isDomestic()) {
                ARouter.getInstance().build(routePath).navigation(this@SettingsActivityNew)
            } else {
                ARouter.getInstance().build(routePath)
                    .withAction("ACTION_CROP_PICK")
                    .withBoolean("PickEnableEmpty", false)
                    .withBoolean("ReturnGif", false)
                    .withBoolean("EXTRA_SUPPORT_JOINT_MODE", false)
                    .withBoolean("EXTRA_IS_ADD_EMOTICONS", false)
                    .withBoolean("EXTRA_SHOW_CAMERA", true)
                    .withBoolean("pickAvatar", true)
                    .navigation(this@SettingsActivityNew)
            }
        }
        headerBinding.ivEditNickname.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            // The default is the DIY nickname screen, and domestic accounts use the other nickname
            // route.
            var routePath = "/chs/ChangeNicknameDiyActivity"
            if (AccountUtils.isDomestic()) {
                routePath = "/chs/ChangeNicknameActivity"
            }
            ARouter.getInstance().build(routePath).navigation(this@SettingsActivityNew)
        }
        val stage = UserInfoManager.instance.getStage()
        headerBinding.ivStageBadge.setBackgroundResource(
            when (stage) {
                2 -> R.drawable.bg_stage_two
                3 -> R.drawable.bg_stage_three
                else -> R.drawable.bg_stage_one
            }
        )
        headerBinding.clLevel.let {
            it.setOnClickListener {
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                startActivity(Intent(this, LevelDetailActivity::class.java))
            }
        }
        headerBinding.clVip.let {
            // The VIP card is shown only for domestic accounts. GONE removes its space from the
            // header.
            if (AccountUtils.isDomestic()) {
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }
        headerBinding.clVip.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            VipActivity.start(this)
        }
        headerBinding.tvVipButton.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            VipActivity.start(this)
        }
        headerBinding.avatarView.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            val photo = PhotoBrowserInfo()
            // The size is read from the width and height query parameters of the avatar URL, and
            // it is applied only when both parse. For example, "...?width=300.0&height=400.0"
            // gives 300 by 400. If either parameter is missing, the size is left unset.
            val width = StringUtils.getQueryParam(userInfo?.teenagerAvatarImage ?: "", "width")
                ?.let { value -> NumberUtils.parseFloat(value) }
            val height = StringUtils.getQueryParam(userInfo?.teenagerAvatarImage ?: "", "height")
                ?.let { value -> NumberUtils.parseFloat(value) }
            if (width != null && height != null) {
                photo.width = width.toInt()
                photo.height = height.toInt()
            }
            val location = Rect()
            // The same Rect object is assigned first and filled just after, so thumbRect ends up
            // holding the avatar's on-screen bounds.
            photo.thumbRect = location
            it.getGlobalVisibleRect(location)
            photo.url =
                userInfo?.teenagerAvatarImage?.let { url -> ImageUrlUtils.getMultiImageUrl(url) }
            photo.originUrl =
                userInfo?.teenagerAvatarImage?.let { url -> ImageUrlUtils.toOriginUrl(url) }
            val userPageModel = UserInfoManager.instance.getUserPageLiveData().value!!
            userPageModel.avatarExtra?.let {
                photo.galleryId = it.galleryId
                photo.canReport = it.canProblem
            }
            val photoBrowserDialog = PhotoBrowserDialog(this, photo)
            photoBrowserDialog.show()
        }

        headerBinding.tvUserLevel.let {
            val level = UserInfoManager.instance.getLevel()
            val stage = UserInfoManager.instance.getStage()
            // The label is the stage name followed by the level formatted through the
            // common_level_mark string.
            val levelName = ExpAwardModel.getStageName(stage)
            it.text =
                levelName + " " + String.format(getString(R.string.common_level_mark), level)
        }

        refreshUserHeader()

        // Subscribed last, after the header views are set up, because both observers write into
        // header or adapter state.
        observeBadges()
    }

    /**
     * Opens this package's store page only if some app can handle the market URI. The analytics
     * event is sent only after the page is started. Without a handler, a toast is shown instead.
     */
    private fun rateApp() {
        val uri = Uri.parse("market://details?id=$packageName")
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            val service =
                ARouter.getInstance().build("/moduleShare/AnalyticService").navigation() as IModuleShareAnalyticService
            service.trackEvent("settings_rate_click")
        } else {
            val err = getString(R.string.setting_no_market)
            ToastHelper.show(this, err)
        }
    }

    private fun observeBadges() {
        val counterLogger = RedDotManager.instance
        // A count above zero shows the gift red dot. Zero or less makes it INVISIBLE, so the view
        // keeps its layout space.
        counterLogger.observe("vip_gift", this) {
            val vipBadgeView = headerBinding.ivGiftRedDot
            if (it > 0) {
                vipBadgeView.visibility = View.VISIBLE
            } else {
                vipBadgeView.visibility = View.INVISIBLE
            }
        }
        counterLogger.observe("update", this) {
            // Returns quietly when no check-update row exists, for example when loadSettingItems
            // returned early. Otherwise it updates the badge on the existing item object and
            // refreshes its row, again offset by the header count.
            val checkUpdateItem =
                adapter.items.find {
                    it is SettingItem && it.action == SettingItem.Action.SettingCheckUpdate
                } as? SettingItem ?: return@observe
            val index = adapter.items.indexOf(checkUpdateItem)
            checkUpdateItem.badge = it
            adapter.notifyItemChanged(index + adapter.headerCount())
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside taps. Only its buttons close it, and the
     * confirm button runs LogoutConfirmAction through ConfigureLogoutDialog.
     */
    private fun showLogoutDialog() {
        CommonDialog.Builder(this).setStyle(1).setContentHandler(0) {
            it as DialogCommonContentTextBinding
            it.tvText.text = getString(R.string.setting_logout_confirm)
        }.setCancelable(false)
            .configConfirm(ConfigureLogoutDialog)
            .build().show()
    }

    private fun showChangePasswordDialog() {
        CommonDialog.Builder(this).setStyle(1).setContentHandler(0) {
            it as DialogCommonContentTextBinding
            it.tvText.text = getString(R.string.setting_password_unset_tip)
        }.setCancelable(false)
            .configConfirm {
                // Confirming opens the password check screen and passes the current email and
                // phone. FinishRoute selects the phone or the email password page by region, which
                // is the screen to continue to afterwards.
                it.setOnClick { dialog ->
                    val routePath = if (AccountUtils.isDomestic()) {
                        "/moduleLogin/updatePhonePasswordActivity"
                    } else {
                        "/moduleLogin/updateEmailPasswordActivity"
                    }
                    ARouter.getInstance().build("/moduleLogin/checkPasswordActivity")
                        .withString("emailAddress", UserInfoManager.instance.getEmail())
                        .withString("PhoneNumber", UserInfoManager.instance.getUserInfoLiveData().value?.phone)
                        .withString("CaptchaType", "change_password")
                        .withBoolean("IsLogin", false)
                        .withString("FinishRoute", routePath)
                        .navigation(this@SettingsActivityNew)
                    dialog.dismiss()
                }
            }
            .configCancel {
                // Cancelling closes this dialog and then moves straight on to the logout
                // confirmation.
                it.setOnClick { dialog ->
                    dialog.dismiss()
                    showLogoutDialog()
                }
            }
            .build().show()
    }

    /**
     * Uses getEmail() as it is. replaceSettingItem ignores the call when there is no email row,
     * for example for domestic accounts.
     */
    private fun refreshEmailItem() {
        val emailItem = SettingItem(getString(R.string.setting_email),
            UserInfoManager.instance.getEmail(),
            SettingItem.Action.SettingEmail)
        replaceSettingItem(emailItem)
    }

    /**
     * Repaints the header from the userInfo field. A null user is treated as not VIP. The VIP flag
     * drives the card and item backgrounds, the text colors, the divider colors, the decor icons
     * and the button text.
     */
    private fun refreshUserHeader() {
        headerBinding.let {
            val isVip = userInfo?.isVip ?: false
            val isYearVip = userInfo?.isYearVip ?: false

            it.clVip.setBackgroundResource(if (isVip) R.drawable.bg_vip_card_vip else R.drawable.bg_vip_card_normal)

            it.avatarView.setUserInfo(userInfo)

            it.tvUsername.text = userInfo?.nickName
            it.tvUsername.setTextColor(if (isVip) Color.parseColor("#F57E20") else Color.parseColor("#9A95B3"))

            // Year VIP is checked before plain VIP, so a year VIP gets the year sign at 48dp. A
            // plain VIP gets the regular sign at 42dp. Anyone else gets an INVISIBLE sign.
            if (isYearVip) {
                it.viewVipSign.visibility = View.VISIBLE
                it.viewVipSign.setBackgroundResource(R.drawable.ic_year_vip_sign)
                it.viewVipSign.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = DensityUtils.dpToPx(48f)
                }
            } else if (isVip) {
                it.viewVipSign.visibility = View.VISIBLE
                it.viewVipSign.setBackgroundResource(R.drawable.ic_vip_sign)
                it.viewVipSign.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    width = DensityUtils.dpToPx(42f)
                }
            } else {
                it.viewVipSign.visibility = View.INVISIBLE
            }

            it.tvVipTitle.setTextColor(if (isVip) Color.parseColor("#E28A1C") else Color.parseColor(
                "#9A95B3"))
            it.tvExpireTip.text =
                if (isVip) String.format(getString(R.string.vip_due_time),
                    UserInfoManager.instance.getVipExpireDate()) else getString(R.string.vip_not_opened_tip)
            it.tvExpireTip.setTextColor(if (isVip) Color.parseColor("#E28A1C") else Color.parseColor(
                "#706893"))
            it.tvVipTitle.setTextColor(if (isVip) Color.parseColor("#E28A1C") else Color.parseColor(
                "#706893"))

            it.tvVipButton.text = getString(if (isVip) R.string.vip_renew else R.string.vip_open)

            // The same color value is applied to both dividers.
            val colorArr = if (isVip) Color.parseColor("#30E28A1C") else Color.parseColor("#80D5D2E1")
            arrayOf(it.viewVipDividerTop, it.viewVipDividerBottom).forEach { view -> view.setBackgroundColor(colorArr) }

            val idArr = if (isVip) R.drawable.bg_vip_item_vip else R.drawable.bg_vip_item_normal
            arrayOf(it.clPrivilegeFirst, it.clPrivilegeSecond, it.clPrivilegeThird).forEach { view -> view.setBackgroundResource(idArr) }

            val vipIconVisibility = if (isVip) View.VISIBLE else View.INVISIBLE
            arrayOf(it.ivVipDecorLeft, it.ivVipDecorRight).forEach { view -> view.visibility = vipIconVisibility }

            val privilegeViews = arrayOf(
                it.ivPrivilegeOne,
                it.ivPrivilegeTwo,
                it.ivPrivilegeThree,
                it.ivPrivilegeFour,
                it.ivPrivilegeFive,
                it.ivPrivilegeSix,
                it.ivPrivilegeSeven,
            )
            // The greyscale decision reads UserInfoManager.instance.isVip(), not the userInfo
            // field used above. A saturation of 0 turns the privilege icons grey, and the filter
            // is cleared again for VIPs.
            if (!UserInfoManager.instance.isVip()) {
                val matrix = ColorMatrix()
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                privilegeViews.forEach { view -> view.colorFilter = filter }
            } else {
                privilegeViews.forEach { view -> view.clearColorFilter() }
            }
        }
    }

    /**
     * Swaps in the new item at the first row with the same action and assigns the same list back,
     * then refreshes every row. If no row has that action, the method returns without changing
     * anything.
     */
    private fun replaceSettingItem(item: SettingItem) {
        val items = adapter.items
        val index = items.indexOfFirst { (it as? SettingItem)?.action == item.action }
        if (index == -1) return
        items[index] = item
        adapter.items = items
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration has to happen before any event arrives, so the onEvent handlers below can
        // receive them.
        EventBus.getDefault().register(this)
        initViews()
        observeUserInfo()
        loadSettingItems()
        UserGuideManager.completeLine(GuideLine.LineTag.Post)
    }

    /**
     * Called through EventBus's onEvent naming convention. It rewrites the phone row with the
     * masked number. When the list has no phone row, replaceSettingItem leaves it unchanged.
     */
    fun onEvent(event: PhoneBoundEvent) {
        val phoneItem = SettingItem(getString(R.string.setting_phone_number),
            UserInfoManager.instance.getMaskedPhone(),
            SettingItem.Action.SettingPhone)
        replaceSettingItem(phoneItem)
    }

    /**
     * Marks the password row as set and sets hasPassWord on the current user page value.
     */
    fun onEvent(updatePasswordEvent: UpdatePasswordEvent) {
        val items = adapter.items
        val index = items.indexOfFirst { (it as? SettingItem)?.action == SettingItem.Action.SettingChangePassword }
        items[index] =
            SettingItem(getString(R.string.setting_login_password), getString(R.string.setting_has_set), SettingItem.Action.SettingChangePassword)
        adapter.items = items
        adapter.notifyDataSetChanged()
        UserInfoManager.instance.getUserPageLiveData().value?.hasPassWord = true
    }
}
