package unnamed

import com.ralrelio.component.base.model.base.UserInfo

/** Row 6: the post's single image, with the gallery and user it came from. */
class PhotoImageModel(val image: String, val smallImage: String, val userInfo: UserInfo?, val galleryId: String?, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 6
}
