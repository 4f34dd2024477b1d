package com.ralrelio.xiaodupi.controller.im.db.model;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import org.xutils.common.util.MD5;

import unnamed.ConversationInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import unnamed.RealmProxyInterface;

/**
 * Stored conversation row, one per owner, conversation type and target, keyed by convId. Public
 * accessors go through the realmGet$/realmSet$ pairs.
 */
public class Conversation extends RealmObject implements ConversationInterface {

    @PrimaryKey
    private String convId;
    private String targetId;
    private int conversationType;
    private String ownerId;
    private int topStatus;
    private boolean isMeMentioned;

    private int unreadCount;
    private long lastUpdateTime;
    private int messageStatus;
    private long latestMessageId;
    private String latestMessageType;
    private String latestMessageContent;
    private int messageServerStatus;
    private int messageLegalStatus;
    private String draft;
    private String lastSenderId;

    public Conversation() {
        // A proxy subclass attaches its object context as soon as it is constructed. Plain
        // instances skip this step.
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    /**
     * The id is the MD5 of "owner_type_target", e.g. owner "7", type 1, target "9" hashes "7_1_9".
     * The separators keep owner "1" with target "23" apart from owner "12" with target "3". A null
     * part becomes the text "null". Changing this format changes every derived id.
     */
    public static String generateId(String ownerId, int conversationType, String targetId) {
        return MD5.md5(ownerId + "_" + conversationType + "_" + targetId);
    }

    /**
     * Uses the message's own conversation type and target, so a message maps to the same id as its
     * conversation.
     */
    public static String generateId(String ownerId, DPMessage message) {
        String conversationTargetId;
        conversationTargetId = message.getConvTargetId();
        int conversationType = message.getConvType();
        return generateId(ownerId, conversationType, conversationTargetId);
    }

    /**
     * Builds a new, unsaved conversation snapshot from a single message for the given owner.
     */
    public static Conversation obtain(DPMessage message, String ownerId) {
        Conversation conversation = new Conversation();
        String conversationTargetId;
        conversationTargetId = message.getConvTargetId();

        conversation.setConvId(generateId(ownerId, message));
        conversation.setConversationType(message.getConvType());
        conversation.setTargetId(conversationTargetId);
        conversation.setOwnerId(ownerId);
        conversation.setMessageStatus(message.getSentStatus());
        // The update time is the message's create time, and the latest id is the message's local
        // id.
        conversation.setLastUpdateTime(message.getCreateTime());
        conversation.setLatestMessageId(message.getMsgLocalId());
        // When the message has no content, the type and content are stored as empty strings rather
        // than null.
        if(message.getMsgContent() == null)
            conversation.setLatestMessageType("");
        else
            conversation.setLatestMessageType(message.getMsgContent().getRawType());

        if(message.getMsgContent() == null)
            conversation.setLatestMessageContent("");
        else
            conversation.setLatestMessageContent(message.getMsgContent().getRawContent());

        conversation.setMessageServerStatus(message.getStatus());

        //接收到的未读消息计入未读消息数
        if(!message.isSelfSend() && message.getReceivedStatus() != DPMessage.RECEIVED_STATUS_READ) {
            // On a new instance this starts from the field default, so the count built here is at
            // most 1.
            int currentCount = conversation.getUnreadCount();
            conversation.setUnreadCount(currentCount + 1);
        }
        return conversation;
    }

    public String getConvId() {
        return realmGet$convId();
    }

    public void setConvId(String convId) {
        realmSet$convId(convId);
    }

    public String getTargetId() {
        return realmGet$targetId();
    }

    public void setTargetId(String targetId) {
        realmSet$targetId(targetId);
    }

    public int getConversationType() {
        return realmGet$conversationType();
    }

    public void setConversationType(int conversationType) {
        realmSet$conversationType(conversationType);
    }

    public String getOwnerId() {
        return realmGet$ownerId();
    }

    public void setOwnerId(String ownerId) {
        realmSet$ownerId(ownerId);
    }

    public int getTopStatus() {
        return realmGet$topStatus();
    }

    public void setTopStatus(int topStatus) {
        realmSet$topStatus(topStatus);
    }

    public int getUnreadCount() {
        return realmGet$unreadCount();
    }

    public void setUnreadCount(int unreadCount) {
        realmSet$unreadCount(unreadCount);
    }

    public long getLastUpdateTime() {
        return realmGet$lastUpdateTime();
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    public int getMessageStatus() {
        return realmGet$messageStatus();
    }

    public void setMessageStatus(int messageStatus) {
        realmSet$messageStatus(messageStatus);
    }

    public String getDraft() {
        return realmGet$draft();
    }

    public void setDraft(String draft) {
        realmSet$draft(draft);
    }

    public long getLatestMessageId() {
        return realmGet$latestMessageId();
    }

    public void setLatestMessageId(long latestMessageId) {
        realmSet$latestMessageId(latestMessageId);
    }

    public String getLatestMessageType() {
        return realmGet$latestMessageType();
    }

    public void setLatestMessageType(String latestMessageType) {
        realmSet$latestMessageType(latestMessageType);
    }

    public String getLatestMessageContent() {
        return realmGet$latestMessageContent();
    }

    public void setLatestMessageContent(String latestMessageContent) {
        realmSet$latestMessageContent(latestMessageContent);
    }

    public int getMessageServerStatus() {
        return realmGet$messageServerStatus();
    }

    public void setMessageServerStatus(int messageServerStatus) {
        realmSet$messageServerStatus(messageServerStatus);
    }

    public String getLastSenderId() {
        return realmGet$lastSenderId();
    }

    public void setLastSenderId(String lastSenderId) {
        realmSet$lastSenderId(lastSenderId);
    }

    public boolean isMeMentioned() {
        return realmGet$isMeMentioned();
    }

    public void setMeMentioned(boolean meMentioned) {
        realmSet$isMeMentioned(meMentioned);
    }

    public int getMessageLegalStatus() {
        return realmGet$messageLegalStatus();
    }

    public void setMessageLegalStatus(int messageLegalStatus) {
        realmSet$messageLegalStatus(messageLegalStatus);
    }

    /**
     * Field keys for queries on this model.
     */
    public static class Column {
        public static final String convId = "convId";
        public static final String targetId = "targetId";
        public static final String conversationType = "conversationType";
        public static final String ownerId = "ownerId";
        public static final String topStatus = "topStatus";
        public static final String unreadCount = "unreadCount";
        public static final String messageStatus = "messageStatus";
        public static final String draft = "draft";
        public static final String lastUpdateTime = "lastUpdateTime";
        public static final String latestMessageId = "latestMessageId";
        public static final String latestMessageType = "latestMessageType";
        public static final String latestMessageContent = "latestMessageContent";
        public static final String lastSenderId = "lastSenderId";
        public static final String isMeMentioned = "isMeMentioned";
        /**
         * This key is "latestMessageLegalStatus", which differs from the field name. Queries must
         * use this constant as it stands.
         */
        public static final String messageLegalStatus = "latestMessageLegalStatus";
        public static final String messageServerStatus = "messageServerStatus";
    }

    /**
     * Only these realmGet$/realmSet$ pairs touch the fields directly, so a proxy subclass can
     * override how values are stored.
     */
    @Override
    public String realmGet$convId() {
        return convId;
    }

    public void realmSet$convId(String value) {
        this.convId = value;
    }

    @Override
    public String realmGet$targetId() {
        return targetId;
    }

    @Override
    public void realmSet$targetId(String value) {
        this.targetId = value;
    }

    @Override
    public int realmGet$conversationType() {
        return conversationType;
    }

    @Override
    public void realmSet$conversationType(int value) {
        this.conversationType = value;
    }

    @Override
    public String realmGet$ownerId() {
        return ownerId;
    }

    @Override
    public void realmSet$ownerId(String value) {
        this.ownerId = value;
    }

    @Override
    public int realmGet$topStatus() {
        return topStatus;
    }

    @Override
    public void realmSet$topStatus(int value) {
        this.topStatus = value;
    }

    @Override
    public boolean realmGet$isMeMentioned() {
        return isMeMentioned;
    }

    @Override
    public void realmSet$isMeMentioned(boolean value) {
        this.isMeMentioned = value;
    }

    @Override
    public int realmGet$unreadCount() {
        return unreadCount;
    }

    @Override
    public void realmSet$unreadCount(int value) {
        this.unreadCount = value;
    }

    @Override
    public long realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public void realmSet$lastUpdateTime(long value) {
        this.lastUpdateTime = value;
    }

    @Override
    public int realmGet$messageStatus() {
        return messageStatus;
    }

    @Override
    public void realmSet$messageStatus(int value) {
        this.messageStatus = value;
    }

    @Override
    public long realmGet$latestMessageId() {
        return latestMessageId;
    }

    @Override
    public void realmSet$latestMessageId(long value) {
        this.latestMessageId = value;
    }

    @Override
    public String realmGet$latestMessageType() {
        return latestMessageType;
    }

    @Override
    public void realmSet$latestMessageType(String value) {
        this.latestMessageType = value;
    }

    @Override
    public String realmGet$latestMessageContent() {
        return latestMessageContent;
    }

    @Override
    public void realmSet$latestMessageContent(String value) {
        this.latestMessageContent = value;
    }

    @Override
    public int realmGet$messageServerStatus() {
        return messageServerStatus;
    }

    @Override
    public void realmSet$messageServerStatus(int value) {
        this.messageServerStatus = value;
    }

    @Override
    public int realmGet$messageLegalStatus() {
        return messageLegalStatus;
    }

    @Override
    public void realmSet$messageLegalStatus(int value) {
        this.messageLegalStatus = value;
    }

    @Override
    public String realmGet$draft() {
        return draft;
    }

    @Override
    public void realmSet$draft(String value) {
        this.draft = value;
    }

    @Override
    public String realmGet$lastSenderId() {
        return lastSenderId;
    }

    @Override
    public void realmSet$lastSenderId(String value) {
        this.lastSenderId = value;
    }
}
