package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.controller.main.chat.emoji.model.TopUserEmotionListModel
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

/**
 * Grid of the user's own emojis in the emoji manager. A tap selects or deselects an emoji; each
 * selected one shows its place in the selection. The selection is then put on top or deleted.
 */
class EmojiManagerAdapter : BaseQuickAdapter<EmojiInfo, BaseViewHolder>(R.layout.item_emoji), LoadMoreModule {
    private val selectedList = ArrayList<EmojiInfo>()
    private val selectedCount = MutableLiveData(0)

    override fun convert(holder: BaseViewHolder, item: EmojiInfo) {
        holder.setGone(R.id.button, true)
        holder.setGone(R.id.tvSoldNum, true)
        holder.setVisible(R.id.iv_gif, item.type == "gif")
        holder.setGone(R.id.voice_icon, item.voiceUrl.isNullOrEmpty())
        holder.setGone(R.id.tvAuditingTag, !item.isAuditing)
        val imageView = holder.getView<ImageView>(R.id.emojiImage)
        ImageLoader.with(context).load(item.url).placeholder(R.drawable.product_placeholder_default).into(imageView)
        val selectView = holder.getView<TextView>(R.id.selectView)
        val index = selectedList.indexOf(item)
        selectView.visibility = View.VISIBLE
        selectView.isSelected = index >= 0
        selectView.text = if (index >= 0) (index + 1).toString() else ""
    }

    fun toggleSelection(position: Int) {
        val item = getItem(position)
        if (!selectedList.remove(item)) {
            selectedList.add(item)
        }
        selectedCount.value = selectedList.size
        notifyDataSetChanged()
    }

    fun observeSelectedCount(owner: LifecycleOwner, observer: Observer<Int>) {
        selectedCount.observe(owner, observer)
    }

    /** The user-emotion ids of the selection, as the top and delete requests take them. */
    fun getSelectedItems(): List<String> = selectedList.map { it.userEmotionId }

    /** The emoji ids of the selection, as the emoji lists know them. */
    fun getSelectedIds(): List<String> = selectedList.map { it.id }

    /** Drops the selected emojis from the grid (after they were deleted) and empties the selection. */
    fun clearSelection() {
        data.removeAll(selectedList)
        selectedList.clear()
        selectedCount.value = 0
        notifyDataSetChanged()
    }

    /**
     * Puts the emojis that the top request returned at the head of the grid, in its order, with
     * their new weights, empties the selection and returns them.
     */
    fun moveToTop(model: TopUserEmotionListModel): List<EmojiInfo> {
        val topList = ArrayList<EmojiInfo>()
        for (sort in model.emotionList) {
            val emoji = data.find { it.id == sort.emotionStoreId } ?: continue
            emoji.weight = sort.weight.toString()
            topList.add(emoji)
        }
        data.removeAll(topList)
        data.addAll(0, topList)
        selectedList.clear()
        selectedCount.value = 0
        notifyDataSetChanged()
        return topList
    }
}
