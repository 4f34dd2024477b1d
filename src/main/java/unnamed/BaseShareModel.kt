package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.PhotoItemX

/**
 * One row of a photo post in a feed or footprint list (PhotoItemX.convertToPhotoModel builds them).
 * The row's itemType picks the provider that binds it; by default it is the shareType, so a share
 * row only names its shareType. Rows of one post carry the post's photoId.
 */
abstract class BaseShareModel {
    abstract val photoId: String

    /** The post this row was built from, where the row needs the whole post. */
    open var photoItem: PhotoItemX? = null

    open val shareType: Int
        get() = 1

    open val itemType: Int
        get() = shareType

    /** Grid columns taken by the row; rows span the full width unless they say otherwise. */
    open val spanSize: Int
        get() = 2

    /** The footprint entry the row belongs to, when it is shown in a footprint list. */
    var content: FootprintContent? = null

    var footprint: FootprintContent?
        get() = content
        set(value) {
            content = value
        }

    /** Whether the footprint's date label is shown; kept on the footprint entry. */
    var showDate: Boolean
        get() = content?.showData == true
        set(value) {
            content?.showData = value
        }

    /** Whether the row offers to add the poster as a friend, and that offer's state: 0 none, 1 open, 2 invited. */
    var isInvitable = false
    var inviteStatus = 0
    var isRecommend = false
    var recommendType = 0
    var isFirstItem = false
    var isLastItem = false
    var footprintId: String? = null
    var footprintType: String? = null

    /** The first row of a footprint whose day label is shown gets 20dp above it (FootPrintItemDecoration). */
    fun hasExtraTopMargin() = isFirstItem && showDate

    /** The last row of a post gets 20dp below it; a row with both flags still gets one 20dp gap. */
    fun hasExtraBottomMargin() = isLastItem
}
