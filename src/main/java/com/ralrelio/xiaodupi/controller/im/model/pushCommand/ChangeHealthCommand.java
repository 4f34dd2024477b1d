/*
 * Push command carrying a single hp value under the type string Xdp.ChangeHealth, parcelled after
 * the base command's own fields.
 */
package com.ralrelio.xiaodupi.controller.im.model.pushCommand;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralrelio.xiaodupi.controller.im.model.XdpPushCommand;

import com.google.gson.annotations.SerializedName;

public class ChangeHealthCommand extends XdpPushCommand {
    @SerializedName("hp")
    private int hp;

    public int getHp() {
        return hp;
    }
    @Override
    public String getType() {
        return "Xdp.ChangeHealth";
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Superclass fields come first, then hp, matching writeToParcel; reading hp first would
        // consume base command data.
        super.readFromParcel(source);
        hp = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        super.writeToParcel(dest, flag);
        dest.writeInt(hp);
    }

    /**
     * Creates an empty command and fills it through readFromParcel.
     */
    public static final Parcelable.Creator<ChangeHealthCommand> CREATOR = new Parcelable.Creator<ChangeHealthCommand>() {
        @Override
        public ChangeHealthCommand createFromParcel(Parcel source) {
            ChangeHealthCommand data = new ChangeHealthCommand();
            data.readFromParcel(source);
            return data;
        }

        @Override
        public ChangeHealthCommand[] newArray(int size) {
            return new ChangeHealthCommand[size];
        }
    };
}
