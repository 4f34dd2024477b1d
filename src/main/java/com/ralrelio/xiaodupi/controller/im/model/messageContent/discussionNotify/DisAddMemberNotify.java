/*
 * Models the notice that members joined a group conversation, parsed from JSON by field name and
 * carried in a Parcel. The two text methods turn the member list into display strings taken from
 * app resources. getAssociationConversationStr names the single joiner, or the group's
 * associationName when several join. getConversationStr joins every nickname and puts the resource
 * text for "you" in place of the current user.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.SampleApplicationLike;

import java.util.ArrayList;
import java.util.List;

import unnamed.R;
import com.google.gson.annotations.SerializedName;

public class DisAddMemberNotify extends DisNotifyContent {

    /**
     * Starts as an empty string so the several-member text has a value even when nothing sets it.
     */
    @SerializedName("association_name")
    private String associationName = "";

    @SerializedName("avatar_url")
    public String avatarUrl;

    @SerializedName("members")
    public List<Member> members;

    /**
     * Returns null for a missing or empty list. With one member, for example [Ann], it fills the
     * single-member resource with Ann's nickname. With two or more it fills the plural resource
     * with associationName, and no nickname is used.
     */
    public String getAssociationConversationStr() {
        if(members == null || members.size() == 0){
            return null;
        } else if(members.size() == 1){
            return SampleApplicationLike.getAppContext().getString(R.string.im_add_associationMember_str, members.get(0).nickname);
        }else{
            return SampleApplicationLike.getAppContext().getString(R.string.im_add_AssociationMembers_str, associationName);
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Joins the names with the enumeration comma. Take members uid 5 "Ann" and uid 7 "Bob" with
     * current uid 7: name becomes "Ann", then "Ann、", then "Ann、" plus the "you" resource, and the
     * result is formatted into the add-members resource. Null entries are skipped before the
     * separator check, so they leave no empty slot. A missing or empty list returns an empty
     * string.
     */
    public String getConversationStr() {
        if(members == null || members.size() == 0){
            return "";
        }else{
            String name = "";
            if (this.members != null) {
                for (int i = 0; i < members.size(); i++) {
                    if(members.get(i) == null)
                        continue;
                    if (!name.equals(""))
                        name = name + "、";
                    // getCurrentUidLong gives 0 when the current uid is not numeric, so in that
                    // case a member with uid 0 is shown as "you".
                    if(members.get(i).uid != getCurrentUidLong()){
                        name += members.get(i).nickname;
                    }else{
                        name += SampleApplicationLike.getAppContext().getString(R.string.im_you_str);
                    }
                }
            }
            return String.format(SampleApplicationLike.getAppContext().getString(R.string.im_add_members_str), name);
        }
    }

    public String getType() {
        return "add_member";
    }

    /**
     * The read order must match writeToParcel: convType via super, then members, then avatarUrl,
     * then associationName.
     */
    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        // readTypedList fills an existing list, so the list is created here first.
        this.members = new ArrayList();
        paramParcel.readTypedList(this.members, Member.CREATOR);

        this.avatarUrl = paramParcel.readString();
        this.associationName = paramParcel.readString();
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeTypedList(this.members);
        paramParcel.writeString(this.avatarUrl);
        paramParcel.writeString(this.associationName);
    }

    public static final Parcelable.Creator<DisAddMemberNotify> CREATOR = new Parcelable.Creator<DisAddMemberNotify>(){

        // Creates an empty instance and lets readFromParcel restore every field, including the
        // convType that the superclass reads.
        public DisAddMemberNotify createFromParcel(Parcel paramParcel) {
            DisAddMemberNotify disAddMemberNotify = new DisAddMemberNotify();
            disAddMemberNotify.readFromParcel(paramParcel);
            return disAddMemberNotify;
        }

        public DisAddMemberNotify[] newArray(int paramInt) {
            return new DisAddMemberNotify[paramInt];
        }
    };
}
