/*
 * Shows a non-modal notification dialog pinned to the top of the screen, built from a
 * NotificationModel through Builder. onCreate sizes the window, fills in the message and optional
 * icon, and wires the close button and an optional router click on the text. show plays a tip
 * sound and schedules an automatic dismiss after 3 seconds. Outside touches reach the windows
 * behind, and the dialog swallows their outside event.
 */
package com.ralrelio.component.base.utils.NotificationAlert

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.databinding.NotificationAlertBinding
import unnamed.BaseBindingDialog
import unnamed.ClickInvoker
import unnamed.R
import unnamed.SoundPlayer
import unnamed.DensityUtils
import unnamed.ImageLoader
import unnamed.UrlRouter

/**
 * Description：通用提示框
 */
class NotificationAlert private constructor(context: Context, private val config: Config) :
    BaseBindingDialog<NotificationAlertBinding>(context, R.style.NOTIFICATION) {
    override fun createBinding(): (LayoutInflater) -> NotificationAlertBinding =
        NotificationAlertBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_NOT_TOUCH_MODAL passes touches outside the window to the windows behind, and
        // FLAG_WATCH_OUTSIDE_TOUCH still delivers ACTION_OUTSIDE to this dialog; window!! throws
        // if there is no window.
        window!!.apply {
            addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            attributes = attributes.apply {
                // The 375 by 150 size goes through DensityUtils.toPx, and the window is anchored
                // to the top edge.
                width = DensityUtils.toPx(375)
                height = DensityUtils.toPx(150)
                gravity = Gravity.TOP
            }
        }
        getBinding().tvContent.text = config.notificationModel.message
        // The icon loads only for a non-empty URL; otherwise ivIcon keeps its layout default.
        if (!config.notificationModel.icon.isNullOrEmpty())
            ImageLoader.with(context).load(config.notificationModel.icon).into(getBinding().ivIcon)

        // The text gets a click listener only when router is non-empty, so without one tapping it
        // does nothing.
        if (!config.notificationModel.router.isNullOrEmpty()) {
            getBinding().tvContent.setOnClickListener {
                // When ClickInvoker.onClick returns true, the click is ignored.
                if (ClickInvoker.onClick(it)) return@setOnClickListener
                UrlRouter.openUrl(context, config.notificationModel.router)
            }
        }

        getBinding().btnClose.setOnClickListener {
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
        }
    }

    open class Builder(private val context: Context) {
        private var model: NotificationModel? = null
        fun setModel(model: NotificationModel): Builder {
            this.model = model
            return this
        }

        /**
         * setModel must be called first, or model!! throws NullPointerException.
         */
        fun build(): NotificationAlert {
            return NotificationAlert(
                context,
                Config(model!!)
            )
        }
    }

    data class Config(
        val notificationModel: NotificationModel
    )

    /**
     * The SerializedName keys map JSON fields for Gson, and every field may be null.
     */
    data class NotificationModel(
        //图标地址
        @SerializedName("icon") val icon: String?,
        //通知文本
        @SerializedName("message") val message: String?,
        //点击跳转路由
        @SerializedName("router") val router: String?,
    )

    override fun onTouchEvent(event: MotionEvent): Boolean {
        /**
         * ACTION_OUTSIDE is consumed so it never reaches Dialog's default touch handling, which
         * can cancel the dialog.
         */
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            return true
        }
        return super.onTouchEvent(event)
    }

    override fun show() {
        super.show()
        SoundPlayer.getInstance().play(context, R.raw.tip_sound)
        // Handler() uses the calling thread's Looper; after 3000 ms it dismisses only if the
        // dialog is still showing, so an earlier close leaves it a no-op.
        Handler().postDelayed({
            if (isShowing) dismiss()
        }, 3000L)
    }


}
