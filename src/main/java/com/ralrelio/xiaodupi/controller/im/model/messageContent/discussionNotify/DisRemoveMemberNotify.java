/*
 * Models the notice that members were removed from a group, holding the removed members and an
 * avatar URL. getAssociationConversationStr lists every nickname followed by a removal suffix from
 * resources. getConversationStr lists the names, but returns only the "you" resource when the
 * current user is among them. Parcel order is convType, then the member list, then avatarUrl.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import com.google.gson.annotations.SerializedName;

public class DisRemoveMemberNotify extends DisNotifyContent {

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("members")
    public List<Member> members;

    /**
     * For Ann and Bob it builds "Ann、Bob" and appends the resource suffix. A null list gives an
     * empty string, and an empty list gives only the suffix.
     */
    public String getAssociationConversationStr() {
        StringBuilder memberStr = new StringBuilder();
        if (this.members != null) {
            for (int i = 0; i < this.members.size(); i++) {
                memberStr.append(this.members.get(i).nickname);
                if (i != this.members.size() - 1) {
                    memberStr.append("、");
                }
            }
            memberStr.append(SampleApplicationLike.getAppContext().getString(R.string.im_removeFromAssociation_str));
        }
        return memberStr.toString();
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    /**
     * Returns null for a missing or empty list, and skips null entries. The loop returns the "you"
     * resource as soon as it meets the current user and drops any names gathered before. For
     * example, Ann followed by a uid-matching Bob yields only that resource. Unlike the add
     * notice, the other result is the bare names, not wrapped in a format string.
     */
    public String getConversationStr() {
        if (members != null && members.size() != 0) {
            String name = "";
            if (this.members != null) {
                for (int i = 0; i < members.size(); i++) {
                    if (members.get(i) == null)
                        continue;
                    if (!name.equals(""))
                        name = name + "、";
                    // As in the add notice, getCurrentUidLong is 0 when the uid is not numeric, so
                    // a member with uid 0 would then match.
                    if (members.get(i).uid == getCurrentUidLong()) {
                        return SampleApplicationLike.getAppContext().getString(R.string.im_you_str);
                    } else {
                        name += members.get(i).nickname;
                    }
                }
            }
            return name;
        } else {
            return null;
        }
    }

    public String getType() {
        return "remove_member";
    }

    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        // The list must exist before readTypedList fills it.
        this.members = new ArrayList();
        paramParcel.readTypedList(this.members, Member.CREATOR);
        this.avatarUrl = paramParcel.readString();
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeTypedList(this.members);
        paramParcel.writeString(this.avatarUrl);
    }

    public static final Parcelable.Creator<DisRemoveMemberNotify> CREATOR = new Parcelable.Creator<DisRemoveMemberNotify>(){
        public DisRemoveMemberNotify createFromParcel(Parcel paramParcel) {
            DisRemoveMemberNotify disRemoveMemberNotify = new DisRemoveMemberNotify();
            disRemoveMemberNotify.readFromParcel(paramParcel);
            return disRemoveMemberNotify;
        }

        public DisRemoveMemberNotify[] newArray(int paramInt) {
            return new DisRemoveMemberNotify[paramInt];
        }
    };
}
