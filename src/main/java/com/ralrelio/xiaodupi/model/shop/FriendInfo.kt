/*
 * Carries one integer friend flag read from JSON by Gson and passes it between Android components
 * as a Parcelable, writing and reading that single int.
 */
package com.ralrelio.xiaodupi.model.shop

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * is_friend : 0
 */
data class FriendInfo(@SerializedName("is_friend") val isFriend: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(isFriend)
    }

    override fun describeContents() = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FriendInfo> = object : Parcelable.Creator<FriendInfo> {
            // Reads back the one int that writeToParcel wrote.
            override fun createFromParcel(source: Parcel): FriendInfo = FriendInfo(source.readInt())
            override fun newArray(size: Int): Array<FriendInfo?> = arrayOfNulls(size)
        }
    }
}
