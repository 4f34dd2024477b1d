package unnamed

import com.ralrelio.xiaodupi.controller.im.model.DPMessage
import com.ralrelio.xiaodupi.controller.im.model.api.chat.GetMessageList

internal class MessageListCallback : VenusRequester.ResponseListener<GetMessageList.Resp> {
    override fun onFailure(code: Int, message: String) {
        // Clearing the flag lets a later sync start after a failed page.
        val imClient = ImClient
        imClient.isChatSyncing = false
    }

    override fun onSuccess(resp: GetMessageList.Resp?) {
        if (resp == null) {
            return
        }
        val imClient = ImClient
        if (resp.messageList == null) {
            imClient.isChatSyncing = false
            return
        }
        val list: List<DPMessage>? = resp.messageList.result
        if (list != null) {
            // Messages are handled before the cursor is saved, so a stored searchId never skips
            // unhandled messages.
            imClient.handleNewMessages(list)
        }
        // The key is per uid, so each account keeps its own sync cursor.
        val key = "ChatSyncKey" + imClient.uid
        PreferenceHelper.writeValue(
            imClient.appContext,
            key,
            resp.messageList.pages.searchId
        )
        val page = resp.messageList.pages
        // While pages remain, isChatSyncing stays set and the next page is fetched.
        if (!page.isFinish) {
            val searchKey = page.searchId
            imClient.forwardFetchMessages(searchKey)
        } else {
            imClient.isChatSyncing = false
            // A sync requested during this run restarts once from the newest cursor.
            if (imClient.isChatSyncPending) {
                imClient.isChatSyncPending = false
                val searchKey = resp.messageList.pages.searchId
                imClient.forwardFetchMessages(searchKey)
            }
            imClient.forwardChangeState(0)
        }
    }

}
