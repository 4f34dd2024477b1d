/*
 * Plays a sequence of award reveals in a dialog, one award at a time from the awards list.
 * showAward lays out the views for an award, swaps the Lottie box animation when the box level
 * changes and starts loading the award image. The Lottie composition listener and the image
 * callback each set a ready flag and call playAward, which runs only once both flags are set.
 * After playing, a delayed handler step shows the next award, so the sequence advances on its own
 * every 1200 ms. When the index runs past the end, the dialog is marked finished and the next
 * overlay click dismisses it.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener
import com.ralrelio.xiaodupi.model.AwardModel

class AwardBoxDialogFragment : BaseAdaptDialog(), LottieOnCompositionLoadedListener {
    override fun getLayoutId(): Int {
        return R.layout.dialog_award_box
    }

    override fun getBinding(): FloatingPanelBinding {
        return mBinding
    }

    private val mBinding by lazy(LazyThreadSafetyMode.NONE) { FloatingPanelBinding.inflate(layoutInflater) }

    /**
     * Index of the award being shown; it equals awards.size once the sequence has stepped past the
     * last award.
     */
    private var currentIndex = 0
    /**
     * finished and lastReached are only set together, when showAward is asked for an index past
     * the end; until then overlay clicks do nothing.
     */
    private var finished = false
    /**
     * Box level whose Lottie assets are loaded into laBox; showAward compares against it so the
     * animation is reloaded only when the level changes.
     */
    private var boxLevel: String? = ""
    private var lastReached = false
    private val handler = Handler()
    /**
     * animationReady and awardImageLoaded gate playAward; both are reset when new box assets are
     * set, and awardImageLoaded is reset again for each award.
     */
    private var animationReady = false
    private var awardImageLoaded = false

    /**
     * Must be set before the view is created, since setupViews shows index 0 right away; an empty
     * list marks the dialog finished at once.
     */
    var awards: List<AwardModel> = ArrayList()

    /**
     * Fires once laBox has parsed its composition; plays the current award if its image has
     * already arrived, otherwise the image callback plays it later.
     */
    override fun onCompositionLoaded(data: LottieComposition) {
        animationReady = true
        playAward(currentIndex)
    }

    /**
     * Drops the pending delayed showAward so it cannot touch the views after the dialog is gone.
     */
    override fun onDismiss(dialog: DialogInterface) {
        handler.removeCallbacksAndMessages(null)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        showAward(0)

        mBinding.actionButton.setOnClickListener {
            ClickInvoker.onClick(it)
        }

        mBinding.viewClick.setOnClickListener { view ->
            if (ClickInvoker.onClick(view)) {
                return@setOnClickListener
            }
            // Since finished is only set together with lastReached, a click that gets past these
            // checks dismisses the dialog.
            if (!finished) {
                return@setOnClickListener
            }
            if (lastReached || currentIndex == awards.size) {
                dismiss()
            } else {
                showAward(currentIndex + 1)
            }
        }
        mBinding.laBox.addLottieOnCompositionLoadedListener(this@AwardBoxDialogFragment)
    }

    /**
     * Accepts only index 0 or exactly one past the current index, so a late timer or a repeated
     * click cannot skip or replay. For example, with currentIndex 2, calls for 2 and 4 are ignored
     * and 3 is shown.
     */
    private fun showAward(index: Int) {
        if (index != 0 && index <= currentIndex || index - currentIndex > 1) {
            return
        }
        currentIndex = index
        // Past the last award: with three awards, index 3 ends the sequence without touching the
        // views.
        if (index > awards.size - 1) {
            this.finished = true
            lastReached = true
            return
        }
        // Kept hidden until playAward shows it, so the overlay takes no clicks during a reveal.
        mBinding.viewClick.visibility = View.GONE
        val awardModel = awards[index]

        val awardLevelString = awardModel.awardLevelString
        val awardBoxLevelString = awardModel.awardBoxLevelString

        // Only a new box level reloads the animation, and resetting animationReady makes playAward
        // wait for onCompositionLoaded. With the same level, the loaded composition is reused and
        // only the image gates playback.
        if (awardBoxLevelString != boxLevel) {
            boxLevel = awardBoxLevelString
            val lottieFile = "lottie/award_box/award_box_$awardBoxLevelString/data.json"
            val imagesPath = "lottie/award_box/award_box_$awardBoxLevelString/images"
            animationReady = false
            awardImageLoaded = false
            mBinding.laBox.setAnimation(lottieFile)
            mBinding.laBox.setImageAssetsFolder(imagesPath)
        }
        // The name sits 20 dp above the bottom for the ss, s_plus and s levels, which show a level
        // badge in secondImage; any other level clears the badge and uses 40 dp.
        val layoutParams = mBinding.tvName.layoutParams
        layoutParams as ConstraintLayout.LayoutParams
        layoutParams.bottomMargin = DensityUtils.dpInt(20)
        when (awardLevelString) {
            "ss" -> {
                mBinding.ivInfo.setBackgroundResource(R.drawable.award_info_bg_ss)
                mBinding.secondImage.setBackgroundResource(R.drawable.award_level_ss)
            }
            "s_plus" -> {
                mBinding.ivInfo.setBackgroundResource(R.drawable.award_info_bg_s_plus)
                mBinding.secondImage.setBackgroundResource(R.drawable.award_level_s_plus)
            }
            "s" -> {
                mBinding.ivInfo.setBackgroundResource(R.drawable.award_info_bg_normal)
                mBinding.secondImage.setBackgroundResource(R.drawable.award_level_s)
            }
            else -> {
                mBinding.ivInfo.setBackgroundResource(R.drawable.award_info_bg_normal)
                mBinding.secondImage.setBackgroundResource(0)
                layoutParams.bottomMargin = DensityUtils.dpInt(40)
            }
        }
        mBinding.tvName.layoutParams = layoutParams
        mBinding.tvName.scaleX = 1f
        mBinding.tvName.scaleY = 1f
        mBinding.laBox.scaleType = ImageView.ScaleType.CENTER_CROP
        // Cloth awards hide the name and info panel unless the cheese flavor is active; INVISIBLE
        // keeps the info view's space in the layout.
        if (!ChannelUtil.isCheeseFlavor() && awardModel.awardType == "cloth") {
            mBinding.tvName.visibility = View.GONE
            mBinding.ivInfo.visibility = View.INVISIBLE
        } else {
            mBinding.tvName.visibility = View.VISIBLE
            mBinding.ivInfo.visibility = View.VISIBLE
        }
        mBinding.tvName.text = awardModel.awardName

        // Reset for every award so the flag left over from the previous image cannot start
        // playAward before this image arrives.
        awardImageLoaded = false
        ImageLoader.with(context)
                .load(awardModel.awardImage)
                .asBitmap()
                .listener(object : RequestCallback {
                    override fun onResourceReady(bitmap: Bitmap, imageUrl: String) {
                        // The fragment may be gone when the load completes, so the callback leaves
                        // the views alone then.
                        if (isDetached || context == null) {
                            return
                        }
                        mBinding.thirdImage.setImageBitmap(bitmap)
                        awardImageLoaded = true
                        playAward(index)
                    }

                    override fun onLoadFailed() {
                        if (isDetached || context == null) {
                            return
                        }
                        // A failed load still counts as loaded and shows a fallback picture, so
                        // the sequence does not stall.
                        mBinding.thirdImage.setImageResource(R.drawable.award_image_fallback)
                        awardImageLoaded = true
                        playAward(index)
                    }
                }).start()
    }

    private fun playAward(index: Int) {
        // Plays only once both the box animation and the award image are ready
        if (!animationReady || !awardImageLoaded) {
            return
        }
        mBinding.laBox.playAnimation()
        SoundPlayer.getInstance().play(context, R.raw.sound_open_box)
        // The extra animation plays only for the last award.
        if (index == awards.size - 1) {
            mBinding.secondAnimation.playAnimation()
        }

        mBinding.tvTip.visibility = View.VISIBLE
        mBinding.viewClick.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.award_image_show)
        mBinding.thirdImage.startAnimation(animation)
        // Schedules the next award; after the last award this reaches the past-the-end index and
        // marks the dialog finished.
        handler.postDelayed({ showAward(index + 1) }, 1200L)
    }
}
