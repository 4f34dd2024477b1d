/*
 * Data class wrapping one read-only PhotoItemX, so equality follows that item's equals.
 */
package com.ralrelio.xiaodupi.model.event

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

data class PhotoSycEvent(
    val photoItemX: PhotoItemX
)
