/*
 * Carries a notice that one user took a red packet sent by another, and turns it into display text
 * from the viewer's point of view. getConversationStr(int, long) chooses between a finished notice
 * and getReceiveStr. getReceiveStr substitutes "mine" wording for whichever side matches the
 * viewer's uid. Data arrives from Gson through the SerializedName keys, or from a Parcel through
 * CREATOR and readFromParcel.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.R;
import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import unnamed.LocaleUtils;
import com.google.gson.annotations.SerializedName;

public class ReceiveRedPacketMessage extends MessageContent {
    @SerializedName("send_uid")
    private long sendUid;
    @SerializedName("send_nickname")
    private String sendNickname;
    @SerializedName("receive_uid")
    private long receiveUid;
    @SerializedName("receive_nickname")
    private String receiveNickname;
    @SerializedName("packet_type")
    private String packetType;
    @SerializedName("is_finish")
    private boolean isFinish;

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
        return "receive_red_packet";
    }

    @Override
    public String getConversationStr() {
        return SampleApplicationLike.getAppContext().getString(R.string.receive_red_packet_conversation);
    }

    /**
     * The finished notice goes only to the sender, and only when the packetType argument is 1 and
     * isFinish is set. Every other case falls through to the receive text. The argument drives
     * this check, not the packetType field.
     */
    public String getConversationStr(int packetType, long myUid) {
        if (packetType == 1 && isFinish && myUid == sendUid) {
            return SampleApplicationLike.getAppContext().getString(R.string.red_packet_finished);
        }
        return getReceiveStr(myUid);
    }

    /**
     * Fills the two slots of the red_packet_receive_format resource, receiver first and sender
     * second. Example: with an English locale, receiveUid 7, sendUid 9 and sendNickname "Ann",
     * viewer 7 gets (mine-receive string, "Ann's"). Viewer 9 gets (receiveNickname, mine-send
     * string).
     */
    public String getReceiveStr(long myUid) {

        String mineReceiveStr = SampleApplicationLike.getAppContext().getString(R.string.red_packet_mine_receive);
        String mineSendStr = SampleApplicationLike.getAppContext().getString(R.string.red_packet_mine_send);

        String fromStr = sendNickname;

        // The possessive suffix is added only in an English locale; other locales use the bare
        // nickname.
        if (LocaleUtils.INSTANCE.isEnglishLocale()) fromStr = sendNickname + "'s";

        String receiveUserStr = String.format(SampleApplicationLike.getAppContext().getString(R.string.red_packet_receive_format),
                receiveUid == myUid ? mineReceiveStr : receiveNickname,
                sendUid == myUid ? mineSendStr : fromStr);
        return receiveUserStr;
    }

    @Override
    public void readFromParcel(Parcel in) {
        super.readFromParcel(in);
        sendUid = in.readLong();
        sendNickname = in.readString();
        receiveUid = in.readLong();
        receiveNickname = in.readString();
        packetType = in.readString();
        // isFinish travels as an int, 1 for true; any other value reads as false.
        isFinish = in.readInt() == 1;
    }

    public long getSendUid() {
        return sendUid;
    }

    public String getSendNickname() {
        return sendNickname;
    }

    public long getReceiveUid() {
        return receiveUid;
    }

    public String getReceiveNickname() {
        return receiveNickname;
    }

    public String getPacketType() {
        return packetType;
    }

    /**
     * Returns the primitive field boxed as a Boolean, so it is never null.
     */
    public Boolean getIsFinish() {
        return isFinish;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeLong(sendUid);
        dest.writeString(sendNickname);
        dest.writeLong(receiveUid);
        dest.writeString(receiveNickname);
        dest.writeString(packetType);
        dest.writeInt(isFinish?1:0);
    }

    public static final Parcelable.Creator<ReceiveRedPacketMessage> CREATOR = new Parcelable.Creator<ReceiveRedPacketMessage>() {
        @Override
        public ReceiveRedPacketMessage createFromParcel(Parcel in) {
            ReceiveRedPacketMessage message = new ReceiveRedPacketMessage();
            message.readFromParcel(in);
            return message;
        }

        @Override
        public ReceiveRedPacketMessage[] newArray(int size) {
            return new ReceiveRedPacketMessage[size];
        }
    };

    @Override
    public String toString() {
        return "ReceiveRedPacketMessage{" +
                "sendUid=" + sendUid +
                ", sendNickname='" + sendNickname + '\'' +
                ", receiveUid=" + receiveUid +
                ", receiveNickname='" + receiveNickname + '\'' +
                ", packetType='" + packetType + '\'' +
                ", isFinish=" + isFinish +
                '}';
    }
}
