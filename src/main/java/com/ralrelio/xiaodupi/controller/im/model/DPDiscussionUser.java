/*
 * One member of a discussion: numeric uid, nickname and a do-not-disturb flag, loaded by Gson from
 * JSON, copied from a stored DiscussionUser, or read from a Parcel. Only uid and nickname are
 * written to and read from the parcel, in that order. The friend link is kept apart and set
 * through setFriend.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.im.db.model.DiscussionUser;

import com.google.gson.annotations.SerializedName;

public class DPDiscussionUser implements Parcelable {

    @SuppressWarnings("unused")
    public static final Creator<DPDiscussionUser> CREATOR = new Creator<DPDiscussionUser>() {
        public DPDiscussionUser createFromParcel(Parcel in) {
            DPDiscussionUser model = new DPDiscussionUser();
            model.readFromParcel(in);
            return model;
        }

        public DPDiscussionUser[] newArray(int size) {
            return new DPDiscussionUser[size];
        }
    };

    @SerializedName("uid")
    private long uid;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("is_not_disturb")
    private boolean isNotDisturb;

    /**
     * transient keeps Gson from serializing it, and it is not parceled either, so it must be set
     * again after a parcel round trip.
     */
    private transient DPFriend friend;

    private DPDiscussionUser() {
    }

    /**
     * Copies only uid and nickname; the do-not-disturb flag stays false and friend stays null.
     */
    public DPDiscussionUser(DiscussionUser member) {
        this.uid = member.getUserId();
        this.nickname = member.getNickName();
    }

    public DPFriend getFriend() {
        return friend;
    }

    public boolean getIsNotDisturb() {
        return isNotDisturb;
    }

    public String getNickname() {
        return nickname;
    }

    public long getUid() {
        return uid;
    }

    public void readFromParcel(Parcel in) {
        this.uid = in.readLong();
        this.nickname = in.readString();
    }

    public void setFriend(DPFriend friend) {
        this.friend = friend;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "DPDiscussionUser{" +
                "uid=" + uid +
                ", nickname='" + nickname + '\'' +
                ", friend=" + friend +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(nickname);
    }

}
