package unnamed;

/**
 * What a tap on a message-count tip of the chat screen asks for (ChatMessageCountNoticeView): the
 * tip pointing up jumps to the first unread message, the one pointing down scrolls to the newest.
 */
public interface OnTipClickListener {
    void jumpToFirstUnread();

    void scrollToBottom();
}
