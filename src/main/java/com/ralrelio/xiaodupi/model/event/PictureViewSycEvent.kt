/*
 * Data class holding one PhotoItemX in a var, so it can be replaced later.
 */
package com.ralrelio.xiaodupi.model.event

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

data class PictureViewSycEvent(
    var photoItemX: PhotoItemX
)
