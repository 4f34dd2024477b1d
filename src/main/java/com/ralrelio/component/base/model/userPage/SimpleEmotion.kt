/*
 * Pairs an emotion id with its url, parsed by Gson and made Parcelable by writing the two strings
 * in a fixed order.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SimpleEmotion(
    @SerializedName("id")
    val id: String,

    @SerializedName("url")
    val url: String
) : Parcelable {
    /**
     * Reads id then url, the order writeToParcel writes them; a null string in the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SimpleEmotion> {
        override fun createFromParcel(parcel: Parcel): SimpleEmotion {
            return SimpleEmotion(parcel)
        }

        override fun newArray(size: Int): Array<SimpleEmotion?> {
            return arrayOfNulls(size)
        }
    }
}
