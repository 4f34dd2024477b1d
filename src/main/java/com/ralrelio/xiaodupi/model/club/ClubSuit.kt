/*
 * Carries one suit's JSON fields and makes them Parcelable so a suit can travel in a Bundle or
 * Intent. The Parcel constructor must read the fields in exactly the order writeToParcel writes
 * them.
 */
package com.ralrelio.xiaodupi.model.club

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 *@description 俱乐部套装数据实体类
 */

data class ClubSuit(
    @SerializedName("suit_id")
    val suitId: Int,
    @SerializedName("image")
    val image: String,
    @SerializedName("gender")
    val gender: Int,
    @SerializedName("is_own")
    val isOwn: Boolean,
    @SerializedName("gift_bag_id")
    val giftBagId: Int
) : Parcelable {
    /**
     * Reads suitId, image, gender, isOwn, giftBagId in write order; a null image string throws at
     * the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(suitId)
        parcel.writeString(image)
        parcel.writeInt(gender)
        // Parcel has no boolean write here, so true becomes 1 and false 0; on read any nonzero
        // value counts as true.
        parcel.writeInt(if (isOwn) 1 else 0)
        parcel.writeInt(giftBagId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field Parcelable requires.
     */
    companion object CREATOR : Parcelable.Creator<ClubSuit> {
        override fun createFromParcel(parcel: Parcel): ClubSuit {
            return ClubSuit(parcel)
        }

        override fun newArray(size: Int): Array<ClubSuit?> {
            return arrayOfNulls(size)
        }
    }
}
