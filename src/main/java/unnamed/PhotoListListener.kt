package unnamed

/**
 * What a photo row's share menu asks of the list that shows it (PhotoCardAdapter → PhotoListAdapter):
 * each call names the photo by its id.
 */
interface PhotoListListener {
    fun deletePhoto(photoId: String)

    fun sharePhoto(photoId: String)

    fun removePhoto(photoId: String)

    fun showBlockDialog(userId: String, userName: String)

    fun toggleTop(photoId: String, isTop: Boolean)

    fun toggleClubTop(photoId: String, isTop: Boolean)

    fun deleteClubPhoto(photoId: String)
}
