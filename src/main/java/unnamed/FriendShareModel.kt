package unnamed

import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo

/** Share row 13: a shared friend. */
class FriendShareModel(shareInfo: PhotoShareInfo, photoId: String) : ShareModel(shareInfo, photoId) {
    override val shareType: Int
        get() = 13
}
