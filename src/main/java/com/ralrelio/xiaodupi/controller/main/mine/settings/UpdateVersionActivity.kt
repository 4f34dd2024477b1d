/*
 * Shows the app's version screen. It renders the installed version name with an optional stored
 * patch suffix, and offers an update button that opens a confirmation dialog. Update progress
 * arrives from two sources: the GoogleUpdateManager state listener installed in initViews, and
 * DownloadUpdateUIEvent posts that EventBus delivers to onEventMainThread. Both drive the same
 * updateBtn, tvTip and tvUpdateProgress views. onCreate must call initViews, which registers with
 * EventBus, and onDestroy unregisters.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.event.DownloadUpdateUIEvent
import unnamed.ActivityUpdateVersionBinding
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DeviceUtils
import unnamed.GoogleUpdateManager
import unnamed.Logger
import unnamed.PreferenceUtils
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import de.greenrobot.event.EventBus
import unnamed.UserInfoManager

/**
 * 关于 app 页面
 */
@Route(path = "/chs/UpdateVersionActivity")
class UpdateVersionActivity : BaseBindingActivity() {

    companion object

    fun showUpdateDialog() {
        // Reads the latest version saved under this preference key, defaulting to an empty string
        // when none is stored, and formats it into the dialog text.
        val latestVersion = PreferenceUtils.getValue(this, "PreferenceLatestVersion", "")
        CommonDialog.Builder(this)
            .setStyle(0)
            .content(
                2,
                String.format(getString(R.string.update_version_dialog), latestVersion), null
            )
            .setCancelListener { dialog ->
                GoogleUpdateManager.startUpdate(this)
                dialog.dismiss()
            }.build().show()
    }

    /**
     * Inflated on first access only; the NONE mode skips locking, so it must be touched from the
     * main thread, and mBinding returns this same instance each time.
     */
    private val binding: ActivityUpdateVersionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityUpdateVersionBinding.inflate(layoutInflater)
    }

    override val mBinding: ActivityUpdateVersionBinding get() {
        return binding
    }

    /**
     * 初始化页面
     */
    fun initViews() {
        val views = ArrayList<View>().apply {
            add(mBinding.btnBack)
            add(mBinding.headerView)
        }
        fitStatusBarViews(views)

        // Posted so the block runs after the first layout pass, when the window's visible display
        // frame has been measured.
        mBinding.root.post {
            ImmersionBar.hideStatusBar(window)
            val rect = Rect()
            mBinding.root.getWindowVisibleDisplayFrame(rect)
            val screenHeight = DeviceUtils.getScreenHeight(this)
            // This is the screen height not covered by the visible frame, and it is added to
            // tvProduction's bottom margin. For example, a screen height of 2400 with a visible
            // bottom of 2280 gives 120, while a negative result is clamped to 0.
            val keypadHeight = screenHeight - rect.bottom
            val realKeypadHeight = if (keypadHeight < 0) 0 else keypadHeight
            val layoutParams = mBinding.tvProduction.layoutParams as ConstraintLayout.LayoutParams
            // The margin is increased rather than replaced, so each run of this block adds to it
            // again; it runs once per initViews call.
            layoutParams.bottomMargin += realKeypadHeight
            mBinding.tvProduction.layoutParams = layoutParams
        }
        mBinding.btnBack.setOnClickListener {
            // The action runs only when ClickInvoker.onClick returns false, the same guard used by
            // every click handler on this screen.
            if (!ClickInvoker.onClick(it)) {
                finishPage()
            }
        }
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            val versionName = info.versionName
            val patchVersion = PreferenceUtils.getValue("PreferencePatchVersion", "")
            val patchVersionName = if (!TextUtils.isEmpty(patchVersion)) ".${patchVersion}" else patchVersion
            mBinding.versionText.text = "${getString(R.string.version_prefix)}${versionName}${patchVersionName}"
            // Maps the manager's state strings onto the views; any other state string leaves them
            // unchanged. The "finished" state shows the downloading text at 100 rather than a
            // completion message.
            GoogleUpdateManager.setStateListener { state, progress ->
                when (state) {
                    "enable" -> {
                        mBinding.updateBtn.visibility = View.VISIBLE
                        mBinding.tvTip.visibility = View.GONE
                    }
                    "disable" -> {
                        mBinding.updateBtn.visibility = View.INVISIBLE
                        mBinding.tvTip.visibility = View.VISIBLE
                    }
                    "progressing" -> {
                        mBinding.updateBtn.visibility = View.INVISIBLE
                        mBinding.tvTip.visibility = View.GONE
                        mBinding.tvUpdateProgress.visibility = View.VISIBLE
                        mBinding.tvUpdateProgress.text = String.format(getString(R.string.common_downloading), progress)
                    }
                    "finished" -> {
                        mBinding.updateBtn.visibility = View.INVISIBLE
                        mBinding.tvTip.visibility = View.GONE
                        mBinding.tvUpdateProgress.visibility = View.VISIBLE
                        mBinding.tvUpdateProgress.text = String.format(getString(R.string.common_downloading), 100)
                    }
                }
            }

            // Requires the user page data to hold a value, since !! throws otherwise. The
            // timestamp view gets text and a copy-to-clipboard handler only when canSim is true.
            if (UserInfoManager.instance.getUserPageLiveData().value!!.canSim) {
                mBinding.tvTimeStamp.text = System.currentTimeMillis().toString()
                mBinding.tvTimeStamp.setOnClickListener {
                    if (!ClickInvoker.onClick(it)) {
                        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copy_label), mBinding.tvTimeStamp.text.toString()))
                        ToastHelper.show(getString(R.string.copy_success))
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // Only a NameNotFoundException for the app's own package lands here. The version text
            // and state listener are then not set, but the EventBus registration below still
            // happens.
            e.printStackTrace()
        }

        // Must be paired with the unregister in onDestroy; without this registration
        // onEventMainThread receives nothing.
        EventBus.getDefault().register(this)

        mBinding.updateBtn.setOnClickListener {
            if (!ClickInvoker.onClick(it)) {
                showUpdateDialog()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1010 with RESULT_OK is handled; it hides the update button and shows
        // the progress text at 0.
        when (requestCode) {
            1010 -> {
                if (resultCode == Activity.RESULT_OK) {
                    mBinding.updateBtn.visibility = View.INVISIBLE
                    mBinding.tvUpdateProgress.visibility = View.VISIBLE
                    mBinding.tvUpdateProgress.text = String.format(getString(R.string.common_downloading), 0)
                    Logger.d("GoogleUpdateManager", "onActivityResult, start update")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 下载进度通知事件
     */
    fun onEventMainThread(event: DownloadUpdateUIEvent) {
        // A percent above 100 shows the completion text, 0 to 100 shows that percentage, and
        // negative values leave the views untouched.
        if (event.percent > 100) {
            mBinding.updateBtn.visibility = View.INVISIBLE
            mBinding.tvUpdateProgress.visibility = View.VISIBLE
            mBinding.tvUpdateProgress.text = getString(R.string.download_complete)
        } else if (event.percent >= 0) {
            mBinding.updateBtn.visibility = View.INVISIBLE
            mBinding.tvUpdateProgress.visibility = View.VISIBLE
            mBinding.tvUpdateProgress.text = String.format(getString(R.string.common_downloading), event.percent)
        }
    }

}
