/*
 * A RelativeLayout that shows a photo's score either as a text message or as a score with a
 * horizontal row of icons, plus a tip line, and opens a scoring dialog on tap. bindScoreModel must
 * run first, because showScoreDialog, onScoreResult and updateScoreView all dereference
 * photoScoreModel with !!. A tap on the click overlay passes through ClickInvoker and then reaches
 * showScoreDialog. That method either advances the user guide, refuses with a toast, or opens
 * PhotoScoreDialog with this view as its listener. onScoreResult writes the dialog's ScoreInfo
 * back into the model and redraws through updateScoreView.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo
import unnamed.UserGuideManager
import unnamed.GuideStep
import unnamed.ClickInvoker
import unnamed.ClothEvents.ClothClickEvent
import unnamed.DensityUtils
import unnamed.HtmlTextHelper
import unnamed.PhotoScoreDialog
import unnamed.PhotoScoreModel
import unnamed.ScoreImageAdapter
import unnamed.ToastHelper
import unnamed.ViewPhotoListScoreBinding

/**
 * PhotoListScoreView
 *
 * @describe 打分
 */
class PhotoListScoreView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PhotoScoreDialog.ScoreListener {
    /**
     * Inflated and attached to this layout during construction, so the child views already exist
     * when init runs.
     */
    private val binding: ViewPhotoListScoreBinding =
        ViewPhotoListScoreBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * One adapter is kept for the view's lifetime; bindScoreModel sets its selected index and
     * updateScoreView replaces its icons.
     */
    val adapter = ScoreImageAdapter()

    /**
     * Stays null until bindScoreModel runs; any earlier click or callback throws on the !!
     * dereferences.
     */
    var photoScoreModel: PhotoScoreModel? = null

    init {
        binding.rvScoreImageList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvScoreImageList.adapter = adapter
        // Spaces every icon with the fixed right offset from ScoreSpaceDecoration.
        binding.rvScoreImageList.addItemDecoration(ScoreSpaceDecoration())

        binding.vieClick.setOnClickListener {
            // When ClickInvoker.onClick returns true, the click is consumed and no dialog opens.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            showScoreDialog()
        }
    }

    /**
     * The model is updated before the redraw, so a later tap sees the new isAdd value.
     */
    override fun onScoreResult(scoreInfo: ScoreInfo) {
        photoScoreModel!!.scoreInfo = scoreInfo
        updateScoreView(scoreInfo)
    }

    fun showScoreDialog() {
        // Special mode never opens the dialog: it marks both scoring guide steps complete and
        // tries to show the slide step.
        if (photoScoreModel!!.isSpecialMode) {
            UserGuideManager.completeNode(GuideStep.StepType.ScoreIntro)
            UserGuideManager.completeNode(GuideStep.StepType.ScoreChoose)
            UserGuideManager.tryShowNode(GuideStep.StepType.SlidePhoto)
            return
        }
        // A photo that is already scored gets a toast instead of a second dialog.
        if (photoScoreModel!!.scoreInfo.isAdd) {
            ToastHelper.show(context.getString(R.string.c3))
            return
        }
        val photoScoreDialog = PhotoScoreDialog()
        photoScoreDialog.setScoreParams(photoScoreModel!!.scoreParams)
        photoScoreDialog.setScoreListener(this)
        // The cast requires the view's context to be a FragmentActivity, otherwise it throws
        // ClassCastException.
        photoScoreDialog.show((context as FragmentActivity).supportFragmentManager, "PhotoScoreDialog")

    }

    fun bindScoreModel(photoScoreModel: PhotoScoreModel, position: Int) {
        photoScoreModel.scoreInfo
        adapter.setSelectedIndex(position)
        // The model must be stored before updateScoreView, which reads isSpecialMode from it.
        this.photoScoreModel = photoScoreModel
        updateScoreView(photoScoreModel.scoreInfo)
    }

    fun updateScoreView(scoreInfo: ScoreInfo) {
        // If showType matches neither constant, the score text and icon row keep their previous
        // state and only the tip line below changes.
        if (scoreInfo.showType == ScoreInfo.SHOW_TYPE_MESSAGE) {
            binding.tvScore.text = scoreInfo.message
            binding.tvScore.setTextColor(Color.parseColor("#BCB7CF"))
            binding.tvScore.textSize = 13f
            binding.rvScoreImageList.visibility = View.GONE

        } else if (scoreInfo.showType == ScoreInfo.SHOW_TYPE_ICON) {
            binding.rvScoreImageList.visibility = View.VISIBLE
            binding.tvScore.text = scoreInfo.score
            binding.tvScore.textSize = 14f
            binding.tvScore.setTextColor(Color.parseColor("#FFB000"))

            binding.rvScoreImageList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter.setScoreIcons(scoreInfo.scoreIconList)
            adapter.notifyDataSetChanged()
        }
        // In special mode addMessage is shown as plain text; otherwise it is rendered as HTML once
        // scored, or a fixed string is shown before scoring.
        if (photoScoreModel!!.isSpecialMode) {
            binding.tvScoreTip.text = scoreInfo.addMessage
        } else {
            if (scoreInfo.isAdd) {
                binding.tvScoreTip.text = HtmlTextHelper.setHtmlText(
                    context,
                    findViewById(R.id.iu),
                    scoreInfo.addMessage
                )
            } else {
                binding.tvScoreTip.text = context.getString(R.string.P0)
            }
        }
    }

    fun getMBinding(): ViewPhotoListScoreBinding = binding

    /**
     * Exposes the click overlay as the view the user guide can point at.
     */
    fun getGuideTarget(): View = binding.vieClick

    /**
     * Adds 6 dp to the right of every item, including the last one.
     */
    class ScoreSpaceDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.right = DensityUtils.dp(6)

        }
    }
}
