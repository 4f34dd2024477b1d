/*
 * One emotion entry parsed by Gson: its name, url, voice_url, a duration kept as a String rather
 * than Audio's Int, an integer price and store ids; Parcelable via Parcelize.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Emotion(
        @SerializedName("duration")
        val duration: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("price")
        val price: Int,
        @SerializedName("store_id")
        val storeId: Int,
        @SerializedName("store_uid")
        val storeUid: Int,
        @SerializedName("url")
        val url: String,
        @SerializedName("voice_url")
        val voiceUrl: String
) : Parcelable
