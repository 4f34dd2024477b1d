package unnamed

import com.ralrelio.xiaodupi.model.photo.PhotoShareInfo

/** Share row 12: a shared link or any share type without a row of its own. */
open class ShareModel(val shareInfo: PhotoShareInfo, override val photoId: String) : BaseShareModel() {
    override val shareType: Int
        get() = 12
}
