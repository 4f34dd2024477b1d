/*
 * Stores one chat message as a Realm object keyed by a long local id, built either empty or from a
 * DPMessage plus the owning account id. The DPMessage constructor derives a conversation id and,
 * from that id and the server message id, a convServerId. It then copies sender, content, timing
 * and status values. Public getters and setters go through realmGet$/realmSet$ methods, and
 * isRead/setRead read and write receivedStatus as a boolean.
 */
package com.ralrelio.xiaodupi.controller.im.db.model;

import com.ralrelio.xiaodupi.controller.im.model.DPMessage;

import org.xutils.common.util.MD5;

import unnamed.IMMessageRealmInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import unnamed.RealmProxyInterface;

public class IMMessage extends RealmObject implements IMMessageRealmInterface {
    /**
     * Field-name strings for Realm queries and sorts. Each constant is useful only while its text
     * matches a stored field, so a field rename needs its constant renamed as well.
     */
    public static class Column {
        public static final String localId = "localId";
        public static final String serverId = "serverId";
        public static final String syncId = "syncId";
        public static final String convId = "convId";
        public static final String convServerId = "convServerId"; //md5(convId + "_" + serverId)
        public static final String targetId = "targetId";
        public static final String conversationType = "conversationType";
        public static final String fromUid = "fromUid";
        public static final String messageType = "messageType";
        public static final String content = "content";
        public static final String createTime = "createTime";
        public static final String messageStatus = "messageStatus";
        public static final String isRead = "isRead";
        public static final String status = "status"; //消息支持的type
        public static final String isDelete = "isDelete";
        public static final String receivedStatus = "receivedStatus";
        public static final String legalStatus = "legalStatus";
        public static final String forbiddenSecond = "forbiddenSecond";
    }

    /**
     * Hashes convId, an underscore and the server id with MD5; for example, convId "c1" and id
     * "42" hash the string "c1_42". The result is deterministic, so the same server message seen
     * twice in one conversation gets the same convServerId. The same server id in two
     * conversations gets two different values.
     */
    public static String generateConvServerId(String convId, String id) {
        return MD5.md5(convId + "_" + id);
    }

    /**
     * Public, unlike the other fields, yet getSyncId and setSyncId still go through
     * realmGet$syncId and realmSet$syncId.
     */
    public String syncId;

    @PrimaryKey
    private long localId;

    private String targetId; //会话对方的id，私聊：作为Conversation唯一标识之一发给服务器，群聊：群聊id
    private String convId; //本地使用，code生成
    /**
     * Stays null when the DPMessage had no server id at construction.
     */
    private String convServerId; //md5(convId + "_" + serverId) 作为服务器消息的唯一标识

    private String serverId; //服务器消息id
    private String messageType; //DPMsgContent返回的RawType
    private String content; //DPMsgContent返回的RawContent
    private long fromUid; //发送者id
    private long createTime;
    private int messageStatus; //本地发送消息，网络状态
    private int receivedStatus;//自己收到的消息已读未读
    private int conversationType;//会话类型，私聊或群聊
    private int status; //消息是否支持
    /**
     * Always 0 after the DPMessage constructor runs.
     */
    private int isDelete;//本地用，是否用户删除
    private int legalStatus;
    private int forbiddenSecond;

    ////底层逻辑//////////////////////////////////////////////////////////////////
    public IMMessage() {
        // initProxy is called only when this instance is a RealmProxyInterface.
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
    }

