package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText

/**
 * The texts of a collect list: each text with its collect, send and share buttons (child clicks).
 * List type 1 can collect; type 3 hides the collect button.
 */
class FavoriteAdapter(private val listType: Int) :
    BaseQuickAdapter<PhotoText, BaseViewHolder>(R.layout.item_favorite_text),
    LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_collect, R.id.btn_send, R.id.btn_share)
    }

    override fun convert(holder: BaseViewHolder, item: PhotoText) {
        holder.setText(R.id.tv_text, item.text)
        holder.setGone(R.id.btn_collect, listType == 3)
        holder.getView<android.view.View>(R.id.btn_collect).isSelected = item.isCollection
    }
}
