/*
 * Holds one footprint entry parsed from JSON by Gson, with an optional photo detail, and passes it
 * between Android components as a Parcelable. The date properties parse createDateTime through
 * getTime and compare it with the current moment. The list item type comes from how many images
 * the detail holds, and the report methods expose the id with a fixed photo kind. writeToParcel
 * and CREATOR must keep the same field order, with a 1/0 flag guarding the optional detail.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ralrelio.xiaodupi.model.base.FootprintItem
import unnamed.DateFormatter
import com.chad.library.adapter.base.entity.MultiItemEntity
import unnamed.PhotoBrowserInfo
import unnamed.Reportable
import java.util.Date

data class FootPrintItemX(
    @SerializedName("id")
    val itemId: String,

    @SerializedName("type")
    val type: String,

    @SerializedName("create_datetime")
    val createDateTime: String,

    @SerializedName("weight")
    val weight: String,

    @SerializedName("is_top")
    val isTop: Boolean,

    @SerializedName("accept_reward")
    val isAccept: Boolean,

    @SerializedName("reward")
    val reward: Int,

    @SerializedName("detail")
    var photoItem: PhotoItemX?


) : Parcelable, Reportable, MultiItemEntity {
    /**
     * The getter ignores the stored value. It returns true when the entry was created on a day
     * other than today, which is the opposite of isToday.
     */
    var isFirstDay: Boolean = false
        get() {
            val todayStart : Date =Date()
            val time = getTime()
            if( DateFormatter.isSameDay(todayStart, time)){
                return false
            }
            return true
        }
    /**
     * Recomputed against the current clock on every read, so the answer can change while the
     * object is alive.
     */
    var isToday : Boolean = false
        get() {
            val todayStart = Date()
            val time = getTime()
            if( DateFormatter.isSameDay(todayStart, time)){
                return true
            }
            return false
        }
    var showData : Boolean = false
    var photoBrowserModels : List<PhotoBrowserInfo> = mutableListOf()
    /**
     * Parses createDateTime again on every call, and both date properties depend on it.
     */
    fun getTime(): Date {
        return DateFormatter.parseDate(createDateTime, true, true)
    }

    /**
     * Picks the adapter layout. A null detail or an empty image list gives single, exactly four
     * images gives the four-grid type, and any other count from two up gives the multi type. For
     * example, three images give ITEM_TYPE_MULTY and one image gives ITEM_TYPE_SINGLE.
     */
    override val itemType: Int get() {
        if (!photoItem?.content?.image.isNullOrEmpty()) {
            if (photoItem?.content?.image?.size!! >= 2) {
                return if (photoItem?.content?.image?.size == 4) {
                    FootprintItem.ITEM_TYPE_MULTY_FOUR
                } else {
                    FootprintItem.ITEM_TYPE_MULTY
                }
            }
        }
        return FootprintItem.ITEM_TYPE_SINGLE
    }

    override fun getReportId(): String {
        return itemId
    }

    override fun getReportType(): String {
        return "photo"
    }

    companion object {
        const val PHOTO = "photo"

        @JvmField
        val CREATOR: Parcelable.Creator<FootPrintItemX> = object : Parcelable.Creator<FootPrintItemX> {
            override fun createFromParcel(source: Parcel): FootPrintItemX = source.run {
                FootPrintItemX(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readInt() != 0,
                    readInt() != 0,
                    readInt(),
                    when (readInt()) {
                        // A 0 flag means writeToParcel had no detail to write. Any other value
                        // means the detail's own fields follow in the parcel.
                        0 -> null
                        else -> PhotoItemX.CREATOR.createFromParcel(this)
                    }
                )
            }

            override fun newArray(size: Int): Array<FootPrintItemX?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(type)
        dest.writeString(createDateTime)
        dest.writeString(weight)
        // Booleans travel as ints and are read back as true for any nonzero value.
        dest.writeInt((if (isTop) 1 else 0))
        dest.writeInt((if (isAccept) 1 else 0))
        dest.writeInt(reward)
        // The presence flag must come before the detail so the reader knows whether to parse one.
        if (photoItem != null) {
            dest.writeInt(1)
            photoItem!!.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
