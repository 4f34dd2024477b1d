/*
 * Applies a discussion rename locally once the server accepts it. The name is updated in the
 * user's DiscussionDb, and any messages sent back with the reply are stored and dispatched. A
 * DiscussionUpdateEvent is then posted before the LoadCallback hears of success. Failures go
 * straight to the LoadCallback.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.ModifyDiscussionName
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent

internal class ModifyDiscussionNameCallback(
    private val discussionId: String,
    private val listener: LoadCallback
) :
    VenusRequester.ResponseListener<ModifyDiscussionName.Resp> {
    override fun onFailed(code: Int, message: String) {
        listener.onFailed(code, message)
    }

    override fun onSuccess(resp: ModifyDiscussionName.Resp?) {
        // A null reply returns without calling the listener, so the caller gets neither success
        // nor failure.
        if (resp == null) {
            return
        }
        val imClient = ImClient
        val discussionDB = DiscussionDb.getInstance(imClient.getCurrentUid())
        val discussion =
            discussionDB.updateDiscussionName(discussionId, resp.newName)
        if (resp.messages != null) {
            ChatMessageStore.forUid(imClient.getCurrentUid()).saveAndFilterMessages(resp.messages)
            MessageDispatcher.dispatchMessages(resp.messages)
        }
        EventBus.getDefault().post(DiscussionUpdateEvent(discussion))
        listener.onSuccess()
    }

}
