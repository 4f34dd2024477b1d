/*
 * Renders one list row whose text is built from an agree count and a suffix string. The row's
 * height and its text placement depend on whether the suffix equals a compact string resource.
 * AgreeTipItem carries the two values, and convert reads them back through its getters.
 */
package unnamed

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AgreeTipAdapter : BaseItemProvider<ListItem.Item>() {
    override val layoutId: Int
        get() = R.layout.item_agree_tip_end_text

    class AgreeTipItem(
        private val agreeNum: Int,
        private val endText: String
    ) : ListItem.Item {
        /**
         * The type 3 must match itemViewType below so the multi-type adapter routes this item to
         * this provider.
         */
        override fun getItemType(): Int = 3
        fun getAgreeNum(): Int = agreeNum
        fun getEndText(): String = endText

        override fun compareTo(other: ListItem.Item): Int {
            return 1
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is AgreeTipItem && agreeNum == other.agreeNum && endText == other.endText
        }

        override fun hashCode(): Int {
            return agreeNum * 31 + endText.hashCode()
        }

        override fun toString(): String {
            return "AgreeTipEndText(agreeNum=$agreeNum, endText=$endText)"
        }
    }

    override fun convert(helper: BaseViewHolder, item: ListItem.Item) {
        val agreeTip = item as AgreeTipItem
        // The prefix is added only when the count is strictly greater than 10. For example, count
        // 12 with suffix "s" shows prefix + "12s", while count 10 shows "10s".
        helper.setText(
            R.id.tvAgreeTip,
            "${if(agreeTip.getAgreeNum() > 10) context.getString(R.string.agreeNumPrefix) else ""}${agreeTip.getAgreeNum()}${agreeTip.getEndText()}"
        )
        // The compact suffix gives a fixed 25 (converted by px) row height with the text centred.
        // Any other suffix lets the row wrap its content and aligns the text by baseline.
        helper.itemView.layoutParams.height =
            if (agreeTip.getEndText() == context.getString(R.string.compactEndText)) 25f.px else ViewGroup.LayoutParams.WRAP_CONTENT
        (helper.getView<TextView>(R.id.tvAgreeTip).layoutParams as RelativeLayout.LayoutParams).addRule(if (agreeTip.getEndText() == context.getString(
                R.string.compactEndText
            )
        ) RelativeLayout.CENTER_IN_PARENT else RelativeLayout.ALIGN_BASELINE)
    }

    override val itemViewType: Int
        get() = 3
}
