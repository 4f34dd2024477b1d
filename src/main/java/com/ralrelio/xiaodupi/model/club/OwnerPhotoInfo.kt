/*
 * Pairs a search id with a list of PhotoItemX and makes the pair Parcelable. The list is written
 * as a count followed by each item, and the Parcel constructor rebuilds it by reading the same
 * count and items in that order.
 */
package com.ralrelio.xiaodupi.model.club

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

/**
 *@description 照片数据实体类
 */

data class OwnerPhotoInfo(
    @SerializedName("search_id")
    val searchId: String,
    @SerializedName("photo_list")
    val photoList: ArrayList<PhotoItemX>
) : Parcelable {
    /**
     * searchId is read first, matching the write order; a null string throws at the non-null
     * assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        arrayListOf<PhotoItemX>().apply {
            // Reads the count that writeToParcel wrote, then builds that many items with
            // PhotoItemX's creator; a count of 0 gives an empty list.
            repeat(parcel.readInt()) {
                add(PhotoItemX.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(searchId)
        // The size goes before the items so the reader knows how many to read; three photos write
        // 3, then three item records.
        parcel.writeInt(photoList.size)
        // Each item is written with flags 0, whatever flags this call received.
        photoList.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerPhotoInfo> {
        override fun createFromParcel(parcel: Parcel): OwnerPhotoInfo {
            return OwnerPhotoInfo(parcel)
        }

        override fun newArray(size: Int): Array<OwnerPhotoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
