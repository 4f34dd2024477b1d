/*
 * Holds the list of color strings for a colored nickname, read by Gson from "color_list" and
 * passed between Android components as a Parcelable made of one string list.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// 彩色昵称
data class ColorfulNickname(
    @SerializedName("color_list")
    var colorList: List<String>
) : Parcelable {
    /**
     * Throws if the parcel holds a null list; reads the single list that writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(colorList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorfulNickname> {
        override fun createFromParcel(parcel: Parcel): ColorfulNickname {
            return ColorfulNickname(parcel)
        }

        override fun newArray(size: Int): Array<ColorfulNickname?> {
            return arrayOfNulls(size)
        }
    }
}
