package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

/** Row 9: the post's vote; the vote view reads it from the whole post. */
class PhotoItemModel(photoItem: PhotoItemX, override val photoId: String) : BaseShareModel() {
    init {
        this.photoItem = photoItem
    }

    override val itemType: Int
        get() = 9
}
