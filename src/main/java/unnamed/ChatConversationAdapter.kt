/*
 * Binds each conversation to its FriendChatItemView row, tags the view with that conversation, and
 * gives the first view ever bound to the owning ChatFragment.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.im.model.DPConversation
import com.ralrelio.xiaodupi.controller.main.chat.ChatFragment
import com.ralrelio.xiaodupi.controller.main.chat.view.FriendChatItemView

class ChatConversationAdapter(val fragment: ChatFragment) : BaseQuickAdapter<DPConversation, BaseViewHolder>(R.layout.itemFriendChat) {
    override fun convert(holder: BaseViewHolder, item: DPConversation) {
        val view = holder.itemView as FriendChatItemView
        view.bindConversation(item, holder.adapterPosition)
        view.setTag(item)
        // Only the first bound view is stored; later binds, recycled rows included, leave the
        // fragment's reference unchanged.
        if (fragment.friendItemView == null) {
            fragment.friendItemView = view
        }
    }
}
