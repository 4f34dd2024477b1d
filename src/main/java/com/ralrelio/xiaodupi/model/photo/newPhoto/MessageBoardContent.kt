/*
 * Holds one message board entry, made of its text, a numeric id and an optional list of users, and
 * writes it to a Parcel in that order. The user list is sent as a 1/0 presence flag, then a count,
 * then each user as a Parcelable that records its class so the reader can rebuild it.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo

data class MessageBoardContent(
    @SerializedName("content")
    var  content: String,

    @SerializedName("id")
    val id: Int,

    @SerializedName("user_list")
    var userList: List<UserInfo>? = null

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeInt(id)
        // Null and empty lists stay distinct: null writes only the 0 flag, while an empty list
        // writes 1 followed by a count of 0.
        userList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { n ->
                dest.writeParcelable(n, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBoardContent> = object : Parcelable.Creator<MessageBoardContent> {
            override fun createFromParcel(source: Parcel): MessageBoardContent = source.run {
                MessageBoardContent(
                    readString(),
                    readInt(),
                    when (readInt()) {
                        0 -> null
                        else -> arrayListOf<UserInfo>().also {
                            for (n in 1..readInt()) {
                                // Each user's class is resolved with this class's class loader.
                                // The reads follow the order in which writeParcelable stored the
                                // users.
                                it.add(readParcelable(MessageBoardContent::class.java.classLoader))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<MessageBoardContent?> = arrayOfNulls(size)
        }
    }
}
