/*
 * Gson model pairing a club's details with its owner's newest photo info.
 */
package com.ralrelio.xiaodupi.model.club

import com.google.gson.annotations.SerializedName

data class ClubInitData(
    @SerializedName("club_info")
    val clubInfo: ClubInfo,
    @SerializedName("owner_newest_photo_info")
    val ownPhotoInfo: OwnerPhotoInfo
)
