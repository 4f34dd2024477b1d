package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.ScoreInfo

/** Row 7: the post's score, shown first in score mode. */
class ScoreModel(val scoreInfo: ScoreInfo, override val photoId: String, val isMine: Boolean) : BaseShareModel() {
    override val itemType: Int
        get() = 7
}
