/*
 * Avatar extras mapped by Gson and also Parcelable, so they can travel in Intents or Bundles; the
 * boolean is sent as an int.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvatarExtra (
        @SerializedName("gallery_id")
        val galleryId: String,
        @SerializedName("can_problem")
        val canProblem: Boolean
): Parcelable {

    /**
     * Reads galleryId and then the flag, in writeToParcel's order. Any nonzero int reads as true,
     * and a null galleryId throws.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            0 != source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(galleryId)
        dest.writeInt((if (canProblem) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarExtra> = object : Parcelable.Creator<AvatarExtra> {
            override fun createFromParcel(source: Parcel): AvatarExtra = AvatarExtra(source)

            override fun newArray(size: Int): Array<AvatarExtra?> = arrayOfNulls(size)
        }
    }
}
