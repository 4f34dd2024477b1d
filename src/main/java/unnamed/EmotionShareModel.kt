package unnamed

import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo

/** Share row 14: a shared emoji or emoji store. */
class EmotionShareModel(shareInfo: PhotoShareInfo, photoId: String) : ShareModel(shareInfo, photoId) {
    override val shareType: Int
        get() = 14
}
