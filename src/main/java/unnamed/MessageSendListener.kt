/*
 * Follows the image upload for a pending message. When the upload is prepared or finishes, the
 * content's raw type and content are regenerated and the message is stored. On success the message
 * is then passed to ImClient.addMessage to be sent.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPMessage

internal class MessageSendListener(private val message: DPMessage, private val callback: SendCallback?) :
        ImageUploadQueue.UploadCallback {
    override fun onSuccess() {
        val msgContent = message.getMsgContent()
        msgContent.generateRawTypeAndContent()
        val cms = ChatMessageStore.forUid(ImClient.getCurrentUid())
        cms.updateMessage(message)
        ImClient.addMessage(message, callback)
    }

    /**
     * For example, 100 becomes 99 and 50 becomes 49.
     */
    override fun onProgress(progress: Int) {
        if (callback != null) {
            // scaled so the upload alone never reports full completion
            callback!!.onProgress(message, (progress * 0.99f).toInt())
        }
    }

    override fun onPrepared() {
        val msgContent = message.getMsgContent()
        msgContent.generateRawTypeAndContent()
        val cms = ChatMessageStore.forUid(ImClient.getCurrentUid())
        cms.updateMessage(message)
    }

    /**
     * Upload failures go only to the callback; the stored message is left unchanged.
     */
    override fun onFailed(code: Int, errorMessage: String) {
        message.getMsgContent()
        if (callback != null) {
            callback!!.onFailed(message, code, errorMessage)
        }
    }
}
