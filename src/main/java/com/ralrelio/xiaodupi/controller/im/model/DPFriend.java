/*
 * Describes a user as a one-to-one conversation target: uid, star flag, relation, remark, chat
 * permission and an embedded UserInfo profile. It is built from a bare UserInfo, from a stored
 * IMFriend with its IMUser, by Gson through DPFriendAdapter, or from a Parcel. Profile getters
 * fall back to empty text, 0 or false when userInfo is null. Display names prefer a non-empty
 * remark over the profile nickname.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ralrelio.component.base.model.base.UserInfo;
import com.ralrelio.xiaodupi.controller.im.db.model.IMFriend;
import com.ralrelio.xiaodupi.controller.im.db.model.IMUser;
import com.ralrelio.xiaodupi.model.chat.IMReportItem;
import com.ralrelio.xiaodupi.model.friend.CFriendListModel;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;

@JsonAdapter(DPFriendAdapter.class)
public class DPFriend implements Parcelable, IConversationTarget {
    public static final Creator<DPFriend> CREATOR = new Creator<DPFriend>() {
        public DPFriend createFromParcel(Parcel in) {
            DPFriend model = new DPFriend();
            model.readFromParcel(in);
            return model;
        }

        public DPFriend[] newArray(int size) {
            return new DPFriend[size];
        }
    };

    @SerializedName("friend_uid")
    private String uid;

    @SerializedName("is_star")
    private int isStar;

    @SerializedName("relation")
    private int relation;

    @SerializedName("remark")
    private String remark;

    @SerializedName("can_chat")
    private boolean canChat;

    @SerializedName("user_info")
    private UserInfo userInfo;

    /**
     * Has no SerializedName and becomes true only through setIsFriend or the parcel; neither
     * constructor sets it to true.
     */
    private boolean isFriend;

    public DPFriend() {
    }

    /**
     * Builds a non-friend entry from a profile alone: no star, relation 0, empty remark, canChat
     * false.
     */
    public DPFriend(UserInfo userInfo) {
        this.uid = userInfo.uid;
        this.isStar = 0;
        this.relation = 0;
        this.remark = "";
        this.isFriend = false;
        this.userInfo = userInfo;
    }

    public DPFriend(IMFriend friendInfo, IMUser user) {
        this.uid = friendInfo.getUid();
        this.isStar = friendInfo.getStar();
        this.relation = friendInfo.getRelationValue();
        this.remark = friendInfo.getAliasName();
        this.canChat = friendInfo.isCanChat();
        // A missing IMUser leaves userInfo null, which the profile getters below answer with
        // defaults; isFriend stays false here.
        this.userInfo = (user == null ? null : user.generateUser());
    }

    public String getAvatarBorder() {
        if (getUserInfo() == null) return "";
        return getUserInfo().getAvatarBorder();
    }

    public String getAvatarUrl() {
        if (getUserInfo() == null) return "";
        return getUserInfo().getLegalAvatar();
    }

    /**
     * Passes uid, true, the star value, remark and profile, with empty strings and 0 for the
     * remaining arguments.
     */
    public CFriendListModel getCFriendModel() {
        return new CFriendListModel(uid, true, isStar, remark, userInfo, "", "", "", 0);
    }

    public boolean isCanChat() {
        return canChat;
    }

    @Override
    public String getConvAvatarBorder() {
        return getAvatarBorder();
    }

    @Override
    public String getConvImage() {
        return getAvatarUrl();
    }

    @Override
    public String getConvName() {
        return getNickname();
    }

    @Override
    public String getConvTitle() {
        return getNickname();
    }

    @Override
    public int getConvType() {
        return 0;
    }

    public int getGender() {
        if (getUserInfo() == null) return 0;
        return getUserInfo().getGender();
    }

    public boolean getIsNotDisturb() {
        return false;
    }

    public int getLevel() {
        if (getUserInfo() == null) return 0;
        return getUserInfo().getLevel();
    }

    public String getMediaName() {
        return "";
    }

    /**
     * Falls back from remark to uid when there is no profile, then to the profile nickname; e.g.
     * empty remark, null userInfo and uid "1001" give "1001".
     */
    public String getNickname() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (getUserInfo() == null) return uid;
        return getUserInfo().getNickname();
    }

    public int getRelation() {
        return relation;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public IMReportItem.IMReportType getReportType() {
        return IMReportItem.IMReportType.USER;
    }

    /**
     * Unlike getNickname, returns an empty string rather than the uid when there is neither remark
     * nor profile.
     */
    public String getShowName() {
        if (!TextUtils.isEmpty(remark)) return remark;
        if (getUserInfo() != null) return getUserInfo().getNickName();
        return "";
    }

    public int getStar() {
        return isStar;
    }

    public String getTeenagerAvatarUrl() {
        if (getUserInfo() == null) return "";
        return getUserInfo().getLegalAvatar();
    }

    public String getUid() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    @Override
    public boolean getVipLevel() {
        if (getUserInfo() == null) return false;
        return getUserInfo().isVip();
    }

    public boolean isFriend() {
        return isFriend;
    }

    /**
     * Only the value 1 counts as starred; any other value reads as false.
     */
    public boolean isStar() {
        return isStar == 1;
    }

    /**
     * Mirrors writeToParcel's order; the two booleans come back from the 1/0 ints written for
     * them.
     */
    public void readFromParcel(Parcel in) {
        this.uid = in.readString();
        this.isStar = in.readInt();
        this.relation = in.readInt();
        this.remark = in.readString();
        this.canChat = in.readInt() == 1;
        // UserInfo's class loader lets the parcel create the nested object; a null written by
        // writeParcelable reads back as null.
        this.userInfo = in.readParcelable(UserInfo.class.getClassLoader());
        this.isFriend = in.readInt() == 1;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public void setIsFriend(boolean friend) {
        isFriend = friend;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStar(int star) {
        isStar = star;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    @Override
    public String toString() {
        return "DPFriend{" +
                "uid='" + uid + '\'' +
                ", isStar=" + isStar +
                ", relation=" + relation +
                ", remark='" + remark + '\'' +
                ", canChat='" + canChat + '\'' +
                ", userInfo=" + userInfo +
                "', isFriend=" + isFriend +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Seven values in fixed order, with userInfo written as a nested parcelable that may be null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeInt(this.isStar);
        dest.writeInt(this.relation);
        dest.writeString(this.remark);
        dest.writeInt(this.canChat ? 1 : 0);
        dest.writeParcelable(this.userInfo, flags);
        dest.writeInt(this.isFriend ? 1 : 0);
    }

}