    public IMMessage(DPMessage dpMessage, String ownerId) {
        if (this instanceof RealmProxyInterface) {
            ((RealmProxyInterface) this).initProxy();
        }
        //本地
        setConvId(Conversation.generateId(ownerId, dpMessage));
        // convId must already be set here, because generateConvServerId reads it through
        // getConvId(). If setConvId ran later, the hash input would start with the text "null_". A
        // message without a server id leaves convServerId null.
        if (dpMessage.getId() != null) {
            setConvServerId(generateConvServerId(getConvId(), dpMessage.getId()));
        }
        // localId becomes the primary key. If left unset it would be 0, and every such message
        // would share that one key.
        setLocalId(dpMessage.getMsgLocalId());
        setTargetId(dpMessage.getTargetId());

        //服务器
        setServerId(dpMessage.getId());
        setSyncId(dpMessage.getSyncId());
        setFromUid(dpMessage.getSenderUid());

        //DPMsgContent
        setMessageType(dpMessage.getMsgContent().getRawType());
        setContent(dpMessage.getMsgContent().getRawContent());
        // Which setCreateTime overload runs depends on the declared type of getCreateTime. The
        // Long overload unboxes its argument, so a null Long would throw NullPointerException.
        setCreateTime(dpMessage.getCreateTime());
        setMessageStatus(dpMessage.getSentStatus());
        setConversationType(dpMessage.getConvType());
        setStatus(dpMessage.getStatus());
        setReceivedStatus(dpMessage.getReceivedStatus());
        // forbiddenSecond is not copied from the DPMessage and stays 0 until setForbiddenSecond is
        // called.
        setLegalStatus(dpMessage.getLegalStatus());

        // Marks a newly built message as not deleted.
        setIsDelete(0);
    }

    @Override
    public String toString() {
        // Leaves out convId and convServerId.
        return "IMMessage{" +
                "targetId='" + realmGet$targetId() + '\'' +
                ", messageType='" + realmGet$messageType() + '\'' +
                ", localId=" + realmGet$localId() +
                ", serverId='" + realmGet$serverId() + '\'' +
                ", syncId='" + realmGet$syncId() + '\'' +
                ", fromUid=" + realmGet$fromUid() +
                ", content='" + realmGet$content() + '\'' +
                ", createTime=" + realmGet$createTime() +
                ", messageStatus=" + realmGet$messageStatus() +
                ", receivedStatus=" + realmGet$receivedStatus() +
                ", conversationType=" + realmGet$conversationType() +
                ", status=" + realmGet$status() +
                ", isDelete=" + realmGet$isDelete() +
                ", legalStatus=" + realmGet$legalStatus() +
                ", forbiddenSecond=" + realmGet$forbiddenSecond() +
                '}';
    }

    public String getContent() {
        return realmGet$content();
    }

    public String getConvId() {
        return realmGet$convId();
    }

    public String getConvServerId() {
        return realmGet$convServerId();
    }

    public int getConversationType() {
        return realmGet$conversationType();
    }

    /**
     * Boxes the stored primitive, so the result is never null; it is 0 when no time was set.
     */
    public Long getCreateTime() {
        return realmGet$createTime();
    }

    public int getForbiddenSecond() {
        return realmGet$forbiddenSecond();
    }

    public long getFromUid() {
        return realmGet$fromUid();
    }

    public int getIsDelete() {
        return realmGet$isDelete();
    }

    public int getLegalStatus() {
        return realmGet$legalStatus();
    }

    public long getLocalId() {
        return realmGet$localId();
    }

    public int getMessageStatus() {
        return realmGet$messageStatus();
    }

    public String getMessageType() {
        return realmGet$messageType();
    }

    public int getReceivedStatus() {
        return realmGet$receivedStatus();
    }

    public String getServerId() {
        return realmGet$serverId();
    }

    public int getStatus() {
        return realmGet$status();
    }

    public String getSyncId() {
        return realmGet$syncId();
    }

