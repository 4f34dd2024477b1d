package com.ralrelio.component.base.model.userPage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * 用于多张贴图的情况
 */
@Parcelize
data class ClothZipInfoItem(
    @SerializedName("atta") val atta: String,
    @SerializedName("image") val image: String
) : Parcelable
