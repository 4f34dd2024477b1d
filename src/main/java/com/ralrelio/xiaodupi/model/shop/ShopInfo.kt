/*
 * Holds a shop record parsed from JSON by Gson, with its owner's user info and product list, and
 * sends it between Android components as a Parcelable. A Parcel is read in sequence, so
 * writeToParcel and createFromParcel must handle the fields in the same order and with the same
 * types. Adding or moving a field means changing both.
 */
package com.ralrelio.xiaodupi.model.shop

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.ralrelio.component.base.model.base.UserInfo

data class ShopInfo(@SerializedName("id") val id: String,
                    @SerializedName("uid") val uid: String,
                    @SerializedName("name") val name: String,
                    @SerializedName("desc") val description: String,
                    @SerializedName("icon") val icon: String,
                    @SerializedName("sale_num") val saleNum: Int,
                    @SerializedName("egg") val egg: Int,
                    @SerializedName("flower") val flower: Int,
                    @SerializedName("sale_gold") val saleGold: Int,
                    @SerializedName("score") val score: Int,
                    @SerializedName("user_info") var userInfo: UserInfo?,
                    @SerializedName("item_list") val productList: ArrayList<ProductInfo>?,
                    @SerializedName("is_friend") val isFriend: Int) : Parcelable {



    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(uid)
        writeString(name)
        writeString(description)
        writeString(icon)
        writeInt(saleNum)
        writeInt(egg)
        writeInt(flower)
        writeInt(saleGold)
        writeInt(score)
        writeParcelable(userInfo, flags)
        // A present list is written as 1, then the count, then each item; a null list is written
        // as just 0. For example, two products give 1, 2, item, item, so an empty list and null
        // stay distinct after the round trip.
        productList?.run {
            writeInt(1)
            writeInt(size)
            productList.forEach { productInfo -> writeParcelable(productInfo, flags) }
        } ?: writeInt(0)
        writeInt(isFriend)
    }

    override fun describeContents() = 0
    val shopDescription: String
        get() = if (TextUtils.isEmpty(description)) {
            DEFAULT_DESCRIPTION
        } else {
            description
        }

    companion object {
        const val DEFAULT_DESCRIPTION = "这家伙很懒的喔！什么都不愿意写～"
        @JvmField val CREATOR: Parcelable.Creator<ShopInfo> = object : Parcelable.Creator<ShopInfo> {
            override fun createFromParcel(source: Parcel): ShopInfo {
                // A null string in the parcel becomes "" here, because the constructor takes
                // non-null Strings.
                val id = source.readString() ?: ""
                val uid = source.readString() ?: ""
                val name = source.readString() ?: ""
                val description = source.readString() ?: ""
                val icon = source.readString() ?: ""
                val saleNum = source.readInt()
                val egg = source.readInt()
                val flower = source.readInt()
                val saleGold = source.readInt()
                val score = source.readInt()
                val userInfo = source.readParcelable<UserInfo>(ShopInfo::class.java.classLoader)
                val hasItem = source.readInt() != 0
                val productInfos: ArrayList<ProductInfo>? = if (hasItem) {
                    val size = source.readInt()
                    val list = ArrayList<ProductInfo>(size)
                    (1..size).forEach {
                        source.readParcelable<ProductInfo>(ShopInfo::class.java.classLoader)?.let { list.add(it) }
                    }
                    list
                } else {
                    null
                }
                val isFriend = source.readInt()
                return ShopInfo(id, uid, name, description, icon,
                        saleNum, egg, flower, saleGold, score, userInfo, productInfos, isFriend)
            }

            override fun newArray(size: Int): Array<ShopInfo?> = arrayOfNulls(size)
        }
    }
}
