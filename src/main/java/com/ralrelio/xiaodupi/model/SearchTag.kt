/*
 * Holds a search tag string and a flag for it, and can be sent through a Parcel with Creator
 * reading fields in writing order.
 */
package com.ralrelio.xiaodupi.model

import android.os.Parcel
import android.os.Parcelable

/**
 * @name SearchTag
 * @description the 搜索tag
 */
data class SearchTag(val tag: String, val isSearch: Boolean = false) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SearchTag> = Creator()

        const val TAG_LOCAL = "本地"
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tag)
        // The boolean is stored as 1 or 0 and read back as a nonzero test.
        dest.writeInt((if (isSearch) 1 else 0).toInt())
    }

    class Creator : Parcelable.Creator<SearchTag> {
        override fun newArray(size: Int): Array<SearchTag?> = arrayOfNulls(size)

        override fun createFromParcel(source: Parcel): SearchTag = SearchTag(
                source.readString(),
                source.readInt() != 0
        )
    }
}