    public String getTargetId() {
        return realmGet$targetId();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setConvId(String convId) {
        realmSet$convId(convId);
    }

    public void setConvServerId(String convServerId) {
        realmSet$convServerId(convServerId);
    }

    public void setConversationType(int conversationType) {
        realmSet$conversationType(conversationType);
    }

    /**
     * Unboxes before storing, so passing null throws NullPointerException. The long overload below
     * writes the same field without boxing.
     */
    public void setCreateTime(Long createTime) {
        realmSet$createTime(createTime);
    }

    public void setForbiddenSecond(int forbiddenSecond) {
        realmSet$forbiddenSecond(forbiddenSecond);
    }

    public void setFromUid(long fromUid) {
        realmSet$fromUid(fromUid);
    }

    public void setIsDelete(int isDelete) {
        realmSet$isDelete(isDelete);
    }

    public void setLegalStatus(int legalStatus) {
        realmSet$legalStatus(legalStatus);
    }

    public void setLocalId(long localId) {
        realmSet$localId(localId);
    }

    public void setMessageStatus(int messageStatus) {
        realmSet$messageStatus(messageStatus);
    }

    public void setMessageType(String messageType) {
        realmSet$messageType(messageType);
    }

    public void setReceivedStatus(int receivedStatus) {
        realmSet$receivedStatus(receivedStatus);
    }

    public void setServerId(String serverId) {
        realmSet$serverId(serverId);
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public void setSyncId(String syncId) {
        realmSet$syncId(syncId);
    }

    public void setTargetId(String targetId) {
        realmSet$targetId(targetId);
    }


    /**
     * Primitive overload; a call with a long argument picks this one rather than the Long version
     * above.
     */
    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    /**
     * Reads the same receivedStatus as getReceivedStatus. Only 1 counts as read, so 0 and 2 both
     * give false.
     */
    public boolean isRead() {
        return realmGet$receivedStatus() == 1;
    }

    /**
     * Writes 1 for true and 0 for false, replacing any other receivedStatus value that was there.
     */
    public void setRead(boolean read) {
        realmSet$receivedStatus(read ? 1 : 0);
    }

    @Override
    public long realmGet$localId() {
        return localId;
    }

    public void realmSet$localId(long localId) {
        this.localId = localId;
    }

    @Override
    public String realmGet$targetId() {
        return targetId;
    }

    @Override
    public void realmSet$targetId(String targetId) {
        this.targetId = targetId;
    }

    @Override
    public String realmGet$convId() {
        return convId;
    }

    @Override
    public void realmSet$convId(String convId) {
        this.convId = convId;
    }

    @Override
    public String realmGet$convServerId() {
        return convServerId;
    }

    @Override
    public void realmSet$convServerId(String convServerId) {
        this.convServerId = convServerId;
    }

    @Override
    public long realmGet$fromUid() {
        return fromUid;
    }

    @Override
    public void realmSet$fromUid(long fromUid) {
        this.fromUid = fromUid;
    }

    @Override
    public String realmGet$messageType() {
        return messageType;
    }

    @Override
    public void realmSet$messageType(String messageType) {
        this.messageType = messageType;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int realmGet$messageStatus() {
        return messageStatus;
    }

    @Override
    public void realmSet$messageStatus(int messageStatus) {
        this.messageStatus = messageStatus;
    }

    @Override
    public int realmGet$conversationType() {
        return conversationType;
    }

    @Override
    public void realmSet$conversationType(int conversationType) {
        this.conversationType = conversationType;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public String realmGet$serverId() {
        return serverId;
    }

    @Override
    public void realmSet$serverId(String serverId) {
        this.serverId = serverId;
    }

    @Override
    public String realmGet$syncId() {
        return syncId;
    }

    @Override
    public void realmSet$syncId(String syncId) {
        this.syncId = syncId;
    }

    @Override
    public int realmGet$isDelete() {
        return isDelete;
    }

    @Override
    public void realmSet$isDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int realmGet$receivedStatus() {
        return receivedStatus;
    }

    @Override
    public void realmSet$receivedStatus(int received) {
        this.receivedStatus = received;
    }

    @Override
    public int realmGet$legalStatus() {
        return legalStatus;
    }

    @Override
    public void realmSet$legalStatus(int legalStatus) {
        this.legalStatus = legalStatus;
    }

    @Override
    public int realmGet$forbiddenSecond() {
        return forbiddenSecond;
    }

    @Override
    public void realmSet$forbiddenSecond(int forbiddenSecond) {
        this.forbiddenSecond = forbiddenSecond;
    }
}
