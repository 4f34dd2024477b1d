/*
 * Sets the given legal status on a looked-up message and saves it; a null message is ignored.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPMessage

class LegalStatusUpdater(private val legalStatus: Int) : MessageCallback {
    override fun onResult(message: DPMessage?) {
        if (message != null) {
            message.setLegalStatus(legalStatus)
            ImClient.saveMessage(message)
        }
    }
}
