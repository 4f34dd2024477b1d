/*
 * Carries one audio attachment's type, file name, duration, file suffix and path, filled by Gson
 * from snake_case JSON keys and passable between Android components through Parcelize.
 */
package com.ralrelio.xiaodupi.model.photo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class PhotoAudioContent(
    @SerializedName("type")
    val type: String,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("duration")
    val duration: Int,
    @SerializedName("file_suffix")
    val fileSuffix: String,
    @SerializedName("path")
    val path: String
) : Parcelable
