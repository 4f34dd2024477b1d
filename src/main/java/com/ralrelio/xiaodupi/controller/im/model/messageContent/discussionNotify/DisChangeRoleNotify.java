/*
 * Models the notice that members' roles changed in a group, with the members list filled from JSON
 * or from a Parcel. Only getAssociationConversationStr produces text: the nicknames joined by the
 * enumeration comma, followed by a fixed Chinese suffix. getConversationStr returns an empty
 * string. Parcel order is convType, then the typed member list.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DisChangeRoleNotify extends DisNotifyContent {

    @SerializedName("members")
    public List<Member> members;

    /**
     * For nicknames Ann and Bob the builder holds "Ann、Bob" and then the suffix, because the
     * separator is skipped after the last index. A null list gives an empty string, while an empty
     * list gives only the suffix.
     */
    public String getAssociationConversationStr() {
        StringBuilder memberStr = new StringBuilder();
        if(this.members != null){
            for (int i = 0; i < this.members.size(); i++) {
                memberStr.append(this.members.get(i).nickname);
                if(i != this.members.size() - 1){
                    memberStr.append("、");
                }
            }
            memberStr.append("被任命为管理员");
        }
        return memberStr.toString();
    }

    public String getConversationStr() {
        return "";
    }

    public String getType() {
        return "change_role";
    }

    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        // readTypedList fills the list it is given, so a new list must exist before the read.
        this.members = new ArrayList();
        paramParcel.readTypedList(this.members, Member.CREATOR);
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeTypedList(this.members);
    }

    public static final Parcelable.Creator<DisChangeRoleNotify> CREATOR = new Parcelable.Creator<DisChangeRoleNotify>(){
        public DisChangeRoleNotify createFromParcel(Parcel paramParcel) {
            DisChangeRoleNotify disChangeRoleNotify = new DisChangeRoleNotify();
            disChangeRoleNotify.readFromParcel(paramParcel);
            return disChangeRoleNotify;
        }

        public DisChangeRoleNotify[] newArray(int paramInt) {
            return new DisChangeRoleNotify[paramInt];
        }
    };
}
