package unnamed

/**
 * Told by a footprint row's photo provider (FootprintPhotoAdapter, FootprintPhotoProvider) that a
 * photo of a footprint was tapped: the footprint's item id and the tapped image's index in it. The
 * footprint list (FootPrintAdapter) opens its photo browser there.
 */
interface FootprintListener {
    fun openPhotoBrowser(itemId: String, galleryPosition: Int)
}
