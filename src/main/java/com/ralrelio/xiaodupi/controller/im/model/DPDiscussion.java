/*
 * Represents a group discussion as a conversation target: its id, name, avatar, do-not-disturb
 * flag and member list. It is filled by Gson from the JSON keys in SerializedName, by copying a
 * stored Discussion record with each member wrapped in DPDiscussionUser, or from a Parcel. In the
 * parcel, members travel as a typed list read back with DPDiscussionUser.CREATOR. The
 * IConversationTarget methods give fixed answers for a discussion: type 1, no avatar border, no
 * VIP flag and the DISCUSSION report type.
 */
package com.ralrelio.xiaodupi.controller.im.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.im.db.model.Discussion;
import com.ralrelio.xiaodupi.controller.im.db.model.DiscussionUser;
import com.ralrelio.xiaodupi.controller.im.venus.ImParcelable;
import com.ralrelio.xiaodupi.model.chat.IMReportItem;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DPDiscussion implements IConversationTarget, ImParcelable {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<DPDiscussion> CREATOR = new Parcelable.Creator<DPDiscussion>() {
        public DPDiscussion createFromParcel(Parcel in) {
            DPDiscussion model = new DPDiscussion();
            model.readFromParcel(in);
            return model;
        }

        public DPDiscussion[] newArray(int size) {
            return new DPDiscussion[size];
        }
    };

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("avatar")
    private String avatarUrl;

    @SerializedName("is_not_disturb")
    private boolean isNotDisturb;

    @SerializedName("members")
    private List<DPDiscussionUser> members;

    public DPDiscussion() {
    }

    /**
     * Always leaves members non-null: a record with null members yields an empty list.
     */
    public DPDiscussion(Discussion discussion) {
        this.id = discussion.getDiscussionId();
        this.name = discussion.getName();
        this.avatarUrl = discussion.getAvatarUrl();

        members = new ArrayList<>();
        if (discussion.getMembers() != null) {
            for (DiscussionUser user : discussion.getMembers()) {
                members.add(new DPDiscussionUser(user));
            }
        }
        this.isNotDisturb = discussion.getIsNotDisturb();

    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    @Override
    public String getConvAvatarBorder() {
        return "";
    }

    @Override
    public String getConvImage() {
        return avatarUrl;
    }

    @Override
    public String getConvName() {
        return name;
    }

    /**
     * Name plus member count, e.g. name "Team" with 3 members gives "Team(3)"; members must be
     * non-null, which the Discussion constructor and readFromParcel guarantee but setMembers and
     * the no-arg constructor do not.
     */
    @Override
    public String getConvTitle() {
        return name + "(" + String.valueOf(members.size()) + ")";
    }

    @Override
    public int getConvType() {
        return 1;
    }

    public String getId() {
        return id;
    }

    public boolean getIsNotDisturb() {
        return isNotDisturb;
    }

    public List<DPDiscussionUser> getMembers() {
        return members;
    }

    public String getName() {
        return name;
    }

    @Override
    public IMReportItem.IMReportType getReportType() {
        return IMReportItem.IMReportType.DISCUSSION;
    }

    @Override
    public boolean getVipLevel() {
        return false;
    }

    /**
     * Linear scan comparing each member's numeric uid as decimal text, so uid 42 matches "42" but
     * not "042" or null.
     */
    public boolean isInDiscussion(String uid) {
        for (DPDiscussionUser user : members) {
            if (String.valueOf(user.getUid()).equals(uid)) return true;
        }
        return false;
    }

    /**
     * Reads in the order writeToParcel writes; the do-not-disturb flag comes back as true only for
     * the int 1 written for true.
     */
    public void readFromParcel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.avatarUrl = in.readString();
        this.members = new ArrayList<>();
        // Fills the fresh list in place using DPDiscussionUser.CREATOR, matching writeTypedList on
        // the writing side.
        in.readTypedList(this.members, DPDiscussionUser.CREATOR);
        this.isNotDisturb = in.readInt() == 1;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNotDisturb(boolean notDisturb) {
        isNotDisturb = notDisturb;
    }

    public void setMembers(List<DPDiscussionUser> members) {
        this.members = members;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DPDiscussion{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", members=" + members +
                ", isNotDisturb=" + isNotDisturb +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(avatarUrl);
        dest.writeTypedList(members);
        dest.writeInt(isNotDisturb ? 1 : 0);
    }

}
