package com.ralrelio.xiaodupi.model.photo.newPhoto

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import unnamed.b31

/**
 * The list is non-null with no default. Audio must stay Parcelable for this class to parcel.
 */
@Parcelize
data class AudioInfo(
        @b31("audio_list")
        val audioList: List<Audio>
) : Parcelable
