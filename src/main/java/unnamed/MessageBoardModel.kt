/*
 * Holds a MessageBoard with its photoId; itemType always reports 10 from a getter.
 */
package unnamed

import com.ralrelio.xiaodupi.model.photo.newPhoto.MessageBoard

/** Row 10: the post's message board. */
class MessageBoardModel(val messageBoard: MessageBoard, override val photoId: String) : BaseShareModel() {
    override val itemType: Int
        get() = 10
}
