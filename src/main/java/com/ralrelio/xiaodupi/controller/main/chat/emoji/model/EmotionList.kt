/*
 * Paged list of emoji that Gson can fill and that travels inside EmojiItemDetail's parcel. Each
 * nullable field is written behind a 1/0 presence marker, and the private constructor reads each
 * marker and then its value back in the same order. This lets a null field survive a round trip as
 * null rather than as an empty value.
 */
package com.ralrelio.xiaodupi.controller.main.chat.emoji.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import com.ralrelio.xiaodupi.model.emoji.EmojiInfo

data class EmotionList(@SerializedName("pages")
                       var pages: PagesBean? = null,
                       @SerializedName("result")
                       var result: List<EmojiInfo>? = null) : Parcelable {
    private constructor(source: Parcel) : this(
            (if (source.readInt() != 0) parcelableCreator<PagesBean>().createFromParcel(source) else null),
            (if (source.readInt() != 0) {
                // The size comes before the elements, for example marker 1, size 2, then two
                // parcelables. Marker 0 leaves the list null, while an empty list arrives as
                // marker 1 and size 0.
                val size = source.readInt()
                ArrayList<EmojiInfo>(size).apply {
                    repeat(size) {
                        add(source.readParcelable<EmojiInfo>(EmotionList::class.java.classLoader))
                    }
                }
            } else {
                null
            })
    )

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            if (pages != null) {
                writeInt(1)
                pages!!.writeToParcel(dest, 0)
            } else {
                writeInt(0)
            }
            if (result != null) {
                writeInt(1)
                // The count is written before the items so that the reader can size its ArrayList
                // and loop exactly that many times.
                writeInt(result!!.size)
                result!!.forEach {
                    writeParcelable(it, flags)
                }
            } else {
                writeInt(0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmotionList> = object : Parcelable.Creator<EmotionList> {
            override fun createFromParcel(source: Parcel): EmotionList = EmotionList(source)
            override fun newArray(size: Int): Array<EmotionList?> = arrayOfNulls(size)
        }
    }
}
