/*
 * Shows a full-screen level-up celebration for an ExpAwardModel that arrives as a parcelable
 * extra. start checks the model, calls handleAward on it and launches the screen from the given
 * activity or the top one. onCreate styles the old stage and then takes one of two flows. If the
 * stage is unchanged, each tap on tvClick calls showAwards, which steps through the levels above
 * oldLevel in awardMap using the currentLevel offset. If the stage changed, the first level's
 * awards are shown and a tap switches to showStage; unforced exits wait until delayElapsed turns
 * true three seconds after creation.
 */
package com.ralrelio.xiaodupi.view.Award

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.ExpAwardModel
import com.ralrelio.zztcp.ZLog
import unnamed.ActivityLevelUpBinding
import com.ralrelio.xiaodupi.controller.main.mine.LevelDetailActivity.AwardAdapter
import unnamed.BaseBindingActivity
import unnamed.ClickInvoker
import unnamed.DensityUtils
import unnamed.SoundPlayer

class LevelUpActivity : BaseBindingActivity() {

    companion object {
        /**
         * ctx must be an Activity or null. A null ctx falls back to the application's top
         * activity, which must then exist, because both the cast and the !! throw otherwise.
         * handleAward runs before the model goes into the intent, so the extra carries the model
         * as it is after that call.
         */
        fun start(ctx: Context?, model: ExpAwardModel) {
            if (!model.isLevelUp()) return
            // An empty award map is only logged and the screen still opens; a missing one returns here.
            if (model.awardMap == null || model.awardMap.isEmpty()) {
                ZLog.logE(TAG, "empty ExpAwardModel award")
                if (model.awardMap == null) return
            }
            if (!model.isLevelUp()) {
                ZLog.logE(TAG, "user have not level up yet")
                return
            }

            model.handleAward()

            val topActivity: Activity? = SampleApplicationLike.getTopActivity()
            val context: Activity? = if (ctx != null) {
                ctx as Activity
            } else {
                topActivity
            }
            context!!.startActivity(
                Intent(context, LevelUpActivity::class.java).also {
                    it.putExtra("expAward", model)
                }
            )
            // Uses the same enter and exit animations as exitActivity.
            context.overridePendingTransition(R.anim.level_up_enter, R.anim.level_up_exit)
        }

        private const val TAG = "LevelUpActivity"
    }

    override val mBinding by lazy(LazyThreadSafetyMode.NONE) { ActivityLevelUpBinding.inflate(layoutInflater) }
    /**
     * Read from the intent in onCreate; every later method dereferences it with !!.
     */
    private var expAward: ExpAwardModel? = null
    /**
     * Size of the list last given to the adapter. The span lookup and the item decoration read it
     * for every position, so it is set before each notifyDataSetChanged.
     */
    private var awardCount = 0
    /**
     * Becomes true three seconds after onCreate; until then exitActivity ignores unforced calls,
     * so early taps cannot close the screen.
     */
    private var delayElapsed = false
    private val adapter = AwardAdapter()
    /**
     * Offset above oldLevel of the next level to show; starting at 1 makes the first level shown
     * oldLevel + 1.
     */
    private var currentLevel = 1
    private var rotateAnimator: ObjectAnimator? = null

    override fun canHandleBackPress(): Boolean {
        return false
    }

    /**
     * An unforced call does nothing while delayElapsed is false. Callers return right after it
     * without changing state, so the next tap tries again.
     */
    private fun exitActivity(forceExit: Boolean = false) {
        if (forceExit || delayElapsed) {
            finish()
            overridePendingTransition(R.anim.level_up_enter, R.anim.level_up_exit)
        }
    }

    fun getBinding(): ActivityLevelUpBinding {
        return mBinding
    }

