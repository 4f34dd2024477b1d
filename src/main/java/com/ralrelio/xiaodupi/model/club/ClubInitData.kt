package com.ralrelio.xiaodupi.model.club

import unnamed.SerializedName

/**
 * Bundles the club details with the owner's newest photo info.
 */
data class ClubInitData(
    @SerializedName("club_info")
    val clubInfo: ClubInfo,
    @SerializedName("owner_newest_photo_info")
    val ownPhotoInfo: OwnerPhotoInfo
)
