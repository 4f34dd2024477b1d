/*
 * Data class bundling a mutable footprint list, two click integers and a user id, all declared var
 * so holders can reassign them.
 */
package com.ralrelio.xiaodupi.model.event

import com.ralrelio.xiaodupi.model.photo.newPhoto.FootPrintItemX

data class PictureViewSetDataEvent(
    var footprintItemList: MutableList<FootPrintItemX>,
    var clickIndex: Int,
    var clickPosition: Int,
    var userId: String
)
