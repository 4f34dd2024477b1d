/*
 * Holds one row of a chat conversation list: which peer or discussion it targets, its unread
 * count, draft, pin state and a snapshot of its last message. Instances are built either from a
 * single DPMessage or from a stored Conversation record, then passed between Android components
 * through Parcel, where readFromParcel must consume fields in the exact order writeToParcel writes
 * them. getConvShowContent turns the stored last-message type and raw content into preview text.
 * It relies on target and lastMsgSenderNickname having been set through their setters beforehand,
 * since neither data constructor fills them.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import com.ralrelio.xiaodupi.R;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;
import com.ralrelio.xiaodupi.controller.im.db.model.Conversation;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.MessageContent;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.ReceiveRedPacketMessage;
import com.ralrelio.xiaodupi.controller.im.model.messageContent.SendRedPacketMessage;

import unnamed.ImClient;
import unnamed.ImNameUtils;
import unnamed.UserInfoManager;

public class DPConversation implements Parcelable {

    /**
     * Rebuilds an instance through the private no-arg constructor and readFromParcel, so fields
     * outside the parcel (topStatus, target, the mention flag, the sender nickname) come back at
     * their defaults, and itemType comes back as NORMAL from its field initializer.
     */
    @SuppressWarnings("unused")
    public static final Creator<DPConversation> CREATOR = new Creator<DPConversation>() {
        public DPConversation createFromParcel(Parcel in) {
            DPConversation conversationModel = new DPConversation();
            conversationModel.readFromParcel(in);
            return conversationModel;
        }

        public DPConversation[] newArray(int size) {
            return new DPConversation[size];
        }
    };

    /**
     * Values for topStatus: 0 for an ordinary conversation, 1 for a pinned one.
     */
    public static class TopStatus {
        public static final int NORMAL = 0;
        public static final int TOP = 1;
    }

    private String targetId;
    /**
     * Conversation kind: 0 matches DPFriend.getConvType and 1 matches DPDiscussion.getConvType,
     * and getConvShowContent branches on these two values.
     */
    private int convType;
    private int unreadCount;

    //消息草稿
    private String draft;

    private boolean isMeMentioned;

    private String lastMsgContent;    //消息内容
    private int lastMsgSentStatus; //消息状态
    /**
     * getConvShowContent treats the value 1 as a status message and replaces the whole preview
     * with a sender name plus a fixed suffix.
     */
    private int lastMsgStatus;
    /**
     * Any value above 0 makes the preview show only an illegal-message notice, unless the
     * status-message branch returns first.
     */
    private int lastMsgLegalStatus; //消息是否是违规消息
    private String lastMsgType;   //消息类型
    private String lastMsgSenderUid;
    private long lastUpdateTime;

    //消息的本地id
    private long lastMsgLocalId;
    /**
     * transient keeps Gson and Java serialization from writing it, and writeToParcel leaves it out
     * too, so it survives only within one process.
     */
    private transient int topStatus; //会话置顶状态

    /**
     * For type 1 conversations getConvShowContent casts this to DPDiscussion, so only a
     * DPDiscussion or null may be stored here for such conversations.
     */
    private transient IConversationTarget target;
    private ItemType itemType = ItemType.NORMAL; //item 类型
    private String lastMsgSenderNickname; //最后一条消息发送者的名字

    public enum ItemType {
        CONVERSATION_TITLE, NORMAL
    }

    /**
     * Builds an instance carrying only an item type, with every conversation field left at its
     * default.
     */
    public DPConversation(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * Seeds a conversation from its newest message; draft, topStatus and the mention flag keep
     * their defaults, and unreadCount ends as 0 or 1.
     */
    public DPConversation(DPMessage model) {
        this.convType = model.getConvType();
        this.targetId = model.getConvTargetId();
        this.lastMsgSentStatus = model.getSentStatus();
        this.lastUpdateTime = model.getCreateTime();
        this.lastMsgSenderUid = String.valueOf(model.getSenderUid());
        this.lastMsgLocalId = model.getMsgLocalId();
        this.lastMsgType = model.getMsgContent().getRawType();
        this.lastMsgContent = model.getMsgContent().getRawContent();
        this.lastMsgStatus = model.getStatus();
        this.lastMsgLegalStatus = model.getLegalStatus();
        //非本人消息，并且未读，才标识为一条未读消息
        if (!model.isSelfSend() && model.getReceivedStatus() != DPMessage.RECEIVED_STATUS_READ) {
            this.unreadCount = 1;
        }
    }

    /**
     * Copies a stored conversation record, including its unread count, draft, pin state and
     * mention flag; the last message's status comes from the record's server status.
     */
    public DPConversation(Conversation conversationInfo) {
        this.convType = conversationInfo.getConversationType();
        this.targetId = conversationInfo.getTargetId();
        this.unreadCount = conversationInfo.getUnreadCount();
        this.lastUpdateTime = conversationInfo.getLastUpdateTime();
        this.draft = conversationInfo.getDraft();
        this.lastMsgSentStatus = conversationInfo.getMessageStatus();

        this.lastMsgLegalStatus = conversationInfo.getMessageLegalStatus();
        this.lastMsgContent = conversationInfo.getLatestMessageContent();
        this.lastMsgType = conversationInfo.getLatestMessageType();
        this.lastMsgSenderUid = conversationInfo.getLastSenderId();
        this.lastMsgLocalId = conversationInfo.getLatestMessageId();
        this.topStatus = conversationInfo.getTopStatus();
        this.isMeMentioned = conversationInfo.isMeMentioned();

        this.lastMsgStatus = conversationInfo.getMessageServerStatus();
    }

    private DPConversation() {
    }

    /**
     * Precedence, traced from the code: a non-empty draft wins only when the user is not
     * mentioned; a status message (lastMsgStatus 1) returns a name plus suffix and skips both the
     * mention prefix and the illegal notice; otherwise an illegal last message yields only the
     * notice; otherwise the result is the mention prefix, if any, plus the message preview.
     */
    public String getConvShowContent() {
        String mentionedStr = "";
        boolean isUnhidden = false;
        String illegalStr = "";
        String convShowContent = "";
        // A mention outranks a draft: when mentioned, the draft is ignored and the prefix is kept
        // for the final return.
        if (isMeMentioned) {
            mentionedStr = SampleApplicationLike.getContext().getString(R.string.mentioned_me_prefix);
        } else if (!TextUtils.isEmpty(draft)) {
            return new StringBuilder()
                    .append(SampleApplicationLike.getContext().getString(R.string.draft_prefix))
                    .append(draft)
                    .toString();
        }

        // Without both a type and raw content nothing can be parsed, so the preview stays empty,
        // though a mention prefix alone can still be returned.
        if (TextUtils.isEmpty(this.lastMsgType) || TextUtils.isEmpty(this.lastMsgContent)) {
            convShowContent = "";
        } else {
            // 最后一条消息不为空
            MessageContent content = MessageContent.fromJsonString(lastMsgType, lastMsgContent);
            // Default preview from the parsed content; the branches below may prefix or replace
            // it.
            convShowContent = content.getConversationStr();
            // Only records the notice here; it replaces the result at the final return, so the
            // red-packet rewrites below never reach the caller for such a message.
            if (lastMsgLegalStatus > 0) {
                isUnhidden = true;
                if (lastMsgSenderUid.equals(UserInfoManager.INSTANCE.getUserId())) {
                    illegalStr = SampleApplicationLike.getContext().getString(R.string.illegal_msg_self);
                } else {
                    String replacedName = "";
                    // Discussion wording for a notice on someone else's message in a type 1
                    // conversation, private wording for every other type.
                    if (convType == 1) {
                        replacedName = SampleApplicationLike.getContext().getString(R.string.illegal_msg_discussion);
                    } else {
                        replacedName = SampleApplicationLike.getContext().getString(R.string.illegal_msg_private);
                    }
                    illegalStr = replacedName;
                }
            }
            // Example: in a private chat whose target is a friend with remark "Bo", a status
            // message from the other side yields "Bo" plus the suffix, while the current user's
            // own message yields the self-name string plus the suffix.
            if (lastMsgStatus == 1) {
                String replacedName = "";
                String str = SampleApplicationLike.getContext().getString(R.string.status_msg_self_name);
                String yourName = SampleApplicationLike.getContext().getString(R.string.status_msg_other_name);
                if (convType == 0) {
                    // Without a target, the other party gets a generic name string instead of a
                    // real name.
                    if (target == null) {
                        if (TextUtils.equals(lastMsgSenderUid, UserInfoManager.INSTANCE.getUserId())) {
                            replacedName = str;
                        } else {
                            replacedName = yourName;
                        }
                    } else {
                        if (TextUtils.equals(lastMsgSenderUid, UserInfoManager.INSTANCE.getUserId())) {
                            replacedName = str;
                        } else {
                            replacedName = target.getConvName();
                        }
                    }
                } else {
                    if (TextUtils.equals(lastMsgSenderUid, UserInfoManager.INSTANCE.getUserId())) {
                        replacedName = str;
                    } else {
                        // In discussions the other sender's name comes only from
                        // setLastMsgSenderNickname, since no constructor sets it.
                        replacedName = lastMsgSenderNickname;
                    }
                }

                return new StringBuilder()
                        .append(replacedName)
                        .append(SampleApplicationLike.getContext().getString(R.string.status_msg_suffix))
                        .toString();
            } else if (convType == 1
                    && !content.getType().equals("discussion_notify")
                    && lastMsgSenderUid != null && !lastMsgSenderUid.equals(ImClient.INSTANCE.getCurrentUid())) {
                //关于群会话如何处理最后一条消息是谁发
                String name = ImNameUtils.getDiscussionSenderName((DPDiscussion) target, lastMsgSenderUid,
                        lastMsgSenderNickname);
                // The sender name from ImNameUtils is prefixed only when non-empty, e.g. name
                // "Ann" and preview "hi" give "Ann:hi"; discussion_notify content and the current
                // user's own messages stay unprefixed.
                if (!TextUtils.isEmpty(name)) {
                    convShowContent = name + ":" + convShowContent;
                }
            }

            // In a private chat, a red packet sent by the other side takes its preview from
            // getMineConversationStr instead of the default text.
            if (convType == 0
                    && content.getType().equals("send_red_packet")
                    && lastMsgSenderUid != null && !lastMsgSenderUid.equals(ImClient.INSTANCE.getCurrentUid())
                    && content instanceof SendRedPacketMessage) {
                convShowContent = ((SendRedPacketMessage) content).getMineConversationStr();
            }

            // Receive-red-packet previews depend on the conversation type and the current uid
            // parsed as a number; with no current uid the earlier preview is kept.
            if (content.getType().equals("receive_red_packet")
                    && content instanceof ReceiveRedPacketMessage) {
                if (!TextUtils.isEmpty(ImClient.INSTANCE.getCurrentUid()))
                    convShowContent = ((ReceiveRedPacketMessage) content).getConversationStr(
                            convType, Long.valueOf(ImClient.INSTANCE.getCurrentUid()));
            }

        }

        // 违规消息只显示违规提示
        return isUnhidden ? illegalStr : mentionedStr + convShowContent;

    }

    public int getConvType() {
        return convType;
    }

    public String getDraft() {
        return draft;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getLastMsgContent() {
        return lastMsgContent;
    }

    public int getLastMsgLegalStatus() {
        return lastMsgLegalStatus;
    }

    public long getLastMsgLocalId() {
        return lastMsgLocalId;
    }

    public String getLastMsgSenderUid() {
        return lastMsgSenderUid;
    }

    public int getLastMsgSentStatus() {
        return lastMsgSentStatus;
    }

    public int getLastMsgStatus() {
        return lastMsgStatus;
    }

    public String getLastMsgType() {
        return lastMsgType;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public IConversationTarget getTarget() {
        return target;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTopStatus() {
        return topStatus;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public boolean isMeMentioned() {
        return isMeMentioned;
    }

    /**
     * Must read fields in exactly the order writeToParcel writes them; one mismatch shifts every
     * later value.
     */
    public void readFromParcel(Parcel in) {
        this.convType = in.readInt();
        this.targetId = in.readString();
        this.unreadCount = in.readInt();
        this.lastUpdateTime = in.readLong();
        this.draft = in.readString();
        this.lastMsgSentStatus = in.readInt();
        this.lastMsgContent = in.readString();
        this.lastMsgType = in.readString();
        this.lastMsgSenderUid = in.readString();
        this.lastMsgLocalId = in.readLong();
        this.lastMsgStatus = in.readInt();
        this.lastMsgLegalStatus = in.readInt();
    }

    public void setConvType(int convType) {
        this.convType = convType;
    }

    public void setDraft(String drafts) {
        this.draft = drafts;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    public void setLastMsgContent(String lastMsgContent) {
        this.lastMsgContent = lastMsgContent;
    }

    public void setLastMsgLegalStatus(int lastMsgLegalStatus) {
        this.lastMsgLegalStatus = lastMsgLegalStatus;
    }

    public void setLastMsgLocalId(long lastMsgLocalId) {
        this.lastMsgLocalId = lastMsgLocalId;
    }

    /**
     * Used as the sender name for status messages in discussions and passed to ImNameUtils for the
     * discussion sender prefix.
     */
    public void setLastMsgSenderNickname(String lastMsgSenderNickname) {
        this.lastMsgSenderNickname = lastMsgSenderNickname;
    }

    public void setLastMsgSenderUid(String lastMsgSenderUid) {
        this.lastMsgSenderUid = lastMsgSenderUid;
    }

    public void setLastMsgSentStatus(int lastMsgSentStatus) {
        this.lastMsgSentStatus = lastMsgSentStatus;
    }

    public void setLastMsgStatus(int lastMsgStatus) {
        this.lastMsgStatus = lastMsgStatus;
    }

    public void setLastMsgType(String lastMsgType) {
        this.lastMsgType = lastMsgType;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setMeMentioned(boolean meMentioned) {
        isMeMentioned = meMentioned;
    }

    /**
     * Needed before getConvShowContent to resolve the other party's name in private chats and the
     * sender name in discussions.
     */
    public void setTarget(IConversationTarget target) {
        this.target = target;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setTopStatus(int topStatus) {
        this.topStatus = topStatus;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    @Override
    public String toString() {
        return "DPConversation{" +
                "convType=" + convType +
                ", targetId='" + targetId + '\'' +
                ", unreadCount=" + unreadCount +
                ", lastUpdateTime=" + lastUpdateTime +
                ", draft='" + draft + '\'' +
                ", lastMsgSentStatus=" + lastMsgSentStatus +
                ", lastMsgLegalStatus=" + lastMsgLegalStatus +
                ", lastMsgContent='" + lastMsgContent + '\'' +
                ", lastMsgType='" + lastMsgType + '\'' +
                ", lastMsgSenderUid='" + lastMsgSenderUid + '\'' +
                ", lastMsgLocalId=" + lastMsgLocalId +
                ", target=" + target +
                ", lastMsgSenderNickname='" + lastMsgSenderNickname + '\'' +
                ", topStatus=" + topStatus +
                "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve fields in fixed order; topStatus, target, itemType, the mention flag and the
     * sender nickname are not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.convType);
        dest.writeString(this.targetId);
        dest.writeInt(this.unreadCount);
        dest.writeLong(this.lastUpdateTime);
        dest.writeString(this.draft);
        dest.writeInt(this.lastMsgSentStatus);
        dest.writeString(this.lastMsgContent);
        dest.writeString(this.lastMsgType);
        dest.writeString(this.lastMsgSenderUid);
        dest.writeLong(this.lastMsgLocalId);
        dest.writeInt(this.lastMsgStatus);
        dest.writeInt(this.lastMsgLegalStatus);
    }

}
