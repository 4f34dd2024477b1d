/*
 * Represents a shared link with an image, a title and an optional description. Gson fills it from
 * JSON, it travels as a Parcel, and it exposes these fields through PhotoPublishLinkModel.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LinkShare(@field:SerializedName("url")
                var url: String,
                @field:SerializedName("image")
                private var image: String,
                @field:SerializedName("title")
                private var title: String,
                @field:SerializedName("description")
                private var des: String?) : Parcelable, PhotoPublishLinkModel {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order url, image, title, des must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(image)
        dest.writeString(title)
        dest.writeString(des)
    }

    override fun getImage(): String {
        return image
    }

    override fun getTitle(): String {
        return title
    }


    /**
     * A missing description becomes an empty string, so callers never get null.
     */
    override fun getDesc(): String {
        return des ?: ""
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkShare> = object : Parcelable.Creator<LinkShare> {
            override fun createFromParcel(source: Parcel): LinkShare {
                // url, image and title are asserted non-null and throw if the parcel held null,
                // while the description may stay null.
                return LinkShare(source.readString()!!, source.readString()!!, source.readString()!!, source.readString())
            }

            override fun newArray(size: Int): Array<LinkShare?> {
                return arrayOfNulls(size)
            }
        }
    }
}
