/*
 * Holds a titled message board with an optional list of content entries and writes it to a Parcel.
 * The order is a presence flag, a count, each entry's own fields, then the id and the title.
 * createFromParcel reads the values back in that same order, so a change to one side must be
 * mirrored on the other.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MessageBoard(

    @SerializedName("content_list")
        val messageBoardContentList: List<MessageBoardContent>? = null,

    @SerializedName("id")
    val id: String,

    @SerializedName("title")
    val title: String

) : Parcelable {

    override fun describeContents() = 0

    /**
     * With case 1 the list needs at least one entry, and with any other value it needs at least
     * two. A null list gives false either way.
     */
    fun isNotEmpty(case : Int) : Boolean{
        return if(case == 1){
            messageBoardContentList != null && messageBoardContentList.size > 0
        }else{
            messageBoardContentList != null && messageBoardContentList.size > 1
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only the 0 flag, while an empty list writes 1 and a count of 0, so
        // the reader can rebuild either one.
        messageBoardContentList?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { n ->
                n.writeToParcel(dest, 0)
            }
        } ?: run {
            dest.writeInt(0)
        }
        dest.writeString(id)
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageBoard> = object : Parcelable.Creator<MessageBoard> {
            override fun createFromParcel(source: Parcel): MessageBoard = source.run {
                MessageBoard(
                        when (readInt()) {
                            0 -> null
                            else -> arrayListOf<MessageBoardContent>().also {
                                // The count is read once to bound the range. A count of 0 gives an
                                // empty range and so an empty list rather than null.
                                for (n in 1..readInt()) {
                                    it.add(MessageBoardContent.CREATOR.createFromParcel(source))
                                }
                            }
                        },
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<MessageBoard?> = arrayOfNulls(size)
        }
    }
}
