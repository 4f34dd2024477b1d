/*
 * A birthday with an is_lunar Int flag, mapped by Gson and Parcelable for passing between
 * components; both fields are var, so callers can change them in place.
 */
package com.ralrelio.component.base.model.userPage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BirthdayInfo(@SerializedName("birthday") var birthday: String?,
                        @SerializedName("is_lunar") var isLunar: Int) : Parcelable {
    /**
     * The string is read without !!, so a null birthday survives a parcel round trip; reads must
     * follow writeToParcel's order.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        source.readInt()
            )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(birthday)
            writeInt(isLunar)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BirthdayInfo> = object : Parcelable.Creator<BirthdayInfo> {
            override fun createFromParcel(source: Parcel): BirthdayInfo = BirthdayInfo(source)
            override fun newArray(size: Int): Array<BirthdayInfo?> = arrayOfNulls(size)
        }
    }
}
