package unnamed;

import com.ralrelio.xiaodupi.controller.im.model.DPConversation;
import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

/**
 * Keeps the rows of the conversation list in step with the messages, the way ConversationDbManager
 * keeps the stored conversations.
 */
public final class ConversationMessageUtils {

    private ConversationMessageUtils() {
    }

    /**
     * A row for a conversation that is not listed yet, seeded from its message.
     */
    public static DPConversation createConversation(DPMessage message) {
        return new DPConversation(message);
    }

    /**
     * Shows the message as the row's latest one. A new message (skipMsg false) counts only when it
     * is not older than the row's latest one, or is a recall (status 1), and one from someone else
     * that is still unread raises the unread count (a recall lowers it). With skipMsg true (the
     * latest message left after a deletion) the preview is always replaced and the unread count is
     * left alone. Returns whether the row changed.
     */
    public static boolean updateConversation(DPMessage message, DPConversation conversation, boolean skipMsg) {
        if (!skipMsg && message.getMsgLocalId() < conversation.getLastMsgLocalId() && message.getStatus() != DPMessage.Status.RECALL) {
            return false;
        }
        conversation.setLastUpdateTime(message.getCreateTime());
        conversation.setLastMsgLocalId(message.getMsgLocalId());
        conversation.setLastMsgSentStatus(message.getSentStatus());
        conversation.setLastMsgStatus(message.getStatus());
        conversation.setLastMsgLegalStatus(message.getLegalStatus());
        conversation.setLastMsgSenderUid(String.valueOf(message.getSenderUid()));
        if (message.getMsgContent() != null) {
            conversation.setLastMsgType(message.getMsgContent().getRawType());
            conversation.setLastMsgContent(message.isHighIllegal() ? "" : message.getMsgContent().getRawContent());
        } else {
            conversation.setLastMsgType("");
            conversation.setLastMsgContent("");
        }
        if (!skipMsg && !message.isSelfSend() && !message.isRead()) {
            int unreadCount = conversation.getUnreadCount();
            conversation.setUnreadCount(message.getStatus() != DPMessage.Status.RECALL ? unreadCount + 1 : Math.max(unreadCount - 1, 0));
            if (!conversation.isMeMentioned() && message.getStatus() != DPMessage.Status.RECALL && message.getMsgContent() != null) {
                conversation.setMeMentioned(message.getMsgContent().isMentionMe());
            }
        }
        return true;
    }
}
