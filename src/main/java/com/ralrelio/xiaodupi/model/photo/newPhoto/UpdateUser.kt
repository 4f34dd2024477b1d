/*
 * Pairs a content string with a type string, filled by Gson and parcelable as two strings in fixed
 * order. The companion constants are the type values defined here.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UpdateUser(@SerializedName("content") val content: String, @SerializedName("type") val type: String) : Parcelable {
    constructor(source: Parcel) : this(
            source.readString(),
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * The trailing Unit makes the with block evaluate to Unit, matching the return type
     * writeToParcel requires.
     */
    override fun `writeToParcel`(dest: Parcel, flags: Int) = with(dest) {
        this.writeString(content)
        this.writeString(type)
        Unit
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateUser> = object : Parcelable.Creator<UpdateUser> {
            override fun createFromParcel(source: Parcel): UpdateUser = UpdateUser(source)
            override fun newArray(size: Int): Array<UpdateUser?> = arrayOfNulls(size)
        }

        /**
         * These are the values the type field can be compared against.
         */
        const val TYPE_NICKNAME = "nickname"
        const val TYPE_SIGN = "sign"
        const val TYPE_AVATAR = "image"
    }
}
