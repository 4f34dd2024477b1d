/*
 * Records a user who received gold, with their uid, the amount and their profile. It is read from
 * JSON by Gson and can travel as a Parcel.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcel
import android.os.Parcelable
import com.ralrelio.component.base.model.base.UserInfo
import com.google.gson.annotations.SerializedName

data class PacketUser(
        @SerializedName("receive_uid")
        var uid: String,
        @SerializedName("receive_gold")
        var gold: Int,
        @SerializedName("user_info")
        var userInfo: UserInfo
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeInt(gold)
        parcel.writeParcelable(userInfo, flags)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs, and reads follow the write order uid, gold, userInfo.
     */
    companion object CREATOR : Parcelable.Creator<PacketUser> {
        override fun createFromParcel(parcel: Parcel): PacketUser {
            // UserInfo is read with this class's loader and asserted non-null, so a missing user
            // throws.
            return PacketUser(parcel.readString()!!, parcel.readInt(),
                    parcel.readParcelable<UserInfo>(PacketUser::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<PacketUser?> {
            return arrayOfNulls(size)
        }
    }

}
