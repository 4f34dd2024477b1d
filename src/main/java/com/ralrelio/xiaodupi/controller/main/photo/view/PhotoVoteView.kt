/*
 * A two-option vote widget that inflates its own layout when constructed and switches between an
 * unvoted state, with selection controls, and a result state, with percentages and animated bars.
 * setData reads the vote from a PhotoItemX, stores both options' titles, ids and counts, and picks
 * the state by comparing mineDetailId with the two ids. updateVotes fills in the result state and
 * can count a fresh vote on the chosen side. animateBar grows each bar's height through
 * HeightUpdateListener, and setData finally gives both titles the taller of their two heights.
 */
package com.ralrelio.xiaodupi.controller.main.photo.view

import com.ralrelio.xiaodupi.R

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX
import unnamed.DensityUtils
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max

class PhotoVoteView : ConstraintLayout {
    var voteOneTitle : String? = null
    var voteOneId : String? = null
    var voteTwoTitle : String? = null
    var voteTwoId : String? = null
    var voteOneNum : Int = 0
    var voteTwoNum : Int = 0
    /**
     * Height in dp of a bar at 100%; set to 60 in initView and converted to pixels in animateBar.
     */
    private var barMaxDp : Int = 0
    @JvmField @BindView(7464) var voteTwoTitleTv: TextView? = null
    @JvmField @BindView(7463) var voteOneTitleTV : TextView? = null
    //本地选择
    @JvmField @BindView(7722) var voteSelectOneIV : ImageView? = null
    @JvmField @BindView(7723) var voteSelectTwoIV : ImageView? = null

    //结果view
    @JvmField @BindView(7719) var voteResOneRL : ConstraintLayout? = null
    @JvmField @BindView(7717) var voteOneNumTV : TextView? = null
    @JvmField @BindView(7718) var voteOneProIV : ImageView? = null

    @JvmField @BindView(7720) var voteResTwoRl : ConstraintLayout? = null
    @JvmField @BindView(7729) var voteTwoNumTV : TextView? = null
    @JvmField @BindView(7730) var voteTwoProIV : ImageView? = null

    @JvmField @BindView(7714) var viewIconOne : View? = null
    @JvmField @BindView(7715) var viewIconTwo : View? = null
    @JvmField @BindView(7724) var voteSupOneIV : ImageView? = null
    @JvmField @BindView(7725) var voteSupTwoIV : ImageView? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    private val layoutId : Int
        get() {
            return R.layout.photoVoteView
        }

    /**
     * The two-argument constructor delegates to the three-argument one, so this block runs once,
     * after super, and the bound views exist before any method can use them.
     */
    init {
        initView()
    }


