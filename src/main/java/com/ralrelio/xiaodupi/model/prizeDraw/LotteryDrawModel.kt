/*
 * Holds one lottery pool read from JSON by Gson through the SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and Creator.createFromParcel must walk
 * the fields in the same order and with the same types, because a Parcel carries no field names.
 * The cloth list travels as a count followed by its elements.
 */
package com.ralrelio.xiaodupi.model.prizeDraw

import android.os.Parcel
import android.os.Parcelable
import com.ralrelio.component.base.model.userPage.ClothModel
import com.google.gson.annotations.SerializedName

data class LotteryDrawModel(
    //池子id
    @SerializedName("id") val id: String,
    //名字
    @SerializedName("name") val name: String,
    //场景图
    @SerializedName("preview_image") val previewImage: String,
    //抽卡内部背景图
    @SerializedName("background") val background: String,
    //抽卡内部标题图
    @SerializedName("title_image") val titleImage: String?,
    //开始时间
    @SerializedName("start_datetime") val startDatetime: String,
    //结束时间
    @SerializedName("end_datetime") val endDatetime: String,
    //货币类型
    @SerializedName("currency") val currency: String,
    @SerializedName("currency_icon") val currencyIcon: String,
    //单次价钱
    @SerializedName("price_once") val priceOnce: Int,
    //十连抽价钱
    @SerializedName("price_ten_times") val priceTenTimes: Int,
    //抽卡池类型
    @SerializedName("pool_type") val poolType: String,
    //等级
    @SerializedName("level") val level: String,
    //等级标签icon
    @SerializedName("level_icon") val levelIcon: String,
    @SerializedName("preview_cloth_list") val previewClothList: ArrayList<ClothModel>
) : Parcelable {

    /**
     * Writes every field in constructor order. Any field added, removed or moved here must change
     * the reads in createFromParcel the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(previewImage)
        parcel.writeString(background)
        // titleImage may be null; writeString accepts null, and the reader keeps this value
        // nullable.
        parcel.writeString(titleImage)
        parcel.writeString(startDatetime)
        parcel.writeString(endDatetime)
        parcel.writeString(currency)
        parcel.writeString(currencyIcon)
        parcel.writeInt(priceOnce)
        parcel.writeInt(priceTenTimes)
        parcel.writeString(poolType)
        parcel.writeString(level)
        parcel.writeString(levelIcon)
        // The count goes first so the reader knows how many cloths follow. For example, a two-item
        // list writes 2 and then two parcelables.
        parcel.writeInt(previewClothList.size)
        previewClothList.forEach {
            // writeParcelable stores each element's class name, so readParcelable can rebuild it.
            parcel.writeParcelable(it, flags)
        }
    }

    /**
     * Returns 0 because the model holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LotteryDrawModel> {
        override fun createFromParcel(parcel: Parcel): LotteryDrawModel {
            // Reads fields back in write order. Every String except titleImage is asserted
            // non-null with !!, so a null there throws NullPointerException.
            return LotteryDrawModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                arrayListOf<ClothModel>().apply {
                    // The size is read first to match writeToParcel; a size of zero gives an empty
                    // list.
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        // LotteryDrawModel's class loader is used to resolve ClothModel. A null
                        // element throws on !!.
                        add(parcel.readParcelable(LotteryDrawModel::class.java.classLoader)!!)
                    }
                }
            )
        }

        /**
         * Returns an array of nulls for the framework to fill when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<LotteryDrawModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, the form Android looks up when it recreates
         * a Parcelable.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryDrawModel> = Creator()
    }

}
