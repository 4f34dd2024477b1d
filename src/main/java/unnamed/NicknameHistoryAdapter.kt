package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.R
import com.ralrelio.xiaodupi.model.setting.UserHistoryNickname

/**
 * The nicknames the user had before (ChangeNicknameHistoryActivity), a page at a time: the name,
 * its mark text and the button that takes it again, which reads "in use" on the current one.
 */
class NicknameHistoryAdapter : BaseQuickAdapter<UserHistoryNickname, BaseViewHolder>(R.layout.item_nickname_history), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tvUse)
    }

    override fun convert(holder: BaseViewHolder, item: UserHistoryNickname) {
        holder.setText(R.id.tv_nickname, item.nickname)
        holder.setText(R.id.tv_mark_text, item.markText)
        holder.setText(R.id.tvUse, if (item.using) R.string.nickname_history_using else R.string.nickname_history_use)
    }
}
