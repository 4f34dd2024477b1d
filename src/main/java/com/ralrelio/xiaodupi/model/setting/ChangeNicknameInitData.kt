/*
 * Groups the nickname-change setup data: which changes are allowed, tip info, the current change
 * status and the goods offered. Gson builds it from JSON. For Parcelable, it flattens each nested
 * model's fields into one parcel in a fixed order that createFromParcel replays.
 */
package com.ralrelio.xiaodupi.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChangeNicknameInitData(
    @SerializedName("can_change")
    val canChange: CanChange,
    @SerializedName("tip_info")
    val tipInfo: TipInfo,
    @SerializedName("change_status")
    val changeStatus: Boolean,
    @SerializedName("goods_info")
    val goodsInfo: GoodsInfo
) : Parcelable {

    // Nested models are written inline, without class names
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The caller's flags are not passed on; each nested write gets 0.
        canChange.writeToParcel(parcel, 0)
        tipInfo.writeToParcel(parcel, 0)
        parcel.writeInt(if (changeStatus) 1 else 0)
        goodsInfo.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ChangeNicknameInitData> {
        override fun createFromParcel(parcel: Parcel): ChangeNicknameInitData {
            // Each nested CREATOR reads only the fields its own model wrote. The order CanChange,
            // TipInfo, status int, GoodsInfo must therefore match writeToParcel, or every later
            // field is misread.
            return ChangeNicknameInitData(
                CanChange.CREATOR.createFromParcel(parcel),
                TipInfo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                GoodsInfo.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ChangeNicknameInitData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChangeNicknameInitData> = Creator()
    }
}
