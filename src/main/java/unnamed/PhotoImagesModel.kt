package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoImage

/** Row 8: the post's images when it has two or more, shown as a grid. */
class PhotoImagesModel(val photos: List<PhotoImage>, override val photoId: String) : BaseShareModel() {
    /** The grid's thumbnails, one per image in order. */
    val photoItems: List<String>
        get() = photos.map { it.smallImage }

    override val itemType: Int
        get() = 8
}
