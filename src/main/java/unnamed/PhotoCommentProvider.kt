/*
 * Renders a post's comment row as a vertical stack built in code, with one
 * PhotoListCommentItemView per comment of the bound CommentListModel.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import android.widget.LinearLayout
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoListCommentItemView

/** Row 3 of a post: its latest comments, one line each. */
class PhotoCommentProvider(type: String = "photo") : BaseFeedAdapter<CommentListModel>(type) {

    override val itemViewType: Int
        get() = 3

    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: CommentListModel) {
        val list = helper.itemView as LinearLayout
        // Holders are reused, so the previous post's comment views are cleared first; otherwise
        // they would pile up.
        list.removeAllViews()
        // A null comments list leaves the row empty. Each bind creates fresh comment views rather
        // than reusing old ones.
        item.comments?.forEach { comment ->
            val commentView = PhotoListCommentItemView(context, null, 0)
            commentView.setData(comment)
            list.addView(commentView)
        }
    }
}
