/*
 * Models the notice that a group's info changed. type names the field that changed (theme id, name
 * or description, as the constants show), and newContent carries the new value.
 * getAssociationConversationStr maps the type to a fixed Chinese line, while getConversationStr
 * returns one fixed string whatever the type. Parcel order is convType from the superclass, then
 * type, then newContent.
 */
package com.ralrelio.xiaodupi.controller.im.model.messageContent.discussionNotify;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DisChangeInfoNotify extends DisNotifyContent {

    /**
     * The switch in getAssociationConversationStr uses these same values as string literals, so
     * renaming a constant does not change that switch.
     */
    public static final String TYPE_Theme_ID = "theme_id";
    public static final String TYPE_NAME = "name";
    public static final String TYPE_DESCRIPTION = "description";

    @SerializedName("type")
    private String type;

    @SerializedName("new_content")
    private String newContent;

    public String getAssociationConversationStr() {
        // Any type other than the three listed returns an empty string.
        switch (this.type){
            case "name":
                return "次元有新名字啦";
            case "theme_id":
                return "更换了次元主题";
            case "description":
                return "次元公告已更新";
            default:
                return "";
        }
    }

    public String getChangeInfoType(){
        return type;
    }

    public String getConversationStr() {
        return "改变社团信息通知，文案还木有";
    }

    public String getNewContent(){
        return newContent;
    }

    public String getType() {
        return "change_info";
    }

    /**
     * Reads in the same order writeToParcel writes. The superclass call must come first because it
     * takes convType off the front of the Parcel.
     */
    public void readFromParcel(Parcel paramParcel) {
        super.readFromParcel(paramParcel);
        this.type = paramParcel.readString();
        this.newContent = paramParcel.readString();
    }

    public void writeToParcel(Parcel paramParcel, int paramInt) {
        super.writeToParcel(paramParcel, paramInt);
        paramParcel.writeString(this.type);
        paramParcel.writeString(this.newContent);
    }

    public static final Parcelable.Creator<DisChangeInfoNotify> CREATOR = new Parcelable.Creator<DisChangeInfoNotify>(){
        public DisChangeInfoNotify createFromParcel(Parcel paramParcel) {
            DisChangeInfoNotify disChangeInfoNotify = new DisChangeInfoNotify();
            disChangeInfoNotify.readFromParcel(paramParcel);
            return disChangeInfoNotify;
        }

        public DisChangeInfoNotify[] newArray(int paramInt) {
            return new DisChangeInfoNotify[paramInt];
        }
    };
}
