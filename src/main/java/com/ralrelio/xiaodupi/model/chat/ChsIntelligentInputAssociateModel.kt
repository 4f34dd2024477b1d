/*
 * Gson-mapped entry with an id and nullable text, where the JSON key content fills text; it can be
 * passed between Android components through a Parcel and used as a multi-item adapter entity.
 */
package com.ralrelio.xiaodupi.model.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.chad.library.adapter.base.entity.MultiItemEntity

data class ChsIntelligentInputAssociateModel(
    @SerializedName("id")
    val id: String,
    @SerializedName("content")
    val text: String?
) : MultiItemEntity, Parcelable {

    /**
     * Always 0, so every entry shares one view type in a multi-item adapter.
     */
    override val itemType: Int get() {
        return 0
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: id first, then text.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChsIntelligentInputAssociateModel> {
        override fun createFromParcel(parcel: Parcel): ChsIntelligentInputAssociateModel {
            return ChsIntelligentInputAssociateModel(parcel)
        }

        override fun newArray(size: Int): Array<ChsIntelligentInputAssociateModel?> {
            return arrayOfNulls(size)
        }
    }
}
