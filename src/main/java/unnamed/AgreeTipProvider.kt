/*
 * Renders one user of an agree-tip list as a name entry for a multi-type adapter, under view type
 * 1. Each name ends in a comma unless its position equals the adapter's user count minus one,
 * which ends it in an ellipsis. The row at adapter position 0 also carries a leading inline
 * drawable, chosen by the user's agree flag.
 */
package unnamed

import android.graphics.Rect
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.photo.newPhoto.AgreeTipUser

class AgreeTipProvider : BaseItemProvider<ListItem.Item>() {
    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.D6

    override fun convert(helper: BaseViewHolder, item: ListItem.Item) {
        val user = item as AgreeTipUser
        // The last user in the list ends with an ellipsis, the others with a comma.
        val name = user.userInfo!!.nickName + if ((getAdapter()!! as AgreeTipMultiAdapter).getUserCount() - 1 == getAdapter()!!.getItemPosition(item)) "..." else ","
        // Only the first row gets the icon, and the asterisk is a placeholder character that the
        // span replaces.
        if (helper.adapterPosition == 0) {
            val textView = helper.getView<TextView>(R.id.ut)
            val spanText = SpannableStringBuilder("*$name")
            val drawable = ResourcesCompat.getDrawable(context.resources, if (user.isAgree) R.drawable.agreeIcon else R.drawable.T3, context.theme)
            drawable?.apply {
                // The drawable has no size until bounds are set, so it is fixed at 17 by 13 dp
                // before it goes into the span.
                bounds = Rect(0, 0, 17.dp, 13.dp)
            }
            spanText.setSpan(DrawableImageSpan(drawable!!), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spanText
        } else {
            helper.setText(R.id.ut, name)
        }
    }
}
