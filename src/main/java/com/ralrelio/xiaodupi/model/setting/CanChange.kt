/*
 * Says whether a random or a self-chosen change is allowed, each with a message. Gson fills it
 * from JSON, and it implements Parcelable by hand. writeToParcel and Creator must handle the four
 * fields in the same order.
 */
package com.ralrelio.xiaodupi.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CanChange(
    @SerializedName("can_random")
    val canRandom: Boolean,
    @SerializedName("random_message")
    val randomMessage: String,
    @SerializedName("can_diy")
    var canDiy: Boolean,
    @SerializedName("diy_message")
    val diyMessage: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans travel as 1 or 0 ints, and reading treats any nonzero value as true.
        parcel.writeInt(if (canRandom) 1 else 0)
        parcel.writeString(randomMessage)
        parcel.writeInt(if (canDiy) 1 else 0)
        parcel.writeString(diyMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CanChange> {
        override fun createFromParcel(parcel: Parcel): CanChange {
            // The reads here follow writeToParcel's field order exactly.
            return CanChange(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CanChange?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CanChange> = Creator()
    }
}
