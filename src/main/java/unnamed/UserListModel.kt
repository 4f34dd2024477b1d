package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

/**
 * Row 5: the wall of users who agreed with or tipped the post, read from the whole post.
 * isPublicList is set outside the friends list.
 */
class UserListModel(photoItem: PhotoItemX, val isPublicList: Boolean, override val photoId: String) : BaseShareModel() {
    init {
        this.photoItem = photoItem
    }

    /** Takes the post's new agree and tip lists. */
    fun refresh(photoItem: PhotoItemX) {
        this.photoItem = photoItem
    }

    override val itemType: Int
        get() = 5
}
