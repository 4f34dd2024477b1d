/*
 * Tip data that Gson parses from JSON and that can also be passed between Android components as a
 * Parcelable. The companion holds three button-status strings and the CREATOR, which rebuilds
 * instances through the Parcel constructor. userCardNum is a var, so it can change after parsing.
 */
package com.ralrelio.xiaodupi.model.setting

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TipInfo(
    @SerializedName("user_card_num")
    var userCardNum: Int,
    @SerializedName("tip_top_list")
    val tipTopList: List<String>,
    @SerializedName("tip_bottom")
    val tipBottom: String,
    @SerializedName("btn_status")
    val btnStatus: String
) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them (int, string list, string, string);
     * each !! throws if a null was written.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.createStringArrayList()!!,
        source.readString()!!,
        source.readString()!!
    )

    companion object {
        const val BTN_STATUS_NORMAL = "normal"
        const val BTN_STATUS_FAIL = "fail"
        const val BTN_STATUS_CHECK = "check"

        @JvmField
        val CREATOR: Parcelable.Creator<TipInfo> = object : Parcelable.Creator<TipInfo> {
            override fun createFromParcel(source: Parcel): TipInfo = TipInfo(source)

            override fun newArray(size: Int): Array<TipInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order of these writes must match the Parcel constructor, or the fields will be read back
     * into the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userCardNum)
        dest.writeStringList(tipTopList)
        dest.writeString(tipBottom)
        dest.writeString(btnStatus)
    }
}
