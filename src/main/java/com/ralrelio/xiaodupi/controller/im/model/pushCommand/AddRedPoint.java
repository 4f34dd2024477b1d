/*
 * Holds five unread counters parsed from their JSON keys and moves them across a Parcel as five
 * ints in declaration order.
 */
package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * RedPointCommand parses an instance of this class from its add_num key.
 */
public class AddRedPoint implements Parcelable {

    @SerializedName("personal_message")
    private int personalMessage;//未读应用消息
    @SerializedName("system_message")
    private int systemMessage;//未读系统消息
    @SerializedName("achievement")
    private int achievement;
    @SerializedName("daily_achievement")
    private int dailyAchievement;
    @SerializedName("store_order")
    private int storeOrder;//未读商铺订单

    public int getPersonalMessage() {
        return personalMessage;
    }

    public int getSystemMessage() {
        return systemMessage;
    }

    public int getAchievement() {
        return achievement;
    }

    public int getDailyAchievement() {
        return dailyAchievement;
    }

    public int getStoreOrder() {
        return storeOrder;
    }

    /**
     * 0 because only plain ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(personalMessage);
        parcel.writeInt(systemMessage);
        parcel.writeInt(achievement);
        parcel.writeInt(dailyAchievement);
        parcel.writeInt(storeOrder);
    }

    /**
     * Public so the Creator can fill a fresh instance; it must read the five ints in the same
     * order writeToParcel wrote them.
     */
    public void readFromParcel(Parcel parcel) {
        personalMessage = parcel.readInt();
        systemMessage = parcel.readInt();
        achievement = parcel.readInt();
        dailyAchievement = parcel.readInt();
        storeOrder = parcel.readInt();
    }

    public static final Parcelable.Creator<AddRedPoint> CREATOR = new Parcelable.Creator<AddRedPoint>() {
        @Override
        public AddRedPoint createFromParcel(Parcel parcel) {
            AddRedPoint addRedPoint = new AddRedPoint();
            addRedPoint.readFromParcel(parcel);
            return addRedPoint;
        }

        @Override
        public AddRedPoint[] newArray(int size) {
            return new AddRedPoint[size];
        }
    };
}
