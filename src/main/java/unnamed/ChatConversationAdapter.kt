package unnamed

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralrelio.xiaodupi.controller.im.model.DPConversation
import com.ralrelio.xiaodupi.controller.main.chat.ChatFragment
import com.ralrelio.xiaodupi.controller.main.chat.view.FriendChatItemView

class ChatConversationAdapter(val fragment: ChatFragment) : r60<DPConversation, BaseViewHolder>(LayoutIds2.itemFriendChat) {
    override fun z(holder: BaseViewHolder, item: DPConversation) {
        val view = holder.itemView as FriendChatItemView
        view.bindConversation(item, holder.adapterPosition)
        view.setTag(item)
        // Only the first view ever bound is stored on the fragment. Later binds and recycled views
        // never replace it.
        if (fragment.friendItemView == null) {
            fragment.friendItemView = view
        }
    }
}
