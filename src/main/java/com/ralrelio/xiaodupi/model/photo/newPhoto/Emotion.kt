package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.b31

/**
 * Unlike Audio, duration is a String here. No property has a default, so every value must be
 * supplied.
 */
@Parcelize
data class Emotion(
        @b31("duration")
        val duration: String,
        @b31("name")
        val name: String,
        @b31("price")
        val price: Int,
        @b31("store_id")
        val storeId: Int,
        @b31("store_uid")
        val storeUid: Int,
        @b31("url")
        val url: String,
        @b31("voice_url")
        val voiceUrl: String
) : Parcelable
