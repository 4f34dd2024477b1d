/*
 * Carries a recommendation line, its id and text, together with the users attached to it. It is
 * filled from JSON through the SerializedName keys and carried across components as a Parcelable.
 * The JSON key content_id lands in the field id.
 */
package com.ralrelio.xiaodupi.model.photo;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.component.base.model.base.UserInfo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * 照片版推荐信息类
 */

public class PhotoBoardInfo implements Parcelable {

    /**
     * 推荐语id
     */
    @SerializedName(value = "content_id")
    private long id;

    /**
     * 推荐语内容
     */
    @SerializedName(value = "content")
    private String content;
    /**
     * 用户列表
     */
    @SerializedName(value = "user_list")
    private List<UserInfo> userList;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<UserInfo> getUserList() {
        return userList;
    }

    public void setUserList(List<UserInfo> userList) {
        this.userList = userList;
    }

    /**
     * Leaves every field at its default, so userList stays null until it is set or deserialized.
     */
    public PhotoBoardInfo() {
    }


    /**
     * Reads id, content and then the user list, mirroring writeToParcel. The list is rebuilt with
     * UserInfo.CREATOR, so each element written must be a Parcelable UserInfo.
     */
    public PhotoBoardInfo(Parcel in) {
        this.id = in.readLong();
        this.content=in.readString();
        this.userList=in.createTypedArrayList(UserInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(content);
        dest.writeTypedList(userList);
    }

    public static final Creator<PhotoBoardInfo> CREATOR = new Creator<PhotoBoardInfo>() {
        @Override
        public PhotoBoardInfo createFromParcel(Parcel source) {
            return new PhotoBoardInfo(source);
        }

        @Override
        public PhotoBoardInfo[] newArray(int size) {
            return new PhotoBoardInfo[size];
        }
    };
}
