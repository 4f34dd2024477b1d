/*
 * Currency record that Gson fills from JSON using the keys in the annotations, and that can also
 * be passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same seven fields in the same order.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrencyInfo(
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    var icon: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("type")
    var type: String,
    @SerializedName("num")
    var num: Int,
    @SerializedName("exchange_currency")
    val exchangeCurrency: String,
    @SerializedName("exchange_cost")
    val exchangeCost: Int
) : Parcelable {

    /**
     * Order is name, icon, image, type, num, exchangeCurrency, exchangeCost; the two Int fields
     * are written with writeInt.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(image)
        parcel.writeString(type)
        parcel.writeInt(num)
        parcel.writeString(exchangeCurrency)
        parcel.writeInt(exchangeCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CurrencyInfo> {

        /**
         * The reads mirror writeToParcel step by step, so changing one side without the other
         * mixes up the fields.
         */
        override fun createFromParcel(parcel: Parcel): CurrencyInfo {
            // The !! throws if the parcel holds a null string here.
            val name = parcel.readString()!!
            val icon = parcel.readString()!!
            val image = parcel.readString()!!
            val type = parcel.readString()!!
            val num = parcel.readInt()
            val exchangeCurrency = parcel.readString()!!
            val exchangeCost = parcel.readInt()
            return CurrencyInfo(
                name,
                icon,
                image,
                type,
                num,
                exchangeCurrency,
                exchangeCost
            )
        }

        /**
         * Supports Parcelable arrays; every slot starts out null.
         */
        override fun newArray(size: Int): Array<CurrencyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
