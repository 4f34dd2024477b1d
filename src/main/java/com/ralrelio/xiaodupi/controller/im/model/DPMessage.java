/*
 * An instant-messaging message model that can be built in four ways: from a stored IMMessage,
 * through obtain for a new outgoing message, through DPMessageAdapter when Gson reads JSON, and
 * through the Parcel CREATOR. Status values are plain int codes defined in the nested constant
 * classes, and the boolean helpers such as isRead, isHighIllegal and isMessageRevocable interpret
 * them. writeToParcel and readFromParcel move the same fields in the same order. user,
 * showUserInfo, isHistoryFormServer and isFoldMessage are not parceled, so after a Parcel round
 * trip they hold their defaults.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.JsonAdapter;
import com.ralrelio.xiaodupi.controller.im.db.model.IMMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;

import java.util.ArrayList;
import java.util.List;

import unnamed.TimeUtil;

/**
 * IM 消息
 */
@JsonAdapter(DPMessageAdapter.class)
public class DPMessage implements Parcelable {

    /**
     * createFromParcel starts from the no-arg constructor, so the fields that are not parceled
     * come back as null, true or false defaults.
     */
    public static final Creator<DPMessage> CREATOR = new Creator<DPMessage>() {
        @Override
        public DPMessage createFromParcel(Parcel in) {
            DPMessage message = new DPMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public DPMessage[] newArray(int size) {
            return new DPMessage[size];
        }
    };

    /**
     * isRead and setRead translate between a boolean and these two receivedStatus codes.
     */
    public static int RECEIVED_STATUS_NORMAL = 0;
    public static int RECEIVED_STATUS_READ = 1;


    /**
     * 消息的服务端ID
     */
    private String id;

    /**
     * 消息的唯一ID
     */
    private String syncId;

    /**
     * 消息的类型
     */
    private String msgType;

    /**
     * 消息的目标ID，对于私聊目标ID就是消息的对端ID，多人聊天目标ID就是对端群组ID
     */
    private String targetId;

    /**
     * 会话类型
     */
    private int convType;

    /**
     * 消息的内容
     */
    private MessageContent msgContent;

    /**
     * 消息本地ID
     */
    private long msgLocalId;

    /**
     * 发送者UID
     */
    private long senderUid;

    /**
     * 消息创建时间
     */
    private long createTime;

    /**
     * 消息内容是否由自己发送
     */
    private boolean selfSend;

    /**
     * 消息发送状态
     */
    private transient int sentStatus;

    /**
     * 消息接收状态
     */
    private int receivedStatus;

    /**
     * 消息状态
     */
    private int status;

    /**
     * 发送者信息
     */
    private transient DPFriend user;

    /**
     * 消息的合法状态
     */
    private int legalStatus = DPMessage.LegalStatus.NORMAL;

    /**
     * 禁言时间
     */
    private int forbiddenSecond;

    /**
     * 是否显示用户信息
     */
    private boolean showUserInfo = true;

    /**
     * 本条消息是否是服务器返回的历史消息
     */
    private transient boolean isHistoryFormServer;

    /**
     * Only changed through setFoldMessage. It is not parceled and not printed by toString.
     */
    private boolean isFoldMessage = false;

    public DPMessage() {

    }

    /**
     * Copies a stored record field by field. The content is rebuilt from its stored text using the
     * message type. user is left null.
     */
    public DPMessage(IMMessage message, String selfUid) {
        id = message.getServerId();
        msgLocalId = message.getLocalId();
        syncId = message.getSyncId();
        convType = message.getConversationType();
        msgType = message.getMessageType();
        targetId = message.getTargetId();
        senderUid = message.getFromUid();
        msgContent = MessageContent.fromJsonString(message.getMessageType(), message.getContent());
        sentStatus = message.getMessageStatus();
        createTime = message.getCreateTime();
        // selfSend compares texts: selfUid "42" with fromUid 42 gives true. A null selfUid never
        // matches, because the value of senderUid is always non-null text.
        selfSend = TextUtils.equals(selfUid, String.valueOf(senderUid));
        receivedStatus = message.getReceivedStatus();
        status = message.getStatus();
        legalStatus = message.getLegalStatus();
        forbiddenSecond = message.getForbiddenSecond();
    }

    /**
     * Returns one DPMessage per element, in the same order. An empty input gives an empty list.
     */
    public static List<DPMessage> getDPMessageList(List<IMMessage> messageList, String selfUid) {
        List<DPMessage> dpMessageList = new ArrayList<>();

        for (IMMessage message : messageList) {
            DPMessage dpMessage = new DPMessage(message, selfUid);
            dpMessageList.add(dpMessage);
        }

        return dpMessageList;
    }

    /**
     * Builds a new outgoing message marked as sent by the current user. content must not be null
     * because its type becomes msgType. id, syncId, senderUid and createTime stay at null or 0.
     * sentStatus starts at 0, which equals SentStatus.SENT.
     */
    public static DPMessage obtain(String targetId, int conversationType, MessageContent content) {
        DPMessage message = new DPMessage();

        message.setTargetId(targetId);
        message.setConvType(conversationType);
        message.setMsgType(content.getType());
        message.setMsgContent(content);
        message.setSelfSend(true);

        return message;
    }

    /**
     * 是否要更新会话
     */
    public boolean canUpdateConversation() {
        // Recalled messages are the only ones that leave the conversation untouched.
        return status != Status.RECALL;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 获取会话的targetId
     */
    public String getConvTargetId() {
        // For an incoming private message with a known sender, the conversation is keyed by the
        // sender rather than targetId. For example, a message from uid 7 yields "7". Own messages,
        // group messages, and messages whose senderUid is 0 fall back to targetId.
        if (convType == ConvType.PRIVATE && !selfSend && senderUid != 0) {
            return String.valueOf(senderUid);
        } else {
            return targetId;
        }
    }

    public int getConvType() {
        return convType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getLegalStatus() {
        return legalStatus;
    }

    public MessageContent getMsgContent() {
        return msgContent;
    }

    public long getMsgLocalId() {
        return msgLocalId;
    }

    public String getMsgType() {
        return msgType;
    }

    public int getReceivedStatus() {
        return receivedStatus;
    }

    public long getSenderUid() {
        return senderUid;
    }

    public int getSentStatus() {
        return sentStatus;
    }

    public int getStatus() {
        return status;
    }

    public String getSyncId() {
        return syncId;
    }

    public String getTargetId() {
        return targetId;
    }

    public DPFriend getUser() {
        return user;
    }

    /**
     * The literals 0 and 1 equal ConvType.PRIVATE and ConvType.DISCUSSION. A private message
     * matches when either its targetId or its sender id equals the conversation target. Any other
     * type, including FEEDBACK, always returns false. conversation and its targetId must be
     * non-null.
     */
    public boolean isBelongToConversation(DPConversation conversation) {
        if (conversation.getConvType() == convType) {
            if (conversation.getConvType() == 0) {
                String senderId = String.valueOf(senderUid);

                if (conversation.getTargetId().equals(targetId) || conversation.getTargetId().equals(senderId)) {
                    return true;
                }
            } else if (conversation.getConvType() == 1) {
                if (conversation.getTargetId().equals(targetId)) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * Accepts PRIVATE, DISCUSSION, FEEDBACK and also any other value at or below 1, including
     * other negatives.
     */
    public boolean isConvTypeValid() {
        return convType <= ConvType.DISCUSSION;
    }

    public boolean isFoldMessage() {
        return isFoldMessage;

    }

    /**
     * True only for the three FORBIDDEN codes 2, 4 and 5. MIDDLE and PRIVATE are not counted.
     */
    public boolean isHighIllegal() {
        if (legalStatus == DPMessage.LegalStatus.FORBIDDEN_HIGH
                || legalStatus == DPMessage.LegalStatus.FORBIDDEN_MIDDLE
                || legalStatus == DPMessage.LegalStatus.FORBIDDEN_LOW) {
            return true;
        }

        return false;
    }

    public boolean isHistoryFormServer() {
        return isHistoryFormServer;
    }

    public boolean isMessageLegal() {
        return legalStatus == DPMessage.LegalStatus.NORMAL;
    }

    public boolean isMessageRevocable() {
        // All three conditions must hold: the message is self-sent, its sentStatus is SENT, and
        // the synced clock is less than 120000 past createTime.
        if (TimeUtil.getSyncedTime() - createTime < 120000 && isSelfSend() && sentStatus == SentStatus.SENT) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRead() {
        return receivedStatus == RECEIVED_STATUS_READ;
    }

    /**
     * MIDDLE is the only legal status treated as visible to the sender alone.
     */
    public boolean isSelfOnly() {
        return legalStatus == DPMessage.LegalStatus.MIDDLE;
    }

    public boolean isSelfSend() {
        return selfSend;
    }

    public boolean isShowUserInfo() {
        return showUserInfo;
    }

    /**
     * Unlike isMessageLegal, this also accepts PRIVATE.
     */
    public boolean isVisibleLegal() {
        return legalStatus == DPMessage.LegalStatus.NORMAL || legalStatus == DPMessage.LegalStatus.PRIVATE;
    }

    /**
     * msgType must be read before msgContent, because its class loader is looked up from msgType.
     * Any change here must be mirrored in writeToParcel.
     */
    public void readFromParcel(Parcel parcel) {
        id = parcel.readString();
        syncId = parcel.readString();
        msgType = parcel.readString();
        targetId = parcel.readString();
        convType = parcel.readInt();
        msgContent = (MessageContent) parcel.readParcelable(MessageContent.getClass(msgType).getClassLoader());
        msgLocalId = parcel.readLong();
        senderUid = parcel.readLong();
        createTime = parcel.readLong();
        // The boolean travels as an int, with 1 for true and 0 for false.
        selfSend = parcel.readInt() == 1;
        sentStatus = parcel.readInt();
        receivedStatus = parcel.readInt();
        status = parcel.readInt();
        legalStatus = parcel.readInt();
        forbiddenSecond = parcel.readInt();
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFoldMessage(boolean foldMessage) {
        isFoldMessage = foldMessage;
    }

    public void setHistoryFormServer(boolean historyFormServer) {
        isHistoryFormServer = historyFormServer;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLegalStatus(int legalStatus) {
        this.legalStatus = legalStatus;
    }

    public void setMsgContent(MessageContent msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgLocalId(long msgLocalId) {
        this.msgLocalId = msgLocalId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    /**
     * Any false maps to RECEIVED_STATUS_NORMAL, which overwrites any other code stored earlier.
     */
    public void setRead(boolean read) {
        receivedStatus = read ? RECEIVED_STATUS_READ : RECEIVED_STATUS_NORMAL;
    }

    public void setReceivedStatus(int receivedStatus) {
        this.receivedStatus = receivedStatus;
    }

    public void setSelfSend(boolean selfSend) {
        this.selfSend = selfSend;
    }

    public void setSenderUid(long senderUid) {
        this.senderUid = senderUid;
    }

    public void setSentStatus(int sentStatus) {
        this.sentStatus = sentStatus;
    }

    public void setShowUserInfo(boolean showUserInfo) {
        this.showUserInfo = showUserInfo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setUser(DPFriend user) {
        this.user = user;
    }

    /**
     * showUserInfo and isFoldMessage are left out of the text.
     */
    @Override
    public String toString() {
        return "DPMessage{"
                + "id='" + id + '\''
                + ", syncId='" + syncId + '\''
                + ", msgType='" + msgType + '\''
                + ", targetId='" + targetId + '\''
                + ", convType=" + convType
                + ", msgContent=" + msgContent
                + ", msgLocalId=" + msgLocalId
                + ", senderUid=" + senderUid
                + ", createTime=" + createTime
                + ", selfSend=" + selfSend
                + ", sentStatus=" + sentStatus
                + ", receivedStatus=" + receivedStatus
                + ", status=" + status
                + ", user=" + user
                + ", legalStatus=" + legalStatus
                + ", forbiddenSecond=" + forbiddenSecond
                + ", isHistoryFormServer=" + isHistoryFormServer
                + "}";
    }

    /**
     * Write order must match readFromParcel exactly. Reordering these writes would shift every
     * later read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(id);
        parcel.writeString(syncId);
        parcel.writeString(msgType);
        parcel.writeString(targetId);
        parcel.writeInt(convType);
        parcel.writeParcelable(msgContent, i);
        parcel.writeLong(msgLocalId);
        parcel.writeLong(senderUid);
        parcel.writeLong(createTime);
        parcel.writeInt(selfSend ? 1 : 0);
        parcel.writeInt(sentStatus);
        parcel.writeInt(receivedStatus);
        parcel.writeInt(status);
        parcel.writeInt(legalStatus);
        parcel.writeInt(forbiddenSecond);
    }


    /**
     * Values of convType. isConvTypeValid relies on DISCUSSION being the largest code.
     */
    public static class ConvType {
        public static final int FEEDBACK = -1;             //反馈
        public static final int PRIVATE = 0;          //单聊
        public static final int DISCUSSION = 1;             //群聊
    }

    /**
     * Values of the transient sentStatus. SENT is 0, so a message whose status was never set reads
     * as sent.
     */
    public abstract static class SentStatus {
        public static final int SENT = 0;
        public static final int SENDING = 1;
        public static final int FAILED = 2;
    }

    /**
     * Values of status. RECALL stops conversation updates in canUpdateConversation.
     */
    public static class Status {
        public static final int NORMAL = 0;
        public static final int RECALL = 1;
    }

    /**
     * Codes are not ordered by severity: PRIVATE, which is 3, sits between FORBIDDEN_LOW and
     * FORBIDDEN_MIDDLE. Test these with the predicate methods, never with range comparisons.
     */
    public static class LegalStatus {
        public static final int NORMAL = 0;
        public static final int MIDDLE = 1;
        public static final int FORBIDDEN_LOW = 2;
        public static final int PRIVATE = 3;
        public static final int FORBIDDEN_MIDDLE = 4;
        public static final int FORBIDDEN_HIGH = 5;
    }

    /**
     * String values used for msgType.
     */
    public abstract static class Type {
        public static final String TEXT = "text";
        public static final String IMAGE = "image";
        public static final String GIF = "gif";
        public static final String EMOTION = "emotion";
        public static final String LINK = "link";
        public static final String VOICE = "voice";
        public static final String SYSTEM = "system";
        public static final String GIFT = "gift";
        public static final String XDP_IMAGE = "xdp_image";
        public static final String MESSAGE_BOARD = "message_board";
        public static final String COMMAND = "command";
        public static final String CHOICE = "choice";
        public static final String SEND_RED_PACKET = "send_red_packet";
        public static final String RECEIVE_RED_PACKET = "receive_red_packet";
        public static final String BIRTHDAY = "birthday";
        public static final String RECOMMEND_FRIEND = "recommend_friend";
        public static final String IMAGE_LINK = "image_link";
        public static final String DISCUSSION_NOTIFY = "discussion_notify";
        public static final String PHOTO_SHARE = "photo_share";
        public static final String UNKNOWN = "unknown";
    }

}
