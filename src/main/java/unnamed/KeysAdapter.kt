package unnamed

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.model.prizeDraw.Keys

/**
 * The user's draw keys: icon, name and how many are held. Pages are added through load-more.
 */
class KeysAdapter : BaseQuickAdapter<Keys, BaseViewHolder>(R.layout.item_keys), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: Keys) {
        ImageLoader.with(context).load(item.icon).into(holder.getView<ImageView>(R.id.iv_key_icon))
        holder.setText(R.id.tv_key_name, item.name)
        holder.setText(R.id.tv_key_num, "x${item.num}")
    }
}
