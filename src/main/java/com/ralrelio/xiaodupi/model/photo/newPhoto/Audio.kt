package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.b31

@Parcelize
data class Audio(
        @b31("url")
        val url: String,
        @b31("duration")
        val duration: Int
) : Parcelable
