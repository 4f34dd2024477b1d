/*
 * Row provider for view type 15: it builds a full-width PhotoShareShopView in code and fills it
 * through setShopData with the shopInfo of each StoreShareModel.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PhotoShareShopView

/** Share row 15 of a post: a shared shop. */
class PhotoTagProvider(type: String = "photo") : BaseFeedAdapter<StoreShareModel>(type) {

    override val itemViewType: Int
        get() = 15

    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoShareShopView(parent.context, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * The cast is valid because onCreateViewHolder made this view; binding a holder that carries
     * another view would throw ClassCastException.
     */
    override fun convert(helper: BaseViewHolder, item: StoreShareModel) {
        (helper.itemView as PhotoShareShopView).setShopData(item.shopInfo)
    }
}
