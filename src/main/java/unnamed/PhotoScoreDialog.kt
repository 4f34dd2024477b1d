/*
 * Shows a five-button photo rating dialog. Each button takes its colored or gray image from the
 * add-score list in InitDataManager. Tapping a button marks it selected, moves the star animation
 * onto it, shows that entry's name and brightens Commit. Commit sends the chosen entry's score for
 * photoId, and once the response carries score_info the listener gets the parsed ScoreInfo and the
 * dialog switches to its success state. A button's place in scoreButtons, its list entry and
 * selectedIndex all refer to the same position. The dialog also listens to UserGuideManager and
 * draws tutorial highlights for the ScoreIntro and ScoreChoose steps.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrelio.component.base.network.retrofit.BaseResponseObserver
import com.ralrelio.component.base.widget.button.ScaleButton
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo
import com.ralrelio.zztcp.ZLog
import org.json.JSONObject

/**
 * Registered as a guide listener in onViewCreated and removed in onDestroy, so it receives node
 * changes between those two calls.
 */
class PhotoScoreDialog : BaseDialogFragment(), UserGuideManager.GuideListener {

    /**
     * Receives the parsed ScoreInfo after a successful submit; if it was never set, the success
     * state still shows.
     */
    private var scoreListener: ScoreListener? = null

    /**
     * Filled in onCreate in the order score1 to score5, so a button's index here is the index of
     * its entry in the add-score list.
     */
    private val scoreButtons = mutableListOf<ScaleButton>()

    /**
     * -1 means no score is chosen yet, and submitScore does nothing while it stays negative.
     */
    private var selectedIndex = -1

    // Holds the delayed close of the success state; onDestroy drops what is still pending.
    private val handler = Handler()

    /**
     * Unsynchronized lazy: the binding is created on first access, which already happens in
     * onCreate, and getBinding returns that same instance.
     */
    private val mBinding: PhotoScoreBinding by lazy(LazyThreadSafetyMode.NONE) {
        PhotoScoreBinding.inflate(layoutInflater)
    }

    /**
     * Id sent with the score in submitScore; set it before the user can tap Commit.
     */
    var photoId: String = ""

    /**
     * Callback for the server's score result, called just before the success state is shown.
     */
    interface ScoreListener {

        fun onScoreResult(scoreInfo: ScoreInfo)
    }

    fun setScoreListener(listener: ScoreListener) {
        scoreListener = listener
    }

    override fun getBinding(): PhotoScoreBinding = mBinding

    /**
     * Touching outside never closes the dialog; back and cancel are handled separately in
     * onCreateDialog.
     */
    override fun isCancelableOnTouchOutside(): Boolean = false

    /**
     * Runs only after the server returns score_info. The dialog closes itself one second later
     * even if Done is not tapped, also when its screen has gone to the background by then.
     */
    private fun showSuccessState() {
        // All five buttons are hidden so the success text takes the place of the choice row.
        scoreButtons.forEach {
            it.visibility = View.GONE
        }

        mBinding.laStar.visibility = View.GONE
        mBinding.tvSuccess.visibility = View.VISIBLE
        mBinding.btnCommit.visibility = View.GONE
        // Done gets its listener only here, after a successful submit.
        mBinding.btnDone.setOnClickListener {
            // When ClickInvoker.onClick returns true the tap is dropped; every button in the
            // dialog uses the same guard.
            if (ClickInvoker.onClick(it))
                return@setOnClickListener
            dismiss()
        }
        handler.postDelayed({ dismissAllowingStateLoss() }, 1000)
    }

