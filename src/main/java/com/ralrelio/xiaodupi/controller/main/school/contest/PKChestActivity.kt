/*
 * Lets the user submit the cloth items selected on the inherited chest screen to a contest.
 * `initViews` reads the launch extras and wires the save button to a confirmation dialog, and one
 * button of that dialog starts `shareContest`. That method snapshots the skeleton view, writes the
 * image to a private PNG on an IO thread, and uploads it with the chest id and the selected cloth
 * ids. On success it returns the server's `contest_user` JSON to the caller with `RESULT_OK` and
 * closes. Pressing back asks for confirmation only while at least one item is selected.
 */
package com.ralrelio.xiaodupi.controller.main.school.contest

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.component.base.view.CommonDialog
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.controller.main.mine.chest.MineChestActivity
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONObject
import unnamed.ClickInvoker
import unnamed.ClickFilter
import unnamed.DensityUtils
import unnamed.DeviceUtils
import unnamed.ErrorHandler
import unnamed.LoadingDialog
import unnamed.RedDotManager
import unnamed.SuccessCallback
import unnamed.DialogCommonContentTextBinding
import unnamed.DateFormatter
import unnamed.ToastHelper
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class PKChestActivity : MineChestActivity() {
    /**
     * Sent as `channel_id` in the upload and force-unwrapped there, so the `PkChestId` extra must
     * be supplied at launch.
     */
    private var chestId: String? = null
    private var chestSummary: String? = null
    private var gold: Int = 0
    private var exp: Int = 0
    private var fromRate: Boolean = false

    override fun handleBack() {
        // Confirmation is needed only for a non-empty selection. With nothing selected, back
        // closes the screen at once.
        if (getSelectedClothIds().size > 0) {
            CommonDialog.Builder(context)
                .setStyle(1)
                .setContentHandler(0) {
                    val binding = it as DialogCommonContentTextBinding
                    binding.tvText.text = getString(R.string.I9)
                    binding.tvText.gravity = Gravity.CENTER_HORIZONTAL
                }
                .setCancelable(false)
                .configCancel {
                    it.setText(getString(R.string.A1))
                    // The cancel-side button leaves the screen and drops the current selection.
                    // The confirm-side button only closes the dialog, so the user stays here.
                    it.setOnClick { dialog ->
                        dialog.dismiss()
                        finish()
                    }
                }
                .configConfirm { config ->
                    config.setText(getString(R.string.s1))
                    config.setOnClick { dialog -> dialog.dismiss() }
                }
                .build()
                .show()
        } else {
            finish()
        }
    }

    override fun initViews() {
        super.initViews()
        // Missing extras fall back to null, 0 and false.
        chestId = intent.getStringExtra("PkChestId")
        chestSummary = intent.getStringExtra("PkChestSummary")
        gold = intent.getIntExtra("PkChestGold", 0)
        exp = intent.getIntExtra("PkChestExp", 0)
        fromRate = intent.getBooleanExtra("PkChestFromRate", false)

        binding.saveBtn.textView.text = getString(R.string.w6)
        binding.saveBtn.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@setOnClickListener
            }
            if (ClickFilter.isFastClick()) {
                return@setOnClickListener
            }
            showSaveDialog()
        }

        val params = binding.skeletonContainer.layoutParams as ConstraintLayout.LayoutParams
        // The container is widened past the screen by 120dp. For example, a 1080px screen at 3x
        // density gives 1080 + 360 = 1440px.
        params.width = DeviceUtils.getScreenWidth() + DensityUtils.dp2px(120f)
        binding.skeletonContainer.layoutParams = params
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("CheckResult")
    private fun shareContest() {
        val screenShotDialog = LoadingDialog.create(this, "", "", true, true)
        screenShotDialog?.show()
        // `snapshot()` is evaluated as soon as `just()` is built, so the capture runs on the
        // calling thread. Only the subscriber's file and request work moves to the IO scheduler.
        Observable.just(getSkeletonView().snapshot())
            .subscribeOn(Schedulers.io())
            .subscribe(Consumer<Bitmap> { bitmap ->
                // Save the screenshot as a PNG in the app's private directory before uploading it
                val appContext = SampleApplicationLike.getAppContext()
                val dirPath = "data/data/" + appContext.packageName + "/contest/"
                val dir = File(dirPath)
                if (!dir.exists()) {
                    // The result of `mkdirs` is not checked. If the directory cannot be created,
                    // opening the stream throws an `IOException` subclass, which is caught below.
                    dir.mkdirs()
                }
                val filePath = dirPath + "contest_" + DateFormatter.now() + ".png"
                val file = File(filePath)
                var success = true
                try {
                    val stream = BufferedOutputStream(FileOutputStream(file))
                    // `use` closes the stream even if `compress` throws. The `finally` block
                    // recycles the bitmap on both paths, so the bitmap cannot be used after this
                    // block.
                    stream.use {
                        bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.flush()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    success = false
                } finally {
                    bitmap!!.recycle()
                }
                if (!success) {
                    // A failed write does not stop the request. The contest is still submitted,
                    // just without an image part.
                    ToastHelper.show("截图失败，分享可能会没图")
                }
                val files = hashMapOf<String, String>()
                if (success) {
                    // `files` stays empty when the write failed, so the request carries only the
                    // form parameters.
                    files["image"] = file.absolutePath
                }
                val path = "chsContest/addContestDetail"
                val params = mutableMapOf<String, Any>()
                // This throws if no chest id was passed at launch. In this subscriber, such an
                // exception would reach the error consumer below.
                params["channel_id"] = chestId!!
                params["cloth_ids"] = getSelectedClothIds().toList()
                delegate.requestFromCacheOrNetwork(
                    path,
                    params,
                    files,
                    null,
                    false,
                    false,
                    SuccessCallback { rsp ->
                        screenShotDialog?.dismiss()
                        // The success path resets the contest red-dot count to 0. It deletes the
                        // temporary PNG only when one was actually written.
                        RedDotManager.setCount("contest", 0)
                        ToastHelper.show(getString(R.string.u6))
                        if (success) {
                            file.delete()
                        }
                        val data = rsp as JSONObject
                        // The `contest_user` object is passed back as a JSON string for the caller
                        // to parse.
                        val userJson = data.optJSONObject("contest_user").toString()
                        val intent = Intent()
                        intent.putExtra("contest_user", userJson)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    },
                    ErrorHandler { screenShotDialog?.dismiss() },
                    true,
                    ""
                )
            }, Consumer<Throwable> { e ->
                e.printStackTrace()
                // No `observeOn` is set, so this consumer runs off the main thread. The dialog
                // dismissal is posted to the UI thread for that reason.
                runOnUiThread { screenShotDialog?.dismiss() }
            })
    }

    private fun showSaveDialog() {
        // This uses the same empty-selection check as back handling. With nothing selected, a
        // toast is shown instead of the dialog.
        if (getSelectedClothIds().size > 0) {
            CommonDialog.Builder(this)
                .setStyle(1)
                .setContentHandler(0) {
                    val binding = it as DialogCommonContentTextBinding
                    binding.tvText.text = getString(R.string.v6)
                }
                .setCancelable(false)
                .configCancel { config ->
                    config.setText(getString(R.string.z1))
                    config.setOnClick { dialog ->
                        dialog.dismiss()
                        // In this dialog the cancel-side button starts the upload. The
                        // confirm-side button only dismisses the dialog.
                        shareContest()
                    }
                }
                .configConfirm {
                    it.setText(getString(R.string.s1))
                    it.setOnClick { dialog -> dialog.dismiss() }
                }
                .build()
                .show()
        } else {
            ToastHelper.showWithContext(this, getString(R.string.M3))
        }
    }
}
