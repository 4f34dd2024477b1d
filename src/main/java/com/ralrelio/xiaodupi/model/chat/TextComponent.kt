/*
 * Parcelable pair of a type string and a value string; the Parcel constructor reads them back in
 * the order writeToParcel writes them.
 */
package com.ralrelio.xiaodupi.model.chat

import android.os.Parcel
import android.os.Parcelable

data class TextComponent(val type:String, val value:String):Parcelable{
    /**
     * A null read from the Parcel becomes an empty string, so both properties stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TextComponent> {
        const val TYPE_LANG = "lang"
        const val TYPE_MARK = "mark"

        override fun createFromParcel(parcel: Parcel): TextComponent {
            return TextComponent(parcel)
        }

        override fun newArray(size: Int): Array<TextComponent?> {
            return arrayOfNulls(size)
        }
    }

}
