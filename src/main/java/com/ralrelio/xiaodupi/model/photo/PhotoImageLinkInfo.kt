package com.ralrelio.xiaodupi.model.photo

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

/**
 * Only shareId and bgImage are nullable, so input may omit them; shareId is mutable and can be set later.
 */
@Parcelize
data class PhotoImageLinkInfo(
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("share_id")
    var shareId: String? = null,
    @SerializedName("bg_image")
    val bgImage: String? = null
) : Parcelable
