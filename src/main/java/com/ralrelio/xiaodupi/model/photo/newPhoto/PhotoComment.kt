/*
 * Holds one photo comment, with its kind, optional text, optional emotion, its author and an
 * optional addressee, and moves it through a Parcel. writeToParcel writes those five values in
 * order, and CREATOR reads them back in exactly the same order.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo
import com.ralrelio.xiaodupi.model.photo.PhotoUserInfo

data class PhotoComment(
    @SerializedName("type")
    val type: String,

    @SerializedName("text")
    var comment: String?,

    @SerializedName("emotion_info")
    val emotion: EmojiInfo?,

    @SerializedName("user_info")
    val photoUserInfo: UserInfo,

    @SerializedName("to_user_info")
    val photoToUserInfo: PhotoUserInfo?


) : Parcelable {
    companion object {
        const val TYPE_TEXT = "text"
        const val TYPE_EMOTION = "emotion"
        const val TYPE_GIF = "gif"
        @JvmField
        val CREATOR: Parcelable.Creator<PhotoComment> = object : Parcelable.Creator<PhotoComment> {
            override fun createFromParcel(source: Parcel): PhotoComment = source.run {
                // The type and the author must be non-null in the parcel. A null read at either
                // position throws a NullPointerException through the !! operator.
                PhotoComment(
                    readString()!!,
                    readString(),
                    readParcelable(PhotoComment::class.java.classLoader),
                    readParcelable<UserInfo>(PhotoComment::class.java.classLoader)!!,
                    readParcelable(PhotoComment::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PhotoComment?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(comment)
        // writeParcelable accepts null for the optional emotion and addressee, and readParcelable
        // then returns null for them on the reading side.
        dest.writeParcelable(emotion, flags)
        dest.writeParcelable(photoUserInfo, flags)
        dest.writeParcelable(photoToUserInfo, flags)
    }
}
