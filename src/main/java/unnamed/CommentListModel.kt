/*
 * Share-list row of type 3 that carries a post's comments, which may be null.
 */
package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoComment

/** Row 3: the post's latest comments. */
class CommentListModel(val comments: MutableList<PhotoComment>?, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 3
}
