package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The custom button of a post: its height in design dp and its width as a percentage of the
 * 375 dp design width, as PhotoBaseItemView sizes btnImage from them.
 */
data class CustomButton(
    @SerializedName("height")
    val height: Int,

    @SerializedName("width_ratio")
    val widthRatio: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomButton> = object : Parcelable.Creator<CustomButton> {
            override fun createFromParcel(source: Parcel): CustomButton = CustomButton(source.readInt(), source.readInt())

            override fun newArray(size: Int): Array<CustomButton?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(height)
        dest.writeInt(widthRatio)
    }
}
