/*
 * Wraps the JSON audio_list array of Audio entries, which can be parcelled together because Audio
 * is Parcelable.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class AudioInfo(
        @SerializedName("audio_list")
        val audioList: List<Audio>
) : Parcelable
