/*
 * Holds a single claim record: the record id, the packet id, the receiver uid, the amount and the
 * creation time. All of them come from snake_case JSON keys and are kept as strings. Unlike
 * RedPacketReceiveData, this class is neither Parcelable nor an IModel, and it has no lucky flag
 * or UserInfo.
 */
package com.ralrelio.xiaodupi.model.chat;

import com.google.gson.annotations.SerializedName;

public class UserReceiveInfo {

    @SerializedName("id")
    private String id;
    @SerializedName("packet_id")
    private String packetId;
    @SerializedName("receive_uid")
    private String receiveUid;
    @SerializedName("receive_gold")
    private String receiveGold;
    @SerializedName("create_datetime")
    private String createDatetime;

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getId() {
        return id;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getReceiveGold() {
        return receiveGold;
    }

    public String getReceiveUid() {
        return receiveUid;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setReceiveGold(String receiveGold) {
        this.receiveGold = receiveGold;
    }

    public void setReceiveUid(String receiveUid) {
        this.receiveUid = receiveUid;
    }

    /**
     * Prints every field with its value in quotes. A null field shows as null between the quotes.
     */
    @Override
    public String toString() {
        return "UserReceiveInfo{" +
                "id='" + id + '\'' +
                ", packetId='" + packetId + '\'' +
                ", receiveUid='" + receiveUid + '\'' +
                ", receiveGold='" + receiveGold + '\'' +
                ", createDatetime='" + createDatetime + '\'' +
                '}';
    }

}
