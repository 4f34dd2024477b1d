/*
 * Shows a non-cancelable dialog with up to two awards from a list that must be set through
 * setAwardList before the view is created, because onViewCreated fills the slots at once. A null
 * or empty list dismisses the dialog straight away. An "experience" award among the first two is
 * kept and passed to LevelUpActivity when confirm is pressed.
 */
package unnamed

import kotlin.LazyThreadSafetyMode
import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralrelio.xiaodupi.model.AwardModel
import com.ralrelio.xiaodupi.model.ExpAwardModel
import com.ralrelio.xiaodupi.view.Award.LevelUpActivity

class LevelUpAwardDialog : BaseAdaptDialog() {
    /**
     * Inflated without locking on first access, and shared by getBinding and showAwards so both
     * use the same views.
     */
    private val mBinding: LevelUpAwardBinding by lazy(LazyThreadSafetyMode.NONE) { LevelUpAwardBinding.inflate(layoutInflater) }
    private var awardList: ArrayList<AwardModel>? = null
    private var expAwardModel: ExpAwardModel? = null

    override fun getLayoutId(): Int {
        return R.layout.dialogLevelUpAward
    }

    override fun getBinding(): LevelUpAwardBinding {
        return mBinding
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The user can only leave through the confirm button.
        isCancelable = false
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAwards()
    }

    private fun showAwards() {
        if (awardList == null || awardList!!.size == 0) {
            dismiss()
            return
        }
        SoundPlayer.getInstance().play(context, R.raw.sound_open_box)
        val awardModel1 = awardList!![0]
        mBinding.tvAward1.text = awardModel1.awardName.toString()
        if (awardModel1.awardImage.isNotEmpty()) {
            ImageLoader.with(context).load(awardModel1.awardImage).into(mBinding.ivAward1)
        }
        // Casts the award info to ExpAwardModel, which throws if it holds another type.
        if (awardModel1.awardType == "experience") {
            expAwardModel = awardModel1.getAwardInfo() as ExpAwardModel
        }
        if (awardList!!.size == 1) {
            // Only one award: hide the second slot and shift the first one over
            mBinding.clAward2.visibility = View.GONE
            val layoutParams = mBinding.clAward1.layoutParams as ConstraintLayout.LayoutParams
            // With one award, the first slot is moved right by 92 dp.
            layoutParams.leftMargin = DensityUtils.dpToPx(92)
        } else if (awardList!!.size >= 2) {
            val awardModel2 = awardList!![1]
            mBinding.tvAward2.text = awardModel2.awardName.toString()
            if (awardModel2.awardImage.isNotEmpty()) {
                ImageLoader.with(context).load(awardModel2.awardImage).into(mBinding.ivAward2)
            }
            // If both awards are "experience", the second overwrites the first.
            if (awardModel2.awardType == "experience") {
                expAwardModel = awardModel2.getAwardInfo() as ExpAwardModel
            }
        }
        mBinding.btnConfirm.setOnClickListener {
            // A true result from ClickInvoker.onClick makes the click do nothing.
            if (ClickInvoker.onClick(it)) return@setOnClickListener
            dismiss()
            // Dismisses first, then starts the activity only if an experience award was found.
            if (expAwardModel != null) LevelUpActivity.start(context, expAwardModel!!)
        }
    }

    fun setAwardList(list: ArrayList<AwardModel>) {
        awardList = list
    }

}
