/*
 * Represents one shop item decoded by Gson from the JSON field names below, and derives UI values
 * from it: the currency icon, the countdown text, the list item type for a multi-type adapter, and
 * the parameter map for a purchase request. It is made Parcelable by hand. writeToParcel and the
 * nested Creator must handle the fields in exactly the same order, with the cloth list stored as a
 * count followed by each SuitCloth. The companion CREATOR exposes that Creator to Android's Parcel
 * machinery.
 */
package com.ralrelio.xiaodupi.model.shopMall

import com.ralrelio.xiaodupi.R

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import unnamed.DateFormatter
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity
import kotlinx.parcelize.parcelableCreator

data class GoodsModel(
    // 商品id
    @SerializedName("id") val goodsId: String,
    // 货币类型 gold-金币 diamond-钻石
    @SerializedName("price_type") val priceType: String,
    // 详情图
    @SerializedName("detail_image") val detailImage: String,
    // 衣服名字
    @SerializedName("name") val name: String,
    // 衣服类型
    @SerializedName("type") val type: String,
    @SerializedName("price") val price: Int,
    // 封面图
    @SerializedName("preview_image") val previewImage: String,
    @SerializedName("discount_message") val discountText: String,
    // 原价
    @SerializedName("origin_price") val originPrice: Int,
    // 该件衣服是否已被购买过
    @SerializedName("is_bought") var isBought: Boolean,
    // 组成套装的衣服列表
    @SerializedName("cloth_list") var clothList: ArrayList<SuitCloth>,
    // 剩余时间的参照时间点，详见[DateParser.formatLeftTime]
    @SerializedName("count_down_datetime") val countDownDatetime: String,
    // 剩余时间文字描述
    @SerializedName("count_down_message") val countDownMessage: String,
    // 剩余时间字体颜色
    @SerializedName("count_down_color") val countDownColor: String,
    // 是否是新品
    @SerializedName("is_new") val isNew: Boolean,
    // 标题图
    @SerializedName("title_image") val titleImage: String,
    // 详情页标题图
    @SerializedName("detail_title_image") val detailTitleImage: String
) : Parcelable, MultiItemEntity {

    /** 获取购买接口参数
     *
     */
    val buyParams: Map<String, Any>
        get() {
            // A new map is built on each access. Its keys match the JSON names id, type, price and
            // price_type, so the purchase call gets the same names the goods arrived with.
            val map = HashMap<String, Any>()
            map["id"] = goodsId
            map["type"] = type
            map["price"] = price
            map["price_type"] = priceType
            return map
        }

    // 货币图片口径取 price_type
    val currencyImage: Int
        get() = if (TextUtils.equals(priceType, CURRENCY_TYPE_DIAMOND)) {
            R.drawable.iconDiamond
        } else {
            R.drawable.iconGold
        }

    // 现价
    val currentPrice: Int
        get() = price

    // 剩余时间
    val leftTime: String
        get() {
            // Returns an empty string when no reference time was sent. Otherwise it joins the
            // message text and the text DateFormatter.formatLeftTime returns for that time.
            return if (TextUtils.isEmpty(countDownDatetime)) {
                ""
            } else (countDownMessage + DateFormatter.formatLeftTime(countDownDatetime))
        }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(goodsId)
            writeString(priceType)
            writeString(detailImage)
            writeString(name)
            writeString(type)
            writeInt(price)
            writeString(previewImage)
            writeString(discountText)
            writeInt(originPrice)
            // Booleans are written as 1 or 0 because the Creator reads them back with readInt() !=
            // 0, so any nonzero value reads as true.
            writeInt(if (isBought) 1 else 0)
            // 序列化本实例所包含的 clothList
            writeInt(clothList.size)
            clothList.forEach {
                it.writeToParcel(dest, 0)
            }
            // The remaining writes must stay in the same order as the reads in Creator. A swap
            // would silently give fields each other's values.
            writeString(countDownDatetime)
            writeString(countDownMessage)
            writeString(countDownColor)
            writeInt(if (isNew) 1 else 0)
            writeString(titleImage)
            writeString(detailTitleImage)
        }
    }

    /**
     * Returns 0 because no special objects such as file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Maps the goods type to the adapter view type. "activities" gives 0 and "dress" gives 1. Any
     * other value, including an empty string, gives ITEM_TYPE_EXPRESSION (2).
     */
    override val itemType: Int get() {
        return when (type) {
            // 活动
            "activities" -> ITEM_TYPE_ACTIVITIES
            // 衣服
            "dress" -> ITEM_TYPE_CLOTH
            else -> ITEM_TYPE_EXPRESSION
        }
    }

    class Creator : Parcelable.Creator<GoodsModel> {
        override fun createFromParcel(parcel: Parcel): GoodsModel {
            // Reads follow the write order in writeToParcel exactly. Each !! throws a
            // NullPointerException if the parcel yields a null string.
            return GoodsModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                // 读取本实例所包含的 clothList
                parcel.readInt().let { size ->
                    ArrayList<SuitCloth>(size).apply {
                        // Reads exactly size SuitCloth records through the SuitCloth creator. A
                        // size of 0 gives an empty list.
                        for (i in 0 until size) {
                            add(parcelableCreator<SuitCloth>().createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an array of nulls for Android to fill.
         */
        override fun newArray(size: Int): Array<GoodsModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // Item 类型
        const val ITEM_TYPE_ACTIVITIES = 0

        const val ITEM_TYPE_CLOTH = 1

        const val ITEM_TYPE_EXPRESSION = 2

        const val ITEM_TYPE_UNKNOWN = 5

        // 货币类型
        const val CURRENCY_TYPE_GOLD = "gold"

        const val CURRENCY_TYPE_DIAMOND = "diamond"

        @JvmField
        val CREATOR: Parcelable.Creator<GoodsModel> = Creator()
    }
}
