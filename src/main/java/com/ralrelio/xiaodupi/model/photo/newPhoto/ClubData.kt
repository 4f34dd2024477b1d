/*
 * Boolean club flags for a photo, read by Gson and Parcelable; each defaults to false, and only
 * isTop is a var, so it can change after creation.
 */
package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class ClubData(
        @SerializedName("is_club_photo")
        val isClubPhoto: Boolean = false,
        @SerializedName("is_owner")
        val isOwner: Boolean = false,
        @SerializedName("photo_user_is_owner")
        val photoUserIsOwner: Boolean = false,
        @SerializedName("is_top")
        var isTop: Boolean = false
) : Parcelable
