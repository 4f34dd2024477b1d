/*
 * Holds a name and an icon string, which Gson fills from JSON.
 */
package com.ralrelio.xiaodupi.model.shopMall

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so this can travel in a Parcel.
 */
@Parcelize
data class SuitCloth(
    @SerializedName("name")
    val name: String,
    @SerializedName("icon")
    val icon: String
) : Parcelable
