/*
 * Holds a draw's charge fields and passes them between Android components as a Parcelable. The
 * write and read orders must match, because a Parcel is read back in sequence.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import android.os.Parcel
import android.os.Parcelable

data class ChargeInfo(
    var drawId: String,
    var type: String,
    var image: String,
    var defaultCount: Int,
    var price: Int,
    var currencyType: String
) : Parcelable {

    /**
     * Write order is drawId, type, image, defaultCount, price, currencyType, and createFromParcel
     * reads them back in that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drawId)
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeInt(defaultCount)
        parcel.writeInt(price)
        parcel.writeString(currencyType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChargeInfo> {

        /**
         * The reads follow the write order, so reordering either side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ChargeInfo {
            // The !! throws if a null string comes back; writeToParcel only writes non-null String
            // properties.
            val drawId = parcel.readString()!!
            val type = parcel.readString()!!
            val image = parcel.readString()!!
            val defaultCount = parcel.readInt()
            val price = parcel.readInt()
            val currencyType = parcel.readString()!!
            return ChargeInfo(
                drawId,
                type,
                image,
                defaultCount,
                price,
                currencyType
            )
        }

        /**
         * Supports Parcelable arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<ChargeInfo?> {
            return arrayOfNulls(size)
        }
    }

}
