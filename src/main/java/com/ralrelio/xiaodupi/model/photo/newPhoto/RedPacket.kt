/*
 * Red packet record that Gson fills from the JSON keys in the annotations and that travels between
 * Android components as a Parcelable. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. Booleans travel as ints, and the receive list travels as a count
 * followed by each PacketUser's own parcel data. The expiry stays a raw string until
 * getExpireDatetime parses it.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.model.photo.PacketUser
import unnamed.DateFormatter
import java.util.Date

data class RedPacket(@SerializedName("id") val id: String, @SerializedName("gold") val gold: Int, @SerializedName("user_info") val userInfo: UserInfo?,
                     @SerializedName("is_friend_only") val isFriendOnly: Boolean, @SerializedName("num") val num: Int, @SerializedName("receive_gold") val receiveGold: Int,
                     @SerializedName("receive_num") val receiveNum: Int,
                     @SerializedName("expire_datetime") private val expire_datetime: String, @SerializedName("is_received") var isReceived: Boolean,
                     @SerializedName("receive_list") val receiveList: MutableList<PacketUser>,
                     @SerializedName("best_uid") var bestUid: String? = null, @SerializedName("is_friend") val isFriend: Boolean) : Parcelable {
    /**
     * Any change to field order in writeToParcel must be mirrored here. A nonzero int reads back
     * as true. The receive list is rebuilt by calling PacketUser.CREATOR once per counted entry.
     */
    constructor(source: Parcel) : this(
            source.readString(),
            source.readInt(),
            source.readParcelable<UserInfo>(RedPacket::class.java.classLoader),
            source.readInt() != 0,
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readInt() != 0,
            ArrayList<PacketUser>().apply { repeat(source.readInt()) { add(PacketUser.CREATOR.createFromParcel(source)) } },
            source.readString(),
            source.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeInt(gold)
        dest.writeParcelable(userInfo, flags)
        dest.writeInt((if (isFriendOnly) 1 else 0))
        dest.writeInt(num)
        dest.writeInt(receiveGold)
        dest.writeInt(receiveNum)
        dest.writeString(expire_datetime)
        dest.writeInt((if (isReceived) 1 else 0))
        // The size is written first so the reading constructor knows how many PacketUser entries
        // follow. An empty list writes 0 and reads back as an empty list.
        dest.writeInt(receiveList.size)
        receiveList.forEach {
            it.writeToParcel(dest,0)
        }
        dest.writeString(bestUid)
        dest.writeInt((if (isFriend) 1 else 0))
    }

    /**
     * The string is parsed again on every call, and nothing is cached. Any parse failure surfaces
     * from DateFormatter here rather than when the object is built.
     */
    fun getExpireDatetime(): Date = DateFormatter.parseDate(expire_datetime, true, true)

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where the Android Parcelable
        // machinery looks it up.
        @JvmField
        val CREATOR: Parcelable.Creator<RedPacket> = object : Parcelable.Creator<RedPacket> {
            override fun createFromParcel(source: Parcel): RedPacket = RedPacket(source)
            override fun newArray(size: Int): Array<RedPacket?> = arrayOfNulls(size)
        }
    }
}
