/*
 * Push command of type redPoint whose payload nests an AddRedPoint under add_num, parcelled after
 * the base command fields. It also exposes RED_POINT_MAP, a static table from counter key names to
 * other key strings.
 */
package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.im.model.XdpPushCommand;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

public class RedPointCommand extends XdpPushCommand {
    @SerializedName("add_num")
    private AddRedPoint addRedPoint;

    public AddRedPoint getAddRedPoint() {
        return addRedPoint;
    }

    @Override
    public String getType() {
        return "redPoint";
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        // The class loader lets the nested AddRedPoint be rebuilt; the read must follow the same
        // order as writeToParcel.
        addRedPoint = source.readParcelable(AddRedPoint.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        super.writeToParcel(dest, flag);
        dest.writeParcelable(addRedPoint, flag);
    }

    public static final Parcelable.Creator<RedPointCommand> CREATOR = new Parcelable.Creator<RedPointCommand>() {
        @Override
        public RedPointCommand createFromParcel(Parcel source) {
            RedPointCommand data = new RedPointCommand();
            data.readFromParcel(source);
            return data;
        }

        @Override
        public RedPointCommand[] newArray(int size) {
            return new RedPointCommand[size];
        }
    };


    /**
     * Double-brace initialisation makes this an anonymous HashMap subclass filled once at class
     * load; personal_message and system_message match AddRedPoint's JSON keys, while apply_friend
     * has no field there.
     */
    public static final Map<String, String> RED_POINT_MAP = new HashMap<String, String>() {
        {
            put("personal_message", "message_center_user");
            put("system_message", "message_center_system");
            put("apply_friend", "new_friend");
        }
    };
}
