/*
 * Holds the normal and yearly VIP expiry datetimes as nullable strings and answers VIP checks by
 * passing them to TimeUtil.isExpired; as a Parcelable it writes both strings in order.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import unnamed.TimeUtil

data class VipInfo(

    @SerializedName("vip_expire_datetime")
    var vipExpireDatetime: String?,

    @SerializedName("year_vip_expire_datetime")
    var yearVipExpireDatetime: String?
) : Parcelable {

    fun isVip(): Boolean {

        // Active when the normal expiry is set and not expired; the yearly expiry is checked only
        // when the normal one is empty. Example: a normal expiry that has passed gives false even
        // if the yearly expiry is still in the future.
        return ((!TextUtils.isEmpty(vipExpireDatetime) || !TextUtils.isEmpty(yearVipExpireDatetime)) &&
                if (!TextUtils.isEmpty(vipExpireDatetime)) {
                    !TimeUtil.isExpired(vipExpireDatetime)
                } else {
                    !TimeUtil.isExpired(yearVipExpireDatetime)
                })

    }

    fun isYearVip(): Boolean {
        return (!TextUtils.isEmpty(yearVipExpireDatetime) &&
                !TimeUtil.isExpired(yearVipExpireDatetime))
    }

    fun isNormalVip(): Boolean {
        return (!TextUtils.isEmpty(vipExpireDatetime) &&
                !TimeUtil.isExpired(vipExpireDatetime))
    }


    /**
     * The fields are nullable, so null values round-trip without throwing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(vipExpireDatetime)
        parcel.writeString(yearVipExpireDatetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipInfo> {
        override fun createFromParcel(parcel: Parcel): VipInfo {
            return VipInfo(parcel)
        }

        override fun newArray(size: Int): Array<VipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