    /**
     * Picks the colored image or the grayImage of list entry position and, once it has loaded,
     * sets it as the button background together with the raised or resting transform.
     */
    fun updateScoreButton(button: ScaleButton, position: Int, select: Boolean) {
        val scoreList = InitDataManager.instance.getAddScoreList()
        // A missing or empty list closes the whole dialog, because no button can be given a score.
        if (scoreList == null || scoreList.size == 0) {
            dismiss()
            ZLog.logE("PhotoScoreDialog", "error have no add_score_list")
            return
        }
        // Positions past the end of the list are left untouched; with three entries, the 4th and
        // 5th buttons keep their layout background.
        if (position > scoreList.size - 1) {
            return
        }

        val currentUrl = if (select) {
            scoreList[position].image
        } else {
            scoreList[position].grayImage
        }
        // The load is asynchronous, and a failed load leaves the previous background in place.
        ImageLoader.with(context).load(currentUrl).asBitmap()
            .listener(object : ImageLoadListener {
                override fun onLoadFailed() {
                }

                override fun onLoadSuccess(bitmap: Bitmap?, url: String?) {
                    // Skips the update if the fragment has lost its context by the time the bitmap
                    // arrives.
                    if (bitmap != null && null != this@PhotoScoreDialog.context) {
                        val drawable = BitmapDrawable(this@PhotoScoreDialog.context?.resources, bitmap)
                        button.background = drawable
                        if (select) {
                            // Selected look is 18% wider, 4% taller and lifted 3 dp; the else
                            // branch resets these so a deselected button drops back.
                            button.scaleX = 1.18f
                            button.scaleY = 1.04f
                            button.translationY = 3.dp * -1.0f
                        } else {
                            button.translationY = 0f
                            button.scaleX = 1.0f
                            button.scaleY = 1.0f
                        }
                    }
                }
            }).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding.btnBack.setOnClickListener {
            if (ClickInvoker.onClick(it))
                return@setOnClickListener
            dismiss()
        }
        mBinding.btnCommit.setOnClickListener {
            if (ClickInvoker.onClick(it))
                return@setOnClickListener
            submitScore()
        }
        // Commit is dimmed to 30% until selectScore raises it to 1. It stays clickable, but
        // submitScore ignores it until a score is chosen.
        mBinding.btnCommit.alpha = .3f

        scoreButtons.add(mBinding.score1)
        scoreButtons.add(mBinding.score2)
        scoreButtons.add(mBinding.score3)
        scoreButtons.add(mBinding.score4)
        scoreButtons.add(mBinding.score5)
        // index advances with forEach so button i is drawn from list entry i, starting gray.
        var index = 0
        scoreButtons.forEach {
            updateScoreButton(it, index, false)
            it.setOnClickListener { scoreView ->
                if (ClickInvoker.onClick(scoreView))
                    return@setOnClickListener
                // The tapped view is cast back to ScaleButton so selectScore can find it in
                // scoreButtons.
                selectScore(scoreView as ScaleButton)
            }
            index++
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set before super creates the dialog, so back or cancel closes it only once the Photo
        // guide line is done.
        isCancelable = UserGuideManager.isLineDone(GuideLine.LineTag.Photo)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onDestroy() {
        // Stops guide callbacks, marks SlidePhoto complete however the dialog was closed, and
        // cancels a pending auto-dismiss.
        UserGuideManager.removeListener(this)
        UserGuideManager.completeNode(GuideStep.StepType.SlidePhoto)
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserGuideManager.addListener(this)

        // After 500 ms the runnable completes the ScoreIntro node in UserGuideManager.
        mBinding.viewGuide.postDelayed(ScoreIntroRunnable, 500L)
    }

    /**
     * Draws a highlight for the two score-guide steps and ignores all other steps.
     */
    override fun onNodeChanged(event: GuideStep.StepType?) {
        when (event) {
            GuideStep.StepType.ScoreIntro -> {
                mBinding.viewGuide.apply {
                    // post defers the sizing to a later pass on the UI thread, where measuredWidth
                    // and measuredHeight are read.
                    post {
                        // The box is 110% of the guide view's width and 160% of its height. A
                        // 200x100 view gives 220x160, and the padding values are built from half
                        // of the extra size: 10, 11, 29, 31.
                        val totalWidth = (measuredWidth * 1.1).toInt()
                        val totalHeight = (measuredHeight * 1.6).toInt()
                        val animationRect = TutorialFactory.Padding(
                            (totalWidth - measuredWidth) / 2,
                            (totalWidth - measuredWidth) / 2 + 1,
                            (totalHeight - measuredHeight) / 2 - 1,
                            (totalHeight - measuredHeight) / 2 + 1
                        )
                        TutorialFactory.INSTANCE.createHighlight(this, event, false, 0, 15.dp, 15.dp, 0F, totalWidth, totalHeight, animationRect, TutorialHighlightItem.HighlightShape.Rect)
                            .setClickAction {
                                // Tapping the intro highlight completes ScoreIntro and ScoreChoose
                                // together.
                                UserGuideManager.completeNode(event)
                                UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
                            }.build()
                            .show(requireContext(), mBinding.guideAnchor)
                    }
                }
            }

            GuideStep.StepType.ScoreChoose -> {
                mBinding.score5.apply {
                    post {
                        // Around score5 the box is 140% wide and 160% high. A 100x50 button gives
                        // 140x80 and paddings 19, 21, 14, 16.
                        val totalWidth = (measuredWidth * 1.4).toInt()
                        val totalHeight = (measuredHeight * 1.6).toInt()
                        val animationRect = TutorialFactory.Padding(
                            (totalWidth - mBinding.score5.measuredWidth) / 2 - 1,
                            (totalWidth - mBinding.score5.measuredWidth) / 2 + 1,
                            (totalHeight - mBinding.score5.measuredHeight) / 2 - 1,
                            (totalHeight - mBinding.score5.measuredHeight) / 2 + 1
                        )
                        TutorialFactory.INSTANCE.createHighlight(
                            mBinding.score5,
                            event,
                            true,
                            0,
                            8.dp,
                            15.dp,
                            0.6F,
                            totalWidth,
                            totalHeight,
                            animationRect,
                            TutorialHighlightItem.HighlightShape.Rect
                        ).build().show(requireContext(), mBinding.guideAnchor)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Sends the selected entry's score for photoId through the request helper; a response without
     * score_info changes nothing and the dialog stays open.
     */
    private fun submitScore() {
        if (selectedIndex < 0) {
            return
        }
        val scores = InitDataManager.instance.getAddScoreList()
        if (selectedIndex < 0 || selectedIndex >= scores.size) {
            return
        }
        val addScoreModel = scores[selectedIndex]
        val photoScoreObservable = ApiServiceProvider.getService(ChsApi::class.java)
            .addPhotoScore(photoId, addScoreModel.score)
        RxRequestKt.request(photoScoreObservable, context, object : BaseResponseObserver<JSONObject>() {
            override fun onSuccess(data: JSONObject) {
                // The listener is notified first, and only then does the UI switch to the success
                // state.
                if (data.optJSONObject("score_info") != null) {
                    val scoreInfoObject = data.optJSONObject("score_info")
                    val scoreInfo = JsonUtils.getInstance().fromJson(scoreInfoObject.toString(), ScoreInfo::class.java)
                    scoreListener?.onScoreResult(scoreInfo)
                    showSuccessState()
                }
            }
        })
    }

    /**
     * Moves the choice to the tapped button, restyles the old and new buttons, places the star and
     * shows the entry's name.
     */
    private fun selectScore(button: ScaleButton) {
        val index = scoreButtons.indexOf(button)
        val scoreList = InitDataManager.instance.getAddScoreList()
        // A button past the end of the score list has no score and keeps the current choice.
        if (index > scoreList.size - 1) {
            return
        }
        // Only a different earlier choice is reset to gray; tapping the same button again just
        // reloads its selected image.
        if (selectedIndex >= 0 && selectedIndex != index) {
            val scoreButton = scoreButtons[selectedIndex]
            scoreButton.isSelected = false
            updateScoreButton(scoreButton, selectedIndex, false)
        }
        selectedIndex = index
        button.isSelected = true
        mBinding.btnCommit.alpha = 1f

        val palLayoutParams = mBinding.laStar.layoutParams as ConstraintLayout.LayoutParams
        // Setting both leftToLeft and rightToRight to one anchor centers the star horizontally on
        // the anchor for the chosen position, Ao to Eo for 0 to 4.
        palLayoutParams.leftToLeft = when (selectedIndex) {
            0 -> R.id.Ao
            1 -> R.id.Bo
            2 -> R.id.Co
            3 -> R.id.Do
            4 -> R.id.Eo
            else -> 0
        }
        palLayoutParams.rightToRight = when (selectedIndex) {
            0 -> R.id.Ao
            1 -> R.id.Bo
            2 -> R.id.Co
            3 -> R.id.Do
            4 -> R.id.Eo
            else -> 0
        }

        mBinding.laStar.layoutParams = palLayoutParams

        mBinding.laStar.visibility = View.VISIBLE
        mBinding.laStar.repeatCount = 3
        mBinding.laStar.playAnimation()
        mBinding.ivTop.visibility = View.VISIBLE
        mBinding.tvTitle.visibility = View.GONE

        val addScoreModel = scoreList[selectedIndex]
        // The entry name can hold HTML markup, which HtmlTextHelper renders into the text view.
        mBinding.tvScoreName.text = HtmlTextHelper.setHtmlText(requireContext(), mBinding.tvScoreName, addScoreModel.name)

        updateScoreButton(button, selectedIndex, true)
    }


    /**
     * A stateless object, so the delayed post keeps no reference to the dialog.
     */
    object ScoreIntroRunnable : Runnable {
        override fun run() {
            UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
        }
    }
}
