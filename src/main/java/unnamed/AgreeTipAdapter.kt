package unnamed

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AgreeTipAdapter : BaseFileRequirement<MultiItemAdapter.MultiItem>() {
    override val itemLayoutId: Int
        get() = R.layout.item_agree_tip_end_text

    class AgreeTipItem(
        private val agreeNum: Int,
        private val endText: String
    ) : MultiItemAdapter.MultiItem {
        override var itemType = 3
        fun getAgreeNum(): Int = agreeNum
        fun getEndText(): String = endText

        /**
         * Always returns 1, even against itself, so this item never compares as equal.
         */
        override fun compareTo(other: MultiItemAdapter.MultiItem): Int {
            return 1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AgreeTipItem && agreeNum == other.agreeNum && endText == other.endText
        }

        /**
         * Uses both fields that equals compares, so equal items always hash alike.
         */
        override fun hashCode(): Int {
            return agreeNum * 31 + endText.hashCode()
        }

        override fun toString(): String {
            return "AgreeTipEndText(agreeNum=$agreeNum, endText=$endText)"
        }
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemAdapter.MultiItem) {
        // Any other item type reaching this adapter throws ClassCastException.
        val agreeTip = item as AgreeTipItem
        // The prefix appears only above 10. A count of 11 shows it, while 10 does not.
        helper.setText(
            ResourceIds3.tvAgreeTip,
            "${if(agreeTip.getAgreeNum() > 10) context.getString(R.string.agreeNumPrefix) else ""}${agreeTip.getAgreeNum()}${agreeTip.getEndText()}"
        )
        // When the end text matches compactEndText, the row is fixed at 25 dp and its label is
        // centred. Other rows wrap their content and align the label to the baseline.
        helper.itemView.layoutParams.height =
            if (agreeTip.getEndText() == context.getString(R.string.compactEndText)) 25f.dpToPx() else ViewGroup.LayoutParams.WRAP_CONTENT
        (helper.getView<TextView>(ResourceIds3.tvAgreeTip).layoutParams as RelativeLayout.LayoutParams).addRule(if (agreeTip.getEndText() == context.getString(
                R.string.compactEndText
            )
        ) RelativeLayout.CENTER_IN_PARENT else RelativeLayout.ALIGN_BASELINE)
    }

    override val columnSpan: Int
        get() = 3
}
