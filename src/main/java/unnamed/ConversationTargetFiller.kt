/*
 * Fills in each conversation's display target before passing the list on. Type 0 conversations get
 * a user info and type 1 conversations get a discussion, plus the last message sender's nickname.
 * Ids are gathered first into sets, so users and discussions are each fetched in one batch lookup.
 * A second pass then assigns the results, and the same list is handed to the wrapped listener.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPConversation
import com.ralrelio.xiaodupi.controller.im.model.IConversationTarget
import com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache

internal class ConversationTargetFiller(private val callback: ConversationListener) : ConversationListener {
    override fun onConversationsChanged(conversations: List<DPConversation>) {
        var target: IConversationTarget?

        // collect the user and discussion ids that need to be resolved
        val friendIds = HashSet<String>()
        val discussionIds = HashSet<String>()
        for (c in conversations) {
            when (c.getConvType()) {
                0 -> friendIds.add(c.getTargetId())
                1 -> {
                    discussionIds.add(c.getTargetId())
                    if (c.getLastMsgSenderUid() != null) {
                        friendIds.add(c.getLastMsgSenderUid())
                    }
                }
            }
        }
        val userInfos = DPFriendCache.getInstance().getUserInfoMap(ImClient.getCurrentUid(), friendIds)
        val discussions = DiscussionDb.forUid(ImClient.getCurrentUid()).queryDiscussions(discussionIds)
        for (c in conversations) {
            // Reset per conversation, so an unknown type or an id missing from the lookups ends
            // with a null target, not the previous conversation's.
            target = null
            when (c.getConvType()) {
                0 -> target = userInfos[c.getTargetId()]
                1 -> {
                    target = discussions[c.getTargetId()]
                    if (c.getLastMsgSenderUid() != null) {
                        userInfos[c.getLastMsgSenderUid()]?.let {
                            c.setLastMsgSenderNickname(it.getNickname())
                        }
                    }
                }
            }
            c.setTarget(target)
        }
        callback.onConversationsChanged(conversations)
    }

}
