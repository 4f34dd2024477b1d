/*
 * Carries a sent red packet in chat, identified by packet id, sender uid and packet type, plus an
 * isReceived flag. obtain sets the first three. isReceived starts false and changes only through
 * setReceived or when Gson or a Parcel fills it. There are two preview texts, each from its own
 * resource: getConversationStr and getMineConversationStr. The caller chooses between them.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import com.google.gson.annotations.SerializedName;

public class SendRedPacketMessage extends MessageContent {
    @SerializedName("packet_id")
    private long packetId;
    @SerializedName("send_uid")
    private long sendUid;
    @SerializedName("packet_type")
    private String packetType;
    /**
     * obtain does not set this flag, so it stays false until setReceived or deserialization
     * changes it.
     */
    @SerializedName("is_received")
    private boolean isReceived;

    /**
     * packetType is stored as given, with no check against known types.
     */
    public static SendRedPacketMessage obtain(long packetId, long sendUid, String packetType) {
        SendRedPacketMessage message = new SendRedPacketMessage();
        message.setContent(packetId ,sendUid, packetType);
        return message;
    }

    private void setContent(long packetId, long sendUid, String packetType) {
        this.packetId = packetId;
        this.sendUid = sendUid;
        this.packetType = packetType;
    }

    /**
     * No preparation is needed, and isPreprocessed always reports true.
     */
    @Override
    public void prepareContent() {
    }

    @Override
    public boolean isPreprocessed() {
        return true;
    }

    @Override
    public String getType() {
        return "send_red_packet";
    }

    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.send_red_packet_conversation);
    }

    public String getMineConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.send_red_packet_mine_conversation);
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        packetId = in.readLong();
        sendUid = in.readLong();
        packetType = in.readString();
        // The read order matches writeToParcel: superclass data, two longs, a string, then the
        // flag byte, where non-zero means true.
        isReceived = in.readByte() != 0;
    }

    public long getPacketId() {
        return packetId;
    }

    public long getSendUid() {
        return sendUid;
    }

    public String getPacketType() {
        return packetType;
    }

    public boolean isReceived() {
        return isReceived;
    }

    /**
     * This is the only setter; the id, sender and type stay as obtain or deserialization left
     * them.
     */
    public void setReceived(boolean received) {
        isReceived = received;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(packetId);
        dest.writeLong(sendUid);
        dest.writeString(packetType);
        dest.writeByte((byte) (isReceived ? 1 : 0));
    }

    public static final Parcelable.Creator<SendRedPacketMessage> CREATOR = new Parcelable.Creator<SendRedPacketMessage>() {
        @Override
        public SendRedPacketMessage createFromParcel(Parcel in) {
            SendRedPacketMessage message = new SendRedPacketMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public SendRedPacketMessage[] newArray(int size) {
            return new SendRedPacketMessage[size];
        }
    };

    @Override
    public String toString() {
        return "SendRedPacketMessage{" +
                "packetId=" + packetId +
                ", sendUid=" + sendUid +
                ", packetType='" + packetType + '\'' +
                ", isReceived=" + isReceived +
                '}';
    }
}
