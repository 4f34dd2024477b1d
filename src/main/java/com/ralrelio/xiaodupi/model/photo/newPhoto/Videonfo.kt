package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable

/**
 * The video of a post. PhotoContent only keeps whether a post has one and carries it through a
 * Parcel; nothing reads a field of it, so it holds none.
 */
class Videonfo : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Videonfo> = object : Parcelable.Creator<Videonfo> {
            override fun createFromParcel(source: Parcel): Videonfo = Videonfo()

            override fun newArray(size: Int): Array<Videonfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
