/*
 * Base class for the group notice kinds. fromJsonString uses getClass to pick a concrete subclass
 * from a type string, then parses the JSON body into it through JsonUtils, falling back to
 * DisUnknownNotify. Each subclass supplies two display strings and a type key. Each one extends
 * readFromParcel and writeToParcel by calling super first, so convType always sits at the front of
 * the Parcel. Member is the shared record for the people named in a notice, and getCurrentUidLong
 * lets subclasses compare member uids with the current user.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ImClient;
import unnamed.JsonUtils;
import com.google.gson.annotations.SerializedName;

public abstract class DisNotifyContent implements Parcelable {

    /**
     * Has no SerializedName, so JSON can supply it only under the key convType. It is the first
     * value in every subclass's Parcel.
     */
    public int convType;

    /**
     * paramString1 is the type key and paramString2 is the JSON body. If either is null the result
     * is a DisUnknownNotify, and the same happens when fromJson returns null, so this method never
     * returns null. For example, ("quit", body) is parsed into a DisQuitNotify.
     */
    public static DisNotifyContent fromJsonString(String paramString1, String paramString2) {
        if (paramString2 == null || paramString1 == null) {
            return new DisUnknownNotify();
        } else {
            DisNotifyContent roomNotifyContent = JsonUtils.getInstance().fromJson(paramString2, getClass(paramString1));
            if (roomNotifyContent == null)
                roomNotifyContent = new DisUnknownNotify();
            return roomNotifyContent;
        }
    }

    /**
     * Each key matches a subclass's getType value; for example "rename_member" maps to
     * DisRenameMemberNotify. Null keys and keys not listed, including "unknown", map to
     * DisUnknownNotify.
     */
    public static Class<? extends DisNotifyContent> getClass(String paramString) {
        Class clazz = null;
        if (paramString == null)
            return DisUnknownNotify.class;

        switch(paramString) {
            case "add_member":
                clazz = DisAddMemberNotify.class;
                break;
            case "remove_member":
                clazz = DisRemoveMemberNotify.class;
                break;
            case "quit":
                clazz = DisQuitNotify.class;
                break;
            case "rename":
                clazz = DisRenameNotify.class;
                break;
            case "rename_member":
                clazz = DisRenameMemberNotify.class;
                break;
            case "change_info":
                clazz = DisChangeInfoNotify.class;
                break;
            case "change_role":
                clazz = DisChangeRoleNotify.class;
                break;
            default:
                clazz = DisUnknownNotify.class;
                break;
        }
        return clazz;
    }

    public abstract String getAssociationConversationStr();

    public int getConvType() {
        return this.convType;
    }

    public int describeContents() {
        return 0;
    }

    public abstract String getConversationStr();

    public String getCurrentUid() {
        return ImClient.INSTANCE.getCurrentUid();
    }

    /**
     * Long.parseLong throws NumberFormatException for both null and non-numeric text, so either
     * case returns 0. Comparisons against member uids then match only uid 0.
     */
    public long getCurrentUidLong(){
        long longUid = 0;
        try{
            longUid = Long.parseLong(getCurrentUid());
        }catch (NumberFormatException e){
            // non-numeric uid falls back to 0
        }
        return longUid;
    }

    public abstract String getType();

    /**
     * Subclasses call this first and then read their own fields, matching the order of
     * writeToParcel.
     */
    public void readFromParcel(Parcel paramParcel) {
        this.convType = paramParcel.readInt();
    }

    public void setConvType(int paramInt) {
        this.convType = paramInt;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        paramParcel.writeInt(this.convType);
    }

    /**
     * A person named in a notice, filled from JSON under the role, nickname and uid keys.
     */
    public static class Member implements Parcelable {

        @SerializedName("role")
        public int role;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("uid")
        public long uid;

        public int describeContents() {
            return 0;
        }

        /**
         * Reads uid, nickname, then role, the same order writeToParcel uses. This order differs
         * from the order the fields are declared in, so both methods must change together.
         */
        public void readFromParcel(Parcel paramParcel) {
            this.uid = paramParcel.readLong();
            this.nickname = paramParcel.readString();
            this.role = paramParcel.readInt();
        }

        public void writeToParcel(Parcel paramParcel, int paramInt) {
            paramParcel.writeLong(this.uid);
            paramParcel.writeString(this.nickname);
            paramParcel.writeInt(this.role);
        }

        public static final Parcelable.Creator<Member> CREATOR = new Parcelable.Creator<Member>(){
            public Member createFromParcel(Parcel paramParcel) {
                Member member = new Member();
                member.readFromParcel(paramParcel);
                return member;
            }

            public Member[] newArray(int paramInt) {
                return new Member[paramInt];
            }
        };
    }
}
