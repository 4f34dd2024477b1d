/*
 * Describes a purchasable item with current and original prices. It converts itself into a
 * PayParams for payment and formats both prices for display. Gson fills it from JSON. The parcel
 * code writes and reads the six fields in one fixed order, so writeToParcel and Creator must
 * change together.
 */
package com.ralrelio.xiaodupi.model.setting

import android.os.Parcel
import android.os.Parcelable
import unnamed.PayParams
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class GoodsInfo(
    @SerializedName("goods_type")
    val goodsType: String,
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("goods_price")
    val price: Float,
    @SerializedName("goods_origin_price")
    val originPrice: Float,
    @SerializedName("goods_name")
    val name: String,
    @SerializedName("goods_discount_text")
    val discountText: String
) : Parcelable {
    /**
     * Builds a PayParams for a single unit, copying type, id, name and price.
     */
    fun generateDPPayModel(): PayParams {
        val temp = PayParams()
        temp.type = this.goodsType
        // The float widens to a double, goes exactly into BigDecimal, then narrows back to the
        // same float value.
        temp.price = BigDecimal(this.price.toDouble()).toFloat()
        temp.itemTypeId = this.goodsId
        temp.count = 1
        temp.name = this.name
        return temp
    }

    // Whole prices are shown without a decimal part
    val buttonOriginPrice: String get() {
        val int = originPrice.toInt()
        // Example: 12.0 truncates to 12, is not greater, and prints "12". 12.5 is greater than 12
        // and prints "12.5". A negative fraction such as -1.5 truncates to -1, is not greater, and
        // prints "-1".
        if (originPrice > int) {
            return originPrice.toString()
        }

        return int.toString()
    }

    /**
     * Uses the same formatting rule as buttonOriginPrice, applied to the current price.
     */
    val buttonPrice: String get() {
        val int = price.toInt()
        if (price > int) {
            return price.toString()
        }

        return int.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(goodsType)
        parcel.writeString(goodsId)
        parcel.writeFloat(price)
        parcel.writeFloat(originPrice)
        parcel.writeString(name)
        parcel.writeString(discountText)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GoodsInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsInfo {
            return GoodsInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GoodsInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GoodsInfo> = Creator()
    }
}
