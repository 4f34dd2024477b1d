/*
 * Describes one claim on a red packet: the receiver uid, the amount, a lucky flag and the creation
 * time, plus the receiver's UserInfo. It is parsed from JSON and passed between Android components
 * as a Parcelable, and it also extends IModel. The Parcel constructor and writeToParcel handle the
 * same seven values in the same order, which is what lets a written instance be read back.
 */
package com.ralrelio.xiaodupi.model.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.IModel;
import com.ralrelio.component.base.model.base.UserInfo;

import com.google.gson.annotations.SerializedName;

public class RedPacketReceiveData extends IModel implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("packet_id")
    private String packetId;
    @SerializedName("receive_uid")
    private String receiveUid;
    @SerializedName("receive_gold")
    private String receiveGold;
    /**
     * is_lucky is kept as the raw JSON string. This class never turns it into a boolean, so
     * callers must compare the text themselves.
     */
    @SerializedName("is_lucky")
    private String isLucky;
    @SerializedName("create_datetime")
    private String createDatetime;
    @SerializedName("user_info")
    private UserInfo userInfo;


    /**
     * This no-argument constructor is needed when instances are built from JSON or filled through
     * setters.
     */
    public RedPacketReceiveData() {
    }

    public String getCreateDatetime() {
        return createDatetime;
    }

    public String getId() {
        return id;
    }

    public String getIsLucky() {
        return isLucky;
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

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setCreateDatetime(String createDatetime) {
        this.createDatetime = createDatetime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsLucky(String isLucky) {
        this.isLucky = isLucky;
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

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public static final Parcelable.Creator<RedPacketReceiveData> CREATOR = new Parcelable.Creator<RedPacketReceiveData>() {
        @Override
        public RedPacketReceiveData createFromParcel(Parcel source) {
            return new RedPacketReceiveData(source);
        }

        @Override
        public RedPacketReceiveData[] newArray(int size) {
            return new RedPacketReceiveData[size];
        }
    };

    /**
     * The read order must match writeToParcel field by field. The nested UserInfo is restored with
     * its own class loader.
     */
    public RedPacketReceiveData(Parcel source) {
        id = source.readString();
        packetId = source.readString();
        receiveUid = source.readString();
        receiveGold = source.readString();
        isLucky = source.readString();
        createDatetime = source.readString();
        userInfo = source.readParcelable(UserInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract with the Parcel constructor. Adding a field means adding it at
     * the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(packetId);
        dest.writeString(receiveUid);
        dest.writeString(receiveGold);
        dest.writeString(isLucky);
        dest.writeString(createDatetime);
        dest.writeParcelable(userInfo,flags);
    }

}
