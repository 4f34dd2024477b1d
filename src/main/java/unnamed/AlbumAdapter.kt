package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.picker.Album

/**
 * The album list of PhotoPickLocalActivity: each row shows the album's first photo, its name and
 * its photo count, in the row layout of the picker's album dialog.
 */
class AlbumAdapter : BaseQuickAdapter<Album, BaseViewHolder>(R.layout.k5) {

    override fun convert(holder: BaseViewHolder, item: Album) {
        holder.setText(R.id.vh, item.name)
        holder.setText(R.id.mi, item.photos.size.toString())
        holder.setVisible(R.id.T3, false)
        item.photos.firstOrNull()?.displayImage(holder.getView<ImageView>(R.id.ir))
    }
}
