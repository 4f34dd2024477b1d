/*
 * Handles the reply for one batch of a batched received-status update. It marks that batch's
 * messages as read in the store and calls the caller back once the final batch's reply arrives.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.UpdateMessageReceivedStatus
import kotlin.math.ceil

class UpdateReceivedStatusCallback(private val batch: List<String>,
                                   private val index: Int,
                                   private val allMessages: List<String>,
                                   private val callback: ReadStatusCallback?) : VenusRequester.ResponseListener<UpdateMessageReceivedStatus.Resp> {
    override fun onSuccess(resp: UpdateMessageReceivedStatus.Resp?) {
        if (resp == null) return
        val cms = ChatMessageStore.forUid(ImClient.getCurrentUid())
        cms.markSyncedAsRead(batch)
        // messages are sent in batches of 100; notify once the last batch is done
        if (index >= ceil(allMessages.size / 100.0).toInt() - 1) {
            callback?.onSuccess()
        }
    }

    override fun onFailed(code: Int, message: String) {
        Logger.e("ZIMClient", "update message received status failed, status:$code, message:$message")
    }
}
