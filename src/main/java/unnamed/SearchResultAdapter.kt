package unnamed

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.model.photo.photoText.PhotoText

/**
 * The texts of a text list (a tab of the keyboard's text page, or a search result): one row per
 * text, or in a flexbox list one chip as wide as its text. With showAuthor each text names its
 * author. The switch text (textId 0) shows the "another set" label. The text last picked is shown
 * selected.
 */
class SearchResultAdapter(private val showAuthor: Boolean, private val flexbox: Boolean) :
    BaseQuickAdapter<PhotoText, BaseViewHolder>(R.layout.item_search_text),
    LoadMoreModule {

    private var selectedText: PhotoText? = null

    fun updateSelectedText(photoText: PhotoText?) {
        selectedText = photoText
    }

    override fun convert(holder: BaseViewHolder, item: PhotoText) {
        holder.itemView.layoutParams?.let {
            it.width = if (flexbox) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        }
        if (item.isSwitchText()) {
            holder.setText(R.id.tv_text, R.string.switch_photo_text)
        } else {
            holder.setText(R.id.tv_text, item.text)
        }
        val author = item.userInfo
        holder.setGone(R.id.tv_author, !showAuthor || author == null)
        if (showAuthor && author != null) {
            holder.setText(R.id.tv_author, "@" + author.nickName)
        }
        holder.itemView.isSelected = selectedText != null && selectedText!!.textId == item.textId
    }
}
