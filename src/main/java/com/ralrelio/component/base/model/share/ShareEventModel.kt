/*
 * Carries a share event's source id and type. Gson reads it from JSON through the snake_case keys,
 * and it is passed between Android components as a Parcelable.
 */
package com.ralrelio.component.base.model.share

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareEventModel(
        @SerializedName("source_id")
        val sourceId: String,
        @SerializedName("source_type")
        val sourceType: String
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, sourceId first. The !!
     * throws if either string was written as null.
     */
    private constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must stay in step with the private constructor's reads, or the fields come
     * back swapped.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sourceId)
        dest.writeString(sourceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareEventModel> = object : Parcelable.Creator<ShareEventModel> {
            override fun createFromParcel(source: Parcel): ShareEventModel {
                return ShareEventModel(source)
            }

            override fun newArray(size: Int): Array<ShareEventModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
