/*
 * Shows a non-cancelable dialog that steps through a flattened award list one entry at a time,
 * opening a Lottie box animation and then revealing each award's image. Call setAwards before the
 * view is created, because setupViews shows index 0 straight away. Each step waits for two signals
 * before playBoxAnimation runs: a loaded box composition and a finished image load. It then
 * schedules the next step after 1200 ms. A tap advances early or, once the list is passed,
 * dismisses; onDismiss drops all pending handler posts.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.ExpAwardModel
import com.ralrelio.xiaodupi.view.Award.LevelUpActivity

class AwardDialog() : BaseAdaptDialog(), LottieOnCompositionLoadedListener {

    constructor(context: Context) : this()

    /**
     * Index of the award on screen; it reaches awardList.size once every entry has been passed.
     */
    private var currentIndex = 0

    var hasTansBg = false
    private var allShown = false
    private var waitingClick = false
    var listener: OnAwardFinishListener? = null
    var expAward: ExpAwardModel? = null
        private set
    var tapEnabled = true
    /**
     * Together with imageLoaded, the two gates that playBoxAnimation checks; whichever arrives
     * second starts the box.
     */
    private var animReady = false
    private var imageLoaded = false

    private var awardList = mutableListOf<AwardModel>()
    private var handler: Handler? = Handler(Looper.getMainLooper())
    private var lastBoxLevel = ""

    private val mBinding: AwardDialogBinding by lazy(LazyThreadSafetyMode.NONE) {
        AwardDialogBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Entries with sub awards are replaced by them, so [A with subs B and C, D] becomes [B, C, D].
     * When applyAwards is true, handleAward then useAward run on each flattened entry before
     * anything is shown.
     */
    fun setAwards(originalList: List<AwardModel>, applyAwards: Boolean = true) {
        val list = mutableListOf<AwardModel>()
        for (model in originalList) {
            val wrappers = model.getSubAwardList()
            if (wrappers.size > 0) {
                list += wrappers
            } else list += model
        }
        if (applyAwards) {
            for (model in list) {
                model.handleAward()
                model.useAward()
            }
        }
        awardList = list
    }

    private fun setupViews() {
        if (hasTansBg) mBinding.tansBg.isVisible = true
        showAward(0)
        mBinding.viewBg.setOnClickListener { ClickInvoker.onClick(it) }
        mBinding.viewClick.setOnClickListener {
            if (ClickInvoker.onClick(it)) {
                return@setOnClickListener
            }
            // Past the end, a tap closes the dialog itself instead of waiting for the 5000 ms
            // timer.
            if (allShown || currentIndex == awardList.size) {
                dismiss()
                if (tapEnabled && expAward != null) LevelUpActivity.start(context, expAward!!)
                listener?.onAwardFinished()
            } else {
                waitingClick = false
                showAward(currentIndex + 1)
            }
        }
        mBinding.laBox.addLottieOnCompositionLoadedListener(this)
    }

    private fun showAward(f: Int) {
        // Allows only index 0 or exactly one step forward. With currentIndex 2, f = 3 passes,
        // while f = 2 and f = 4 return. A tap and the 1200 ms timer can both call showAward(f +
        // 1), and only the first of them advances.
        if (f != 0 && f <= currentIndex || f - currentIndex > 1) return
        currentIndex = f

        // Once past the last index, the dialog is marked finished and the click view closes it.
        if (f > awardList.size - 1) {
            waitingClick = true
            allShown = true
            //空余的图片播放完之后倒计时关闭
            handler?.postDelayed({
                dismiss()
                if (tapEnabled && expAward != null) LevelUpActivity.start(context, expAward!!)
                listener?.onAwardFinished()
            }, 5000)
            return
        }

        val model = awardList[f]
        // Hidden awards are skipped by recursing; f + 1 passes the guard because currentIndex is
        // now f.
        if (model.isHide) {
            showAward(f + 1)
            return
        }
        //显示经验
        if (model.awardType == "experience") {
            // The last experience award seen is kept for LevelUpActivity when the dialog finishes.
            expAward = model.getAwardInfo() as ExpAwardModel
        }

        if (!ChannelUtil.isCheeseFlavor() && model.awardType == "cloth") {
            // tvName is removed from layout, but ivInfo stays invisible and keeps its space.
            mBinding.tvName.isVisible = false
            mBinding.ivInfo.isInvisible = true
        } else {
            mBinding.tvName.isVisible = true
            mBinding.ivInfo.isVisible = true
        }

        val boxType = model.getAwardBoxLevelString()

        // A new box level loads a new animation, and animReady waits for onCompositionLoaded. The
        // same level reuses the loaded composition, so it is ready at once.
        if (boxType != lastBoxLevel) {
            lastBoxLevel = boxType
            val jsonFile = "lottie/award_box/award_box_$boxType/data.json"
            val imagesFile = "lottie/award_box/award_box_$boxType/images"
            mBinding.laBox.setAnimation(jsonFile)
            mBinding.laBox.imageAssetsFolder = imagesFile
        } else {
            animReady = true
        }

        mBinding.tvName.run {
            val param = layoutParams as ConstraintLayout.LayoutParams
            param.bottomMargin = DensityUtils.dpToPx(20f)
            // The name sits 40 dp up for the "normal" level and 20 dp up for all others.
            if (model.getAwardLevelString() == "normal") {
                param.bottomMargin = DensityUtils.dpToPx(40f)
            }
            layoutParams = param
        }

        val bg = model.getAwardLevelBgImage()
        val shineImg = model.getAwardLevelImage()

        mBinding.ivInfo.setBackgroundResource(bg)
        mBinding.ivLevel.setImageResource(shineImg)
        mBinding.tvName.scaleX = 1f
        mBinding.tvName.scaleY = 1f
        mBinding.laBox.scaleType = ImageView.ScaleType.CENTER_CROP

        mBinding.tvName.text = model.awardName
        // Clears the background left by the previous award.
        mBinding.ivProduction.setBackgroundResource(0)
        // Without an image the award advances on its own
        if (TextUtils.isEmpty(model.awardImage)) {
            // Without an image no box animation plays, so this timer is the only automatic
            // advance.
            handler?.postDelayed({
                showAward(f + 1)
            }, 1200)
            mBinding.tvTip.isVisible = true
            mBinding.viewClick.isVisible = true
            return
        }
        val ivProduction = mBinding.ivProduction
        ImageLoader.clear(ivProduction)
        // Reset so that playBoxAnimation waits for this award's image rather than the previous
        // one.
        imageLoaded = false
        ImageLoader.with(ivProduction.context)
            .load(model.awardImage)
            .asBitmap()
            .listener(object : ImageLoadListener {
                override fun onLoadFailed() {
                    // Failure still counts as loaded, using a fallback image, so the sequence
                    // never stalls; nothing runs once the fragment is detached.
                    if (!isDetached && context != null) {
                        mBinding.ivProduction.setImageResource(R.drawable.awardImageFailed)
                        imageLoaded = true
                        playBoxAnimation(f)
                    }
                }

                override fun onLoadSuccess(bitmap: Bitmap, url: String) {
                    if (!isDetached && context != null) {
                        mBinding.ivProduction.setImageBitmap(bitmap)
                        imageLoaded = true
                        playBoxAnimation(f)
                    }
                }
            })
            .start()
    }

    // Opens the box once both its animation and the award image are ready
    private fun playBoxAnimation(f: Int) {
        if (animReady && imageLoaded) {
            SoundPlayer.getInstance().play(context, R.raw.sound_open_box)
            animReady = false
            mBinding.laBox.playAnimation()
            // Only the last award plays the extra effect animation.
            if (f == awardList.size - 1) {
                mBinding.laEffect.playAnimation()
            }
            mBinding.tvTip.isVisible = true
            mBinding.viewClick.isVisible = true
            waitingClick = true
            AnimationUtils.loadAnimation(context, R.anim.awardProductionIn).apply {
                mBinding.ivProduction.startAnimation(this)
            }
            // Moves on automatically if no tap comes first; the guard in showAward drops a
            // duplicate call.
            handler?.postDelayed({
                showAward(f + 1)
            }, 1200)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialogAward

    override fun getBinding(): AwardDialogBinding {
        return mBinding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The back key and outside taps cannot close the dialog, so only the click view or the
        // timers end it.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    /**
     * May fire before or after the image load; playBoxAnimation acts only once both gates are set.
     */
    override fun onCompositionLoaded(action: LottieComposition?) {
        animReady = true
        playBoxAnimation(currentIndex)
    }

    interface OnAwardFinishListener {
        fun onAwardFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Setting handler to null makes every later handler?.postDelayed a no-op, so no step or
        // timer runs after dismissal.
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDismiss(dialog)
    }
}
