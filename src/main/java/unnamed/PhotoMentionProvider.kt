/*
 * Row provider for view type 14 in a feed adapter: it builds a full-width PhotoPublishLinkView in
 * code and fills it from the shareInfo of each EmotionShareModel.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoPublishLinkView

/** Share row 14 of a post: a shared emoji or emoji store. */
class PhotoMentionProvider(type: String = "photo") : BaseFeedAdapter<EmotionShareModel>(type) {

    override val itemViewType: Int
        get() = 14

    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoPublishLinkView(parent.context, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * The cast holds only because onCreateViewHolder above created this holder's view; a holder
     * made with a different view would throw ClassCastException here.
     */
    override fun convert(helper: BaseViewHolder, item: EmotionShareModel) {
        (helper.itemView as PhotoPublishLinkView).setData(item.shareInfo)
    }
}
