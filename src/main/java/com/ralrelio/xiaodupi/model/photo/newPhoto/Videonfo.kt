package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The video of a post: the list of its videos, of which the views play the first one's url.
 */
class Videonfo(
    @SerializedName("video_list")
    val videoList: List<Video>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Videonfo> = object : Parcelable.Creator<Videonfo> {
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            override fun createFromParcel(source: Parcel): Videonfo =
                Videonfo(source.readArrayList(Video::class.java.classLoader) as List<Video>?)

            override fun newArray(size: Int): Array<Videonfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeList(videoList)
    }
}
