/*
 * Supplies full-width rows of view type 5 for a feed adapter. It builds a PhotoAgreeTipItemView in
 * code and binds each UserListModel's photo item to it, together with the current limit info.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoAgreeTipItemView

/** Row 5 of a post: the wall of users who agreed with or tipped it, cut to the numbers the list response allows (setLimitInfo). */
class LimitDelegate(type: String = "photo") : BaseFeedAdapter<UserListModel>(type) {

    /**
     * Null until setLimitInfo runs, so rows bound before then get null.
     */
    private var limitInfo: PhotoViewModel.LimitInfo? = null

    fun setLimitInfo(limitInfo: PhotoViewModel.LimitInfo) {
        this.limitInfo = limitInfo
        // Rebinds the rows so they pick up the new limits. When no adapter is attached yet,
        // nothing is redrawn.
        getAdapter()?.notifyDataSetChanged()
    }

    override val itemViewType: Int
        get() = 5

    /**
     * No layout id is used because onCreateViewHolder builds the view in code.
     */
    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoAgreeTipItemView(parent.context, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    override fun convert(helper: BaseViewHolder, item: UserListModel) {
        (helper.itemView as PhotoAgreeTipItemView).bindPhotoItem(item.photoItem!!, item.isPublicList, limitInfo)
    }
}
