/*
 * Holds one red packet record parsed from JSON keys such as id, gold and user_info, and carries it
 * between Android components as a Parcelable. Every amount, count and datetime stays a string
 * exactly as delivered. The Parcel constructor reads the same twelve values in the same order that
 * writeToParcel writes them, so the two lists must always change together. The nested UserInfo
 * travels as a Parcelable of its own.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;

import com.google.gson.annotations.SerializedName;

public class RedPacketInfo implements Parcelable {

    /**
     * These are candidate values for the type field. Nothing in this class compares type against
     * them, so any matching is left to callers.
     */
    public static final String TYPE_PRIVATE_CHAT = "private_chat";
    public static final String TYPE_ASSOCIATION_CHAT = "association_chat";
    public static final String TYPE_DISCUSSION_CHAT = "discussion_chat";

    /**
     * The JSON key id maps to packetId, so the JSON name and the Java name differ here.
     */
    @SerializedName("id")
    private String packetId;
    @SerializedName("uid")
    private String uid;
    @SerializedName("gold")
    private String gold;
    @SerializedName("receive_gold")
    private String receiveGold;
    @SerializedName("num")
    private String num;
    @SerializedName("receive_num")
    private String receiveNum;
    @SerializedName("create_datetime")
    private String createDatetime;
    @SerializedName("expire_datetime")
    private String expireDatetime;
    @SerializedName("finish_datetime")
    private String finishDatetime;
    @SerializedName("type")
    private String type;
    @SerializedName("type_id")
    private String type_id;
    @SerializedName("user_info")
    private UserInfo userInfo;

    /**
     * This no-argument constructor serves reflective creation from JSON and code that fills the
     * object through setters.
     */
    public RedPacketInfo() {
    }


    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getExpireDatetime() {
        return expireDatetime;
    }

    public String getFinishDatetime() {
        return finishDatetime;
    }

    public String getGold() {
        return gold;
    }

    public String getNum() {
        return num;
    }

    public String getPacketId() {
        return packetId;
    }

    public String getReceiveGold() {
        return receiveGold;
    }

    public String getReceiveNum() {
        return receiveNum;
    }

    public String getType() {
        return type;
    }

    public String getType_id() {
        return type_id;
    }

    public String getUid() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setExpireDatetime(String expireDatetime) {
        this.expireDatetime = expireDatetime;
    }

    public void setFinishDatetime(String finishDatetime) {
        this.finishDatetime = finishDatetime;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPacketId(String packetId) {
        this.packetId = packetId;
    }

    public void setReceiveGold(String receiveGold) {
        this.receiveGold = receiveGold;
    }

    public void setReceiveNum(String receiveNum) {
        this.receiveNum = receiveNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Lets Android rebuild instances from a Parcel. newArray only allocates an array of the
     * requested size, filled with nulls.
     */
    public static final Parcelable.Creator<RedPacketInfo> CREATOR = new Parcelable.Creator<RedPacketInfo>() {
        @Override
        public RedPacketInfo createFromParcel(Parcel source) {
            return new RedPacketInfo(source);
        }

        @Override
        public RedPacketInfo[] newArray(int size) {
            return new RedPacketInfo[size];
        }
    };

    /**
     * A parcel has no field names, so values are read purely by position. The order here must
     * mirror writeToParcel exactly, or every value after the first mismatch lands in the wrong
     * field. userInfo is read with UserInfo's class loader so that its Creator can be found.
     */
    public RedPacketInfo(Parcel source) {
        packetId = source.readString();
        uid = source.readString();
        gold = source.readString();
        receiveGold = source.readString();
        num = source.readString();
        receiveNum = source.readString();
        createDatetime = source.readString();
        expireDatetime = source.readString();
        finishDatetime = source.readString();
        type = source.readString();
        type_id = source.readString();
        userInfo = source.readParcelable(UserInfo.class.getClassLoader());
    }

    /**
     * Returns 0 because none of the fields holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve values in the order the Parcel constructor reads them. The flags pass
     * straight through to the nested UserInfo write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packetId);
        dest.writeString(uid);
        dest.writeString(gold);
        dest.writeString(receiveGold);
        dest.writeString(num);
        dest.writeString(receiveNum);
        dest.writeString(createDatetime);
        dest.writeString(expireDatetime);
        dest.writeString(finishDatetime);
        dest.writeString(type);
        dest.writeString(type_id);
        dest.writeParcelable(userInfo, flags);
    }

}
