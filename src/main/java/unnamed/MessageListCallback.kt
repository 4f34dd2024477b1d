/*
 * Handles each page of a chat message sync. It passes new messages to ImClient, saves the page's
 * searchId for the user, and then either fetches the next page or ends the sync.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.GetMessageList

internal class MessageListCallback : VenusRequester.ResponseListener<GetMessageList.Resp> {
    override fun onFailed(code: Int, message: String) {
        val imClient = ImClient
        imClient.chatSyncing = false
    }

    override fun onSuccess(resp: GetMessageList.Resp?) {
        // A null reply returns at once and leaves chatSyncing unchanged.
        if (resp == null) {
            return
        }
        val imClient = ImClient
        if (resp.messageList == null) {
            imClient.chatSyncing = false
            return
        }
        val list: List<DPMessage>? = resp.messageList.result
        if (list != null) {
            imClient.handleNewMessages(list)
        }
        // The key is built from the current uid; for example, uid 42 gives ChatSyncKey42.
        val key = "ChatSyncKey" + imClient.getCurrentUid()
        PreferenceHelper.writeValue(
            imClient.context,
            key,
            resp.messageList.pages.searchId
        )
        val page = resp.messageList.pages
        if (!page.isFinish) {
            val searchKey = page.searchId
            imClient.fetchMessages(searchKey)
        } else {
            imClient.chatSyncing = false
            // If another sync was flagged as pending, the flag is cleared and a new fetch starts
            // from this page's searchId.
            if (imClient.chatSyncPending) {
                imClient.chatSyncPending = false
                val searchKey = resp.messageList.pages.searchId
                imClient.fetchMessages(searchKey)
            }
            imClient.changeConnectState(0)
        }
    }

}
