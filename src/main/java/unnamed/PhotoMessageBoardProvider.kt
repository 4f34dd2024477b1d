/*
 * Row provider for view type 10: it creates a full-width PhotoBoardView in code and passes it the
 * messageBoard of each MessageBoardModel.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.board.PhotoBoardView

/** Row 10 of a post: its message board. */
class PhotoMessageBoardProvider(type: String = "photo") : BaseFeedAdapter<MessageBoardModel>(type) {

    override val itemViewType: Int
        get() = 10

    /**
     * 0 is not a layout id; the row view is built in code by onCreateViewHolder below.
     */
    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoBoardView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * Relies on the holder's view being the PhotoBoardView built in onCreateViewHolder; any other
     * view makes this cast fail.
     */
    override fun convert(helper: BaseViewHolder, item: MessageBoardModel) {
        (helper.itemView as PhotoBoardView).setData(item.messageBoard)
    }
}
