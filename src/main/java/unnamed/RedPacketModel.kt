package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.RedPacket

/** Row 18: the red envelope attached to the post. */
class RedPacketModel(val redPacket: RedPacket, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 18
}
