/*
 * Supplies the red-envelope row of a post, building its view in code and binding each
 * RedPacketModel's redPacket into it.
 */
package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.redEnvelope.PhotoRedEnvelopeView

/** Row 18 of a post: the red envelope attached to it. */
class PhotoBlankProvider(type: String = "photo") : BaseFeedAdapter<RedPacketModel>(type) {

    override val itemViewType: Int
        get() = 18

    /**
     * Set to 0 because onCreateViewHolder builds the view in code and inflates no layout.
     */
    override val layoutId: Int
        get() = 0

    override fun isFullSpan(): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = PhotoRedEnvelopeView(parent.context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return BaseViewHolder(view)
    }

    /**
     * The cast holds because onCreateViewHolder wraps every holder of this type around a
     * PhotoRedEnvelopeView.
     */
    override fun convert(helper: BaseViewHolder, item: RedPacketModel) {
        (helper.itemView as PhotoRedEnvelopeView).setData(item.redPacket)
    }
}
