/*
 * Processes the server's answer to sending a message. A sendFail reply reports code 4 to the
 * caller when it carries a message, and for type del it removes the pending message locally and
 * posts a MessageDeleteEvent. Otherwise the server's copy, or the pending message, gets the
 * returned id, sync id and legal status. It is then marked SENT, saved, announced through a
 * MessageUpdateEvent, and passed to the caller's onSaved.
 */
package unnamed

import de.greenrobot.event.EventBus
import android.text.TextUtils

import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.AddMessage
import com.ralrelio.xiaodupi.model.event.im.MessageDeleteEvent
import com.ralrelio.xiaodupi.model.event.im.MessageUpdateEvent

class SendMessageCallback(private val callback: SendCallback?, private val pending: DPMessage) : VenusRequester.ResponseListener<AddMessage.Resp> {
    override fun onFailed(code: Int, msg: String) {
        callback?.onFailed(pending, code, msg)
    }

    override fun onSuccess(resp: AddMessage.Resp?) {
        if (resp == null) return
        if (resp.getSendFail() != null) {
            val sendFail = resp.getSendFail()
            if (!TextUtils.isEmpty(sendFail.getMessage())) {
                callback?.onFailed(pending, 4, resp.getSendFail().getMessage())
            }
            if (resp.getSendFail().getType() == "del") {
                ImClient.deleteLocalMessage(pending)
                ChatMessageStore.forUid(ImClient.getCurrentUid()).markDeletedByLocalId(pending.msgLocalId)
                EventBus.getDefault().post(MessageDeleteEvent(pending))
            }
            // A failed send never reaches the SENT update below, and a sendFail with an empty
            // message gives the caller no failure call.
            return
        }
        var message = pending
        var updateMessage = false
        if (resp.getMessage() != null) {
            message = resp.getMessage()
            updateMessage = true
        }
        val id = resp.getId()
        val legalStatus = resp.getLegalStatus()
        val syncId = resp.getSyncId()
        if (!TextUtils.isEmpty(id)) {
            message.setId(id)
        }
        message.setLegalStatus(legalStatus)
        // Any non-zero legal status counts as processed: 0 gives false and 2 gives true.
        val hasProcessed = legalStatus != 0
        if (!TextUtils.isEmpty(syncId)) {
            message.setSyncId(syncId)
        }
        message.setSentStatus(DPMessage.SentStatus.SENT)
        message.getMsgContent().prepareContent()
        val cms = ChatMessageStore.forUid(ImClient.getCurrentUid())
        cms.updateMessage(message)
        EventBus.getDefault().post(MessageUpdateEvent(message, updateMessage, hasProcessed))
        callback?.onSaved(message)
    }
}
