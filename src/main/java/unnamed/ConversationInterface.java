/*
 * Declares the read and write accessors for a stored conversation's fields: target and owner ids,
 * type, top status, mention flag, unread count, last update time, draft, last sender, and the id,
 * type, content and statuses of its latest message. Callers read and change a conversation only
 * through these pairs.
 */
package unnamed;

/**
 * Field accessors of a stored conversation (Conversation), in Realm's realmGet$/realmSet$ naming.
 */
public interface ConversationInterface {
    /**
     * The conversation id has a getter only; every other field here has a matching setter.
     */
    String realmGet$convId();
    String realmGet$targetId();
    void realmSet$targetId(String value);
    int realmGet$conversationType();
    void realmSet$conversationType(int value);
    String realmGet$ownerId();
    void realmSet$ownerId(String value);
    int realmGet$topStatus();
    void realmSet$topStatus(int value);
    boolean realmGet$isMeMentioned();
    void realmSet$isMeMentioned(boolean value);
    int realmGet$unreadCount();
    void realmSet$unreadCount(int value);
    long realmGet$lastUpdateTime();
    void realmSet$lastUpdateTime(long value);
    int realmGet$messageStatus();
    void realmSet$messageStatus(int value);
    long realmGet$latestMessageId();
    void realmSet$latestMessageId(long value);
    String realmGet$latestMessageType();
    void realmSet$latestMessageType(String value);
    String realmGet$latestMessageContent();
    void realmSet$latestMessageContent(String value);
    int realmGet$messageServerStatus();
    void realmSet$messageServerStatus(int value);
    int realmGet$messageLegalStatus();
    void realmSet$messageLegalStatus(int value);
    String realmGet$draft();
    void realmSet$draft(String value);
    String realmGet$lastSenderId();
    void realmSet$lastSenderId(String value);
}
