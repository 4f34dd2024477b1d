/*
 * On a successful recall, updates the message in the user's ChatMessageStore, sets the in-memory
 * status field to 1, then posts a MessageRecallEvent.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.RecallMessage
import com.ralrelio.xiaodupi.model.event.im.MessageRecallEvent

internal class RecallMessageCallback(private val message: DPMessage) :
    VenusRequester.ResponseListener<RecallMessage.Resp> {
    /**
     * Failures are ignored: the message status stays unchanged and no event is posted.
     */
    override fun onFailed(code: Int, message: String) {}
    /**
     * The reply body is not read, so a null reply still marks the message.
     */
    override fun onSuccess(resp: RecallMessage.Resp?) {
        val imClient = ImClient
        val store = ChatMessageStore.forUid(imClient.getCurrentUid())
        store.updateMessageStatus(message.id)
        message.status = 1
        EventBus.getDefault().post(MessageRecallEvent(message))
    }
}
