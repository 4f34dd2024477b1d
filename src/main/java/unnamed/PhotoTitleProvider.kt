/*
 * Row provider for view type 16: it creates a full-width PhotoShareImageLinkView in code and fills
 * it with the shareInfo of each PhotoImageLinkModel.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareImageLinkView

/** Row 16 of a post: an image link (picture with a title that opens a page). */
class PhotoTitleProvider(type: String = "photo") : BaseFeedAdapter<PhotoImageLinkModel>(type) {

    override val itemViewType: Int
        get() = 16

    /**
     * 0 refers to no layout; the view comes from onCreateViewHolder rather than from a layout
     * file.
     */
    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoShareImageLinkView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * The cast depends on the holder having come from onCreateViewHolder above.
     */
    override fun convert(helper: BaseViewHolder, item: PhotoImageLinkModel) {
        (helper.itemView as PhotoShareImageLinkView).setData(item.shareInfo)
    }
}
