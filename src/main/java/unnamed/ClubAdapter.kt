package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.club.ClubModel

/**
 * The clubs row of the photo header (PhotoHeaderView): one club per item, its picture and name,
 * a join button on clubs the user has not joined, and the selected club at full opacity.
 */
class ClubAdapter : BaseQuickAdapter<ClubModel, BaseViewHolder>(R.layout.item_club) {
    init {
        addChildClickViewIds(R.id.ivJoin)
    }

    override fun convert(holder: BaseViewHolder, item: ClubModel) {
        ImageLoader.with(context).load(item.image).placeholder(R.drawable.photoPlaceholder)
            .into(holder.getView<ImageView>(R.id.ivClubImage))
        holder.setText(R.id.tvClubName, item.name)
            .setGone(R.id.ivJoin, item.isJoin)
        holder.itemView.alpha = if (item.isSelected) 1f else 0.6f
    }
}
