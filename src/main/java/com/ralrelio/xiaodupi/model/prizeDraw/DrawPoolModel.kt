/*
 * Holds one prize-draw pool as Gson reads it from JSON, and lets it be passed through an Android
 * Parcel. getChargeInfo combines the draw's id with the pool's currency image, exchange cost and
 * exchange currency to build a ChargeInfo. writeToParcel and createFromParcel must handle the
 * fields in the same order.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DrawPoolModel(

    @SerializedName("lucky_draw_info")
    var drawInfo: LotteryDrawModel,

    @SerializedName("owned")
    var ownedString: String,

    @SerializedName("currency_info")
    var currencyInfo: CurrencyInfo,

    @SerializedName("has_activity")
    var hasActivity: Boolean,

    @SerializedName("pool_type_list")
    var typeList: ArrayList<String>,

    @SerializedName("pool_red_ids")
    var poolRedIds: ArrayList<String>

) : Parcelable {

    fun getChargeInfo(type: String, keyNum: Int): ChargeInfo {
        return ChargeInfo(drawInfo.id, type, currencyInfo.image, keyNum, currencyInfo.exchangeCost, currencyInfo.exchangeCurrency)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested models are written inline with their own writeToParcel, not writeParcelable, so no
     * class name comes before them. createFromParcel must read them back directly, in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        drawInfo.writeToParcel(parcel, 0)
        parcel.writeString(ownedString)
        currencyInfo.writeToParcel(parcel, 0)
        // Parcel has no boolean here, so the flag is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (hasActivity) 1 else 0)
        // Each list is written as its size followed by its strings. For example, ["a","b"] is
        // written as 2, "a", "b".
        parcel.writeInt(typeList.size)
        typeList.forEach {
            parcel.writeString(it)
        }
        parcel.writeInt(poolRedIds.size)
        poolRedIds.forEach {
            parcel.writeString(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<DrawPoolModel> {
        override fun createFromParcel(parcel: Parcel): DrawPoolModel {
            return DrawPoolModel(
                LotteryDrawModel.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                CurrencyInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                ArrayList<String>().apply {
                    // The size read first sets how many strings follow. A size of 0 gives an empty
                    // list.
                    repeat(parcel.readInt()) {
                        add(parcel.readString()!!)
                    }
                },
                ArrayList<String>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readString()!!)
                    }
                })
        }

        override fun newArray(size: Int): Array<DrawPoolModel?> {
            return arrayOfNulls(size)
        }
    }
}
