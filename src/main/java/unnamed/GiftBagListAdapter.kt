package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.model.photo.giftBag.GiftDetailListInfoBean

/**
 * The awards of one gift bag page: day, picture and name. An award that is not available is shown
 * dimmed.
 */
class GiftBagListAdapter(data: MutableList<GiftDetailListInfoBean>) :
    BaseQuickAdapter<GiftDetailListInfoBean, BaseViewHolder>(R.layout.item_gift_bag_award, data) {

    override fun convert(holder: BaseViewHolder, item: GiftDetailListInfoBean) {
        holder.setText(R.id.tv_award_day, item.day.toString())
        holder.setText(R.id.tv_award_name, item.awardName)
        ImageLoader.with(context).load(item.awardImage).into(holder.getView<ImageView>(R.id.iv_award))
        holder.itemView.alpha = if (item.state == GiftDetailListInfoBean.STATE_AVAILABLE) 1f else 0.5f
    }
}