    /**
     * 更新投票
     * @param voteSelect 当前选中的id
     */
    fun updateVotes(voteSelect :  Int,voteOne: Int, voteTwo: Int, isVote: Boolean) {
        // Switches to the result state by hiding the selection controls and showing both result
        // panels; voteSelect 1 or 2 decides which option's icon is shown.
        voteSelectOneIV!!.visibility = GONE
        voteSelectTwoIV!!.visibility = GONE
        voteResOneRL!!.visibility = VISIBLE
        voteResTwoRl!!.visibility = VISIBLE
        voteSupOneIV!!.visibility = View.INVISIBLE
        voteSupTwoIV!!.visibility = View.INVISIBLE
        findViewById<View>(R.id.tv_vote_one_word).visibility = View.INVISIBLE
        findViewById<View>(R.id.tv_vote_two_word).visibility = View.INVISIBLE
        viewIconOne?.visibility = if (voteSelect == 1) View.VISIBLE else View.INVISIBLE
        viewIconTwo?.visibility = if (voteSelect == 2) View.VISIBLE else View.INVISIBLE
        // When isVote is true, the counts passed in do not yet include the user's vote, so one is
        // added to the selected side and the bars move from the old share to the new one; when
        // false, the counts are used as given.
        if (isVote) {
            // 新投的一票计入结果
            if (voteSelect == 1) {
                val voteOneAfter: Int = voteOne + 1
                val voteCountAfter: Int = voteOneAfter + voteTwo
                val voteCount: Int = voteOne + voteTwo
                // Option one is rounded up and option two down, so the labels add up to 100 apart
                // from floating-point error; for example, voteOne 0 and voteTwo 2 with option one
                // selected gives 1 of 3, which is shown as 34% and 66%.
                val percentOne: String =
                    "" + ceil(100f * voteOneAfter / voteCountAfter.toDouble()).toInt() + "%"
                val percentTwo: String =
                    "" + floor(100f * voteTwo / voteCountAfter.toDouble()).toInt() + "%"
                voteOneNumTV!!.setText(percentOne)
                voteTwoNumTV!!.setText(percentTwo)
                // Bar values are integer percentages, multiplied before dividing; the zero guard
                // skips the old-share division, and when both counts are zero both guards apply,
                // so voteCount is never a divisor. For example, voteOne 1 and voteTwo 3 with
                // option one selected moves bar one from 25 to 40.
                animateBar(
                    voteOneProIV,
                    if (voteOne == 0) 0 else voteOne * 100 / voteCount,
                    voteOneAfter * 100 / voteCountAfter
                )
                animateBar(
                    voteTwoProIV,
                    if (voteTwo == 0) 0 else voteTwo * 100 / voteCount,
                    voteTwo * 100 / voteCountAfter
                )
            } else if (voteSelect == 2) { // 第二个选项被选择
                val voteCount: Int = voteOne + voteTwo
                val voteCountAfter: Int = voteCount + 1
                val voteTwoAfter: Int = voteTwo + 1
                val percentOne: String =
                    "" + ceil(100f * voteOne / voteCountAfter.toDouble()).toInt() + "%"
                val percentTwo: String =
                    "" + floor(100f * voteTwoAfter / voteCountAfter.toDouble()).toInt() + "%"
                voteOneNumTV!!.setText(percentOne)
                voteTwoNumTV!!.setText(percentTwo)
                animateBar(
                    voteOneProIV,
                    if (voteOne == 0) 0 else voteOne * 100 / voteCount,
                    voteOne * 100 / voteCountAfter
                )
                animateBar(
                    voteTwoProIV,
                    if (voteTwo == 0) 0 else voteTwo * 100 / voteCount,
                    voteTwoAfter * 100 / voteCountAfter
                )
            }
        } else { // 已经选过了，直接更新就好
            // In this branch the stored counts already include the user's vote, so the bars simply
            // grow from 0 to their current shares.
            val voteCount: Int = voteOne + voteTwo
            val percentOne: String =
                "" + ceil(100f * voteOne / voteCount.toDouble()).toInt() + "%"
            val percentTwo: String =
                "" + floor(100f * voteTwo / voteCount.toDouble()).toInt() + "%"
            voteOneNumTV!!.setText(percentOne)
            voteTwoNumTV!!.setText(percentTwo)
            animateBar(voteOneProIV, 0, voteOne * 100 / voteCount)
            animateBar(voteTwoProIV, 0, voteTwo * 100 / voteCount)
        }
    }

    /**
     * 初始化view
     */
    fun initView() {
        // Inflating with attachToRoot true makes the layout's children children of this view;
        // ButterKnife.bind then fills the annotated fields, which the non-null assertions
        // elsewhere depend on.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layoutId, this, true)
        ButterKnife.bind(this)
        barMaxDp = 60
    }