    /**
     * Stages 2 and 3 get their own background and label colour; every other value, including 1,
     * uses the first style. The label text is set from the stage name in every case.
     */
    private fun stageButtonStyle(stage: Int) {
        when (stage) {
            2 -> {
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_level_up_stage_two)
                mBinding.tvLevelName.setTextColor(Color.parseColor("#CB7558"))
            }
            3 -> {
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_level_up_stage_three)
                mBinding.tvLevelName.setTextColor(Color.parseColor("#8B7373"))
            }
            else -> {
                mBinding.ivStageBg.setBackgroundResource(R.drawable.bg_level_up_stage_one)
                mBinding.tvLevelName.setTextColor(Color.parseColor("#3F5F92"))
            }
        }
        mBinding.tvLevelName.text = ExpAwardModel.getStageName(stage)
    }

    // Shows the awards of the next level that has any, exits once all gained levels were shown
    private fun showAwards() {
        // Example: oldLevel 3 and newLevel 5 give taps that show level 4 (offset 1), then level 5
        // (offset 2). At offset 3 the difference of 2 is exceeded and the screen exits.
        if ((currentLevel > expAward!!.newLevel - expAward!!.oldLevel) &&
            expAward!!.newStage == expAward!!.oldStage
        ) {
            exitActivity()
            return
        }

        if ((expAward!!.newStage > expAward!!.oldStage) &&
            (expAward!!.newLevel < expAward!!.oldLevel && currentLevel > 1)
        ) {
            exitActivity()
            return
        }

        val level = currentLevel + expAward!!.oldLevel

        // A level with no entry in awardMap is skipped by raising the offset and recursing. On an
        // unchanged stage, the first check above ends the recursion once the offset passes the
        // level difference.
        if (!expAward!!.awardMap.containsKey(level.toString())) {
            currentLevel++
            showAwards()
            return
        }

        val awardList = expAward!!.awardMap[level.toString()] as ArrayList<AwardModel>
        // awardCount is updated before the adapter refresh so the layout sees the new size.
        awardCount = awardList.size
        // The header shows the step from level - 1 to level, e.g. 3 to 4 for offset 1 over
        // oldLevel 3.
        mBinding.tvStartLevel.text = String.format(getString(R.string.common_level_mark), level - 1)
        mBinding.tvToLevel.text = String.format(getString(R.string.common_level_mark), level.toString())
        adapter.setData(awardList)
        adapter.notifyDataSetChanged()
        // The offset advances only after a level was displayed, so the next call moves to the
        // following level.
        currentLevel++
    }

    /**
     * Fades in the new stage background, shows the start-of-stage tip and the optional stage
     * message, and sets the exit listener only after one second.
     */
    private fun showStage() {
        val animator = ObjectAnimator.ofFloat(mBinding.ivStageBg, "alpha", 0f, 1f)
        animator.duration = 700
        animator.start()

        stageButtonStyle(expAward!!.newStage)
        mBinding.tvTip.text = String.format(
            resources.getString(R.string.level_up_start_stage), ExpAwardModel.getStageName(expAward!!.newStage)
        )
        if (expAward!!.newStageMessage != null) {
            mBinding.tvStageAward.text = expAward!!.newStageMessage
        }
        // Until this runs, tvClick keeps the listener from onCreate, so a tap in that second calls
        // showStage again and restarts the fade.
        Handler().postDelayed(
            {
                mBinding.tvClick.setOnClickListener {
                    // A true result from ClickInvoker.onClick drops the tap.
                    if (ClickInvoker.onClick(it)) {
                        return@setOnClickListener
                    }
                    exitActivity()
                }
            }, 1000
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra forces a finish without waiting for the three-second delay.
        if (!intent.hasExtra("expAward")) {
            exitActivity(true)
        }

        // After this fires, unforced exitActivity calls may close the screen.
        Handler().postDelayed(
            { delayElapsed = true }, 3000
        )
        expAward = intent.getParcelableExtra("expAward")

        mBinding.rvAward.adapter = adapter
        // 30 divides by both 2 and 3, so a row holds three items of 10 or two items of 15.
        val spanSize = 30
        val layoutManager = GridLayoutManager(this, spanSize)
        mBinding.rvAward.layoutManager = layoutManager
        // Three awards per row; an incomplete last row is centred
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                // Example: awardCount 5 gives positions 0 to 2 a span of 10 each and positions 3
                // and 4 a span of 15 each; awardCount 4 gives position 3 the whole row of 30.
                override fun getSpanSize(position: Int): Int {
                    if (awardCount % 3 == 2 && position == awardCount - 2) {
                        return spanSize / 2
                    }
                    if (awardCount % 3 == 2 && position == awardCount - 1) {
                        return spanSize / 2
                    }
                    if (awardCount % 3 == 1 && position == awardCount - 1) {
                        return spanSize
                    }
                    return spanSize / 3
                }
            }
        mBinding.rvAward.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect, view: View,
                    parent: RecyclerView, state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    outRect.top = DensityUtils.dp(5)
                    outRect.bottom = DensityUtils.dp(5)
                    outRect.left = DensityUtils.dp(5)
                    outRect.right = DensityUtils.dp(5)
                    // When the last row has two items, each gets an extra 50dp on its outer side,
                    // which pulls both toward the middle.
                    if (awardCount % 3 == 2 && position == awardCount - 2) {
                        outRect.left = DensityUtils.dp(50)
                    } else if (awardCount % 3 == 2 && position == awardCount - 1) {
                        outRect.right = DensityUtils.dp(50)
                    }
                }
            }
        )

        // The music started here is stopped in onDestroy.
        SoundPlayer.getInstance().play(this, R.raw.level_up_music, true)

        val oldStage = expAward!!.oldStage
        // The old stage is styled first; both flows below later apply the new stage's style.
        stageButtonStyle(oldStage)
        if (expAward!!.newStage == oldStage) {
            var delay = 0L
            // Reaching level 100 without a stage change first shows the finished-stage tip for
            // three seconds, with the level group and button hidden. The delayed block then fades
            // the background in again before showing awards.
            if (expAward!!.newLevel == 100) {
                mBinding.tvClick.visibility = View.INVISIBLE
                mBinding.tvTip.visibility = View.VISIBLE
                mBinding.tvTip.text = String.format(
                    resources.getString(R.string.level_up_finish_stage),
                    ExpAwardModel.getStageName(expAward!!.newStage)
                )
                mBinding.groupLevel.visibility = View.INVISIBLE
                delay = 3000
            }
            // With a delay of 0, the block still goes through the handler and runs after onCreate
            // returns.
            Handler().postDelayed(
                {
                    if (delay > 0) {
                        val animator = ObjectAnimator.ofFloat(mBinding.ivStageBg, "alpha", 0f, 1f)
                        animator.duration = 700
                        animator.start()
                        stageButtonStyle(expAward!!.newStage)
                    }
                    mBinding.tvClick.visibility = View.VISIBLE
                    mBinding.groupLevel.visibility = View.VISIBLE
                    mBinding.tvTip.visibility = View.INVISIBLE
                    mBinding.tvStageAward.visibility = View.INVISIBLE
                    mBinding.tvLevelName.text = ExpAwardModel.getStageName(expAward!!.newStage)
                    // The first award page appears at once; each later tap moves on to the next
                    // level.
                    showAwards()
                    mBinding.tvClick.setOnClickListener {
                        if (ClickInvoker.onClick(it)) {
                            return@setOnClickListener
                        }
                        showAwards()
                    }
                }, delay
            )
        } else {
            mBinding.tvTip.text = String.format(
                resources.getString(R.string.level_up_finish_stage),
                ExpAwardModel.getStageName(expAward!!.oldStage)
            )
            mBinding.tvTip.visibility = View.VISIBLE

            // currentLevel is still 1 here, so this is oldLevel + 1, the only level whose awards
            // this flow shows.
            val level = currentLevel + expAward!!.oldLevel
            if (expAward!!.awardMap.containsKey(level.toString())) {
                // Only in this flow is the list's top margin set to 20dp.
                val oldLayoutParams = mBinding.rvAward.layoutParams as ConstraintLayout.LayoutParams
                oldLayoutParams.topMargin = DensityUtils.dp(20)
                mBinding.rvAward.layoutParams = oldLayoutParams
                val awardList = expAward!!.awardMap[level.toString()] as ArrayList<AwardModel>
                awardCount = awardList.size
                adapter.setData(awardList)
                adapter.notifyDataSetChanged()
            } else {
                ZLog.logE(TAG, "no 100 level award")
            }

            mBinding.tvClick.setOnClickListener {
                if (ClickInvoker.onClick(it)) {
                    return@setOnClickListener
                }

                mBinding.rvAward.visibility = View.GONE
                showStage()
            }
        }

        // 3600 degrees over 25 seconds is ten turns, one every 2.5 seconds at constant speed,
        // repeated without end. The animator is kept so onDestroy can cancel it.
        val rotate = ObjectAnimator.ofFloat(mBinding.ivRotate, "rotation", 0f, 3600f)
        rotate.duration = 25000
        rotate.repeatCount = ValueAnimator.INFINITE
        rotate.interpolator = LinearInterpolator()
        rotate.start()
        rotateAnimator = rotate
    }

    /**
     * Stops the music started in onCreate and cancels the rotation before the base class tears
     * down.
     */
    override fun onDestroy() {
        SoundPlayer.getInstance().stop(R.raw.level_up_music)
        rotateAnimator?.cancel()
        super.onDestroy()
    }
}
