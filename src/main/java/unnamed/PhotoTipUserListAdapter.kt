/*
 * Paged list adapter for PhotoTipItem rows. Each row is a PeopleTipAvatarItemView built in code
 * and filled by its setData. Implementing LoadMoreModule lets the library attach its load-more
 * handling to this adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.main.photo.view.PeopleTipAvatarItemView
import com.ralrelio.xiaodupi.model.photo.PhotoTipItem

/**
 * The users who tipped a photo (PhotoTipUserListActivity): one avatar with its tip badge per user.
 */
class PhotoTipUserListAdapter : BaseQuickAdapter<PhotoTipItem, BaseViewHolder>(), LoadMoreModule {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val itemView = PeopleTipAvatarItemView(parent.context, null, 0)
        // Full width and content height as RecyclerView.LayoutParams; the cast in convert depends
        // on every row view coming from this method.
        itemView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return createBaseViewHolder(itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoTipItem) {
        (holder.itemView as PeopleTipAvatarItemView).setData(item)
    }
}