    /**
     * On each animation frame, sets the image's layout height to the animated pixel value, and
     * hides the image while that height is 0.
     */
    class HeightUpdateListener(private val view: ImageView?) :
        ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animator: ValueAnimator) {
            val layoutParams = view!!.layoutParams
            layoutParams.height = animator.animatedValue as Int
            view.layoutParams = layoutParams
            if (layoutParams.height != 0) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The percentages from and to, 0 to 100, are scaled to pixels of the full bar height; if
     * dpToPx turned 60 dp into 120 px, a value of 40 would become 48 px, animated over 2 seconds
     * with deceleration.
     */
    fun animateBar(view: ImageView?, from: Int, to: Int) {
        val valueAnimator: ValueAnimator = ValueAnimator.ofInt(
            DensityUtils.dpToPx(context, barMaxDp.toFloat()) * from / 100,
            DensityUtils.dpToPx(context, barMaxDp.toFloat()) * to / 100
        )
        valueAnimator.duration = (2000).toLong()
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.addUpdateListener(HeightUpdateListener(view))
        valueAnimator.start()
    }


    /**
     * 刷新数据
     * @param photoItem
     */
    fun setData(photoItem: PhotoItemX) {
        // With no vote the widget is left unchanged; with fewer than two options, the titles, ids
        // and counts keep their previous values and the id comparison below uses them.
        photoItem.content.vote?.let {
            if (it.voteDetailList.size >= 2) {
                voteOneTitle = it.voteDetailList[0].title
                voteTwoTitle = it.voteDetailList[1].title
                voteOneId = it.voteDetailList[0].id
                voteTwoId = it.voteDetailList[1].id
                voteOneNum = it.voteDetailList[0].num
                voteTwoNum = it.voteDetailList[1].num
                voteOneTitleTV!!.text = voteOneTitle
                voteTwoTitleTv!!.text = voteTwoTitle
            }
            // A mineDetailId equal to an option's id means the user already voted, so results are
            // shown without adding a vote; the selection images are then set to INVISIBLE,
            // overriding the GONE from updateVotes, so they keep their layout space.
            if (it.mineDetailId == voteOneId) {
                updateVotes(1,voteOneNum,voteTwoNum,false)
                voteSelectOneIV!!.visibility = View.INVISIBLE
                voteSelectTwoIV!!.visibility = View.INVISIBLE
                viewIconOne?.visibility = View.VISIBLE
                viewIconTwo?.visibility = View.INVISIBLE
            } else if (it.mineDetailId == voteTwoId) {
                updateVotes(2,voteOneNum,voteTwoNum,false)
                voteSelectOneIV!!.visibility = View.INVISIBLE
                voteSelectTwoIV!!.visibility = View.INVISIBLE
                viewIconOne?.visibility = View.INVISIBLE
                viewIconTwo?.visibility = View.VISIBLE
            } else {
                // No matching id means the user has not voted: the result panels are hidden and
                // the selection controls and word labels are shown.
                voteResOneRL!!.visibility = INVISIBLE
                voteResTwoRl!!.visibility = INVISIBLE
                voteSupOneIV!!.visibility = VISIBLE
                voteSupTwoIV!!.visibility = VISIBLE
                findViewById<View>(R.id.tv_vote_one_word).visibility = VISIBLE
                findViewById<View>(R.id.tv_vote_two_word).visibility = VISIBLE
                voteSelectOneIV!!.visibility = VISIBLE
                voteSelectTwoIV!!.visibility = VISIBLE
                viewIconOne?.visibility = View.INVISIBLE
                viewIconTwo?.visibility = View.INVISIBLE
            }
            // 两个标题高度对齐到较高的那个
            listOf(voteOneTitleTV, voteTwoTitleTv).forEach { tv ->
                tv?.let { t ->
                    val params = t.layoutParams
                    // The heights are reset to WRAP_CONTENT so that a fixed height left by an
                    // earlier setData call does not persist, and each title is measured against
                    // its current text.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    t.layoutParams = params
                }
            }
            // Posted to run after the layout this triggers, when both heights reflect their new
            // text; for example, heights of 40 and 64 px both become 64.
            voteOneTitleTV?.post {
                if (voteOneTitleTV?.height != voteTwoTitleTv?.height) {
                    val height =
                        max(voteOneTitleTV?.height ?: 0, voteTwoTitleTv?.height ?: 0)
                    voteOneTitleTV?.let { tv ->
                        val params = tv.layoutParams as ConstraintLayout.LayoutParams
                        params.height = height
                        tv.layoutParams = params
                    }
                    voteTwoTitleTv?.let { tv ->
                        val params = tv.layoutParams as ConstraintLayout.LayoutParams
                        params.height = height
                        tv.layoutParams = params
                    }
                }
            }
        }
    }

}
