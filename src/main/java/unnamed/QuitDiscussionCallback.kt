/*
 * After the server confirms leaving a discussion, deletes it from the current user's DiscussionDb,
 * posts a DeleteConversationEvent and reports success.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.QuitDiscussion
import com.ralrelio.xiaodupi.model.event.im.DeleteConversationEvent

internal class QuitDiscussionCallback(private val discussionId: String, private val listener: LoadCallback) :
    VenusRequester.ResponseListener<QuitDiscussion.Resp> {
    override fun onFailed(code: Int, message: String) {
        listener.onFailed(code, message)
    }

    override fun onSuccess(resp: QuitDiscussion.Resp?) {
        // The reply body is never read, so even a null reply deletes the discussion locally and
        // counts as success.
        val imClient = ImClient
        val discussionDB = DiscussionDb.getInstance(imClient.getCurrentUid())
        discussionDB.deleteDiscussion(discussionId)
        EventBus.getDefault().post(DeleteConversationEvent(discussionId))
        listener.onSuccess()
    }

}
