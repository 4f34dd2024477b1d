/*
 * Describes a shared sticker set. Gson fills it from JSON, it travels as a Parcel, and it supplies
 * title, description and image through PhotoPublishLinkModel, with the title built from a
 * localized format string and the nickname.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcel
import android.os.Parcelable
import com.ralrelio.xiaodupi.controller.SampleApplicationLike
import unnamed.R
import com.google.gson.annotations.SerializedName

data class EmojiShare(
        @field:SerializedName("name")
        var name: String,
        @field:SerializedName("image")
        private var image: String,
        @field:SerializedName("uid")
        var uid: String = "",
        @field:SerializedName("nickname")
        var nickname: String,
        @field:SerializedName("id")
        var id: String? = null
) : Parcelable, PhotoPublishLinkModel {

    override fun describeContents(): Int {
        return 0
    }


    /**
     * Fields are written in constructor order, and createFromParcel reads them back in that same
     * order, so both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(uid)
        parcel.writeString(nickname)
        parcel.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmojiShare> = object : Parcelable.Creator<EmojiShare> {
            override fun createFromParcel(parcel: Parcel): EmojiShare {
                // The first four strings are asserted non-null, so a parcel holding null in any of
                // them throws here, and only id may come back null.
                return EmojiShare(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                        parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<EmojiShare?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun getTitle(): String {
        // Looks up the format string through the application context and puts the nickname into
        // it.
        return String.format(SampleApplicationLike.getAppContext().getString(R.string.user_sticker_store), nickname)
    }


    override fun getDesc(): String {
        return name
    }

    override fun getImage(): String {
        return image
    }

    fun getLongDesc(): String {
        return name + name + name + name + name + name + name + name + name + name + name + name + name
    }
}
