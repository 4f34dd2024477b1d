/*
 * Shows the installed version and, when preferences record a newer one, an update button. The
 * button opens the device app market when AccountUtils reports one, and otherwise shows a dialog
 * whose cancel action starts UpdateService and clears the "update" red dot. Download progress
 * arrives as DownloadUpdateUIEvent through EventBus, which is registered at the end of initViews
 * and unregistered in onDestroy, and it replaces the button with a progress text. The layout also
 * raises its bottom text above the navigation bar and, for users whose page data has canSim set,
 * shows a timestamp that can be copied.
 */
package com.ralrelio.xiaodupi.controller.main.mine.settings

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.ralrelio.component.base.model.base.Version
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.event.DownloadUpdateUIEvent
import com.ralrelio.xiaodupi.utils.update.UpdateService
import unnamed.AccountUtils
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DeviceUtils
import de.greenrobot.event.EventBus
import unnamed.OfficialUpdateVersionBinding
import unnamed.PreferenceUtils
import unnamed.RedDotManager
import com.gyf.immersionbar.ImmersionBar
import unnamed.ToastHelper
import unnamed.TimeUtil
import unnamed.UserInfoManager

@Route(path = "/chs/OfficialUpdateVersionActivity")
class OfficialUpdateVersionActivity : BaseBindingActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        OfficialUpdateVersionBinding.inflate(layoutInflater)
    }

    override val mBinding get() = getViewBinding()


    fun getViewBinding(): OfficialUpdateVersionBinding {
        return binding
    }

    fun openMarket() {
        if (AccountUtils.isMarketAvailable(this)) {
            try {
                // A failure to launch the listing, such as no activity handling the market scheme,
                // shows a toast and logs instead of crashing.
                val uri = Uri.parse("market://details?id=$packageName")
                val marketIntent = Intent(Intent.ACTION_VIEW, uri)
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(marketIntent)
            } catch (e: Exception) {
                ToastHelper.showToast(this, "您的手机没有安装Android应用市场")
                e.printStackTrace()
            }
        } else {
            showUpdateDialog()
        }
    }

    fun showUpdateDialog() {
        // Reads the same preference key that initViews compares against, and puts that string into
        // the dialog text.
        val latestVersion =
            PreferenceUtils.getValue(this, "PreferenceLatestVersion", "")

        CommonDialog.Builder(this)
            .setStyle(0)
            .content(
                2,
                String.format(getString(R.string.update_version_dialog), latestVersion), null
            )
            .setCancelListener {
                val intent = Intent(this@OfficialUpdateVersionActivity, UpdateService::class.java)
                startService(intent)
                RedDotManager.setCount("update", 0)
                it.dismiss()
            }
            .build()
            .show()
    }

    fun initViews() {
        val clickViews = ArrayList<View>()
        clickViews.add(binding.btnBack)
        clickViews.add(binding.btnContact)
        fitStatusBarViews(clickViews)
        // Posted so the views are laid out before the window frame and root height are measured.
        binding.root.post {
            ImmersionBar.hideStatusBar(window)
            val visibleRect = Rect()
            binding.root.getWindowVisibleDisplayFrame(visibleRect)
            // Extra margin is the navigation bar height minus the space already below the visible
            // frame, e.g. bar 120 px, root 2400 px and visible bottom 2400 px give 120, while
            // visible bottom 2280 px gives 0.
            var bottomHeight = DeviceUtils.getNavigationBarHeight(this@OfficialUpdateVersionActivity) - (binding.root.rootView.height - visibleRect.bottom)
            // Clamped so the margin never shrinks when the covered area exceeds the bar height.
            if (bottomHeight < 0) {
                bottomHeight = 0
            }
            val layoutParams = binding.tvProduction.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.bottomMargin += bottomHeight
            binding.tvProduction.layoutParams = layoutParams
        }

        binding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showExitConfirm()
        }

        try {
            val versionName = packageManager.getPackageInfo(packageName, 0).versionName
            val currentVersion = Version(versionName)
            // A non-empty patch is appended after a dot, so versionName 3.2.0 with patch 5 shows
            // 3.2.0.5.
            var patchVersion = PreferenceUtils.getValue("PreferencePatchVersion", "")
            if (!TextUtils.isEmpty(patchVersion)) {
                patchVersion = ".$patchVersion"
            }
            binding.versionText.text = "${getString(R.string.version_prefix)}$versionName$patchVersion"

            val latestVersionStr =
                PreferenceUtils.getValue(this, "PreferenceLatestVersion", "")
            val latestVersion = Version(latestVersionStr)

            // Only a strictly newer stored version shows the update button; equal or older
            // versions show the tip instead.
            if (currentVersion < latestVersion) {
                binding.updateBtn.visibility = View.VISIBLE
                binding.tvTip.visibility = View.GONE
            } else {
                binding.updateBtn.visibility = View.GONE
                binding.tvTip.visibility = View.VISIBLE
            }
            // The !! needs the user page data to be loaded already; a null value throws, and the
            // catch below only handles NameNotFoundException.
            if (UserInfoManager.instance.getUserPageLiveData().value!!.canSim) {
                binding.tvTimeStamp.text = TimeUtil.getFixedTimestamp()
                binding.tvTimeStamp.setOnClickListener {
                    if (ClickInvoker.onClick(it)) return@setOnClickListener
                    val cmb =
                        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Calls getFixedTimestamp again rather than copying the label text.
                    cmb.setPrimaryClip(ClipData.newPlainText(getString(R.string.clip_label), TimeUtil.getFixedTimestamp()))
                    ToastHelper.showToast(getString(R.string.copy_success))
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Registration happens here and is undone in onDestroy; onEventMainThread is the handler
        // EventBus calls on the main thread.
        EventBus.getDefault().register(this)

        binding.updateBtn.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            openMarket()
        }
    }

    fun canInstall(context: Context?): Boolean {
        // A null context gives false; canRequestPackageInstalls exists only from API 26, which
        // onActivityResult checks before calling this.
        val packageManager = context?.packageManager ?: return false
        return packageManager.canRequestPackageInstalls()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 101 with RESULT_OK reopens the update dialog, and only when installs
        // from this app are allowed.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (canInstall(this)) {
                    showUpdateDialog()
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

    fun onEventMainThread(event: DownloadUpdateUIEvent) {
        // Percent above 100 marks a finished download and 0 to 100 shows progress, e.g. 45 formats
        // the downloading text with 45; negative values leave the views unchanged.
        if (event.percent > 100) {
            binding.updateBtn.visibility = View.INVISIBLE
            binding.tvUpdateProgress.visibility = View.VISIBLE
            binding.tvUpdateProgress.text = getString(R.string.update_download_finished)
        } else if (event.percent >= 0) {
            binding.updateBtn.visibility = View.INVISIBLE
            binding.tvUpdateProgress.visibility = View.VISIBLE
            binding.tvUpdateProgress.text = String.format(getString(R.string.common_downloading), event.percent)
        }
    }
}
