package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.b31

/**
 * Every flag defaults to false. Only isTop is a var, and changing it changes equals and hashCode.
 */
@Parcelize
data class ClubData(
        @b31("is_club_photo")
        val isClubPhoto: Boolean = false,
        @b31("is_owner")
        val isOwner: Boolean = false,
        @b31("photo_user_is_owner")
        val photoUserIsOwner: Boolean = false,
        @b31("is_top")
        var isTop: Boolean = false
) : Parcelable
