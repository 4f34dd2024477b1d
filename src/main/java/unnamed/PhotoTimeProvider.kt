package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView

/** Share row 12 of a post: a shared link, or a share of a type without a row of its own. */
class PhotoTimeProvider(type: String = "photo") : BaseFeedAdapter<ShareModel>(type) {

    override val itemViewType: Int
        get() = 12

    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoPublishLinkView(parent.context, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: ShareModel) {
        (helper.itemView as PhotoPublishLinkView).setData(item.shareInfo)
    }
}
