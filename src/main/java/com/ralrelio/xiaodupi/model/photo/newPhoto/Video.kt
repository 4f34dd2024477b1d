/*
 * One video of a post with a nullable url; @Parcelize generates its parcelling.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class Video(
        @SerializedName("url")
        val url: String?
) : Parcelable
