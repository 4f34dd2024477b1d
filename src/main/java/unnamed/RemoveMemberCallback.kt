/*
 * Applies a member removal locally once the server accepts it. The members are removed from the
 * discussion in the current user's DiscussionDb, and messages sent back with the reply are stored
 * and dispatched. A DiscussionUpdateEvent is then posted, and the LoadCallback is told of success.
 * Failures go straight to the LoadCallback.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.RemoveDiscussionMember
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent

internal class RemoveMemberCallback(
    private val discussionId: String?,
    private val memberList: List<String>?,
    private val uid: String?,
    private val listener: LoadCallback
) :
    VenusRequester.ResponseListener<RemoveDiscussionMember.Resp> {
    override fun onFailed(code: Int, message: String) {
        listener.onFailed(code, message)
    }

    override fun onSuccess(resp: RemoveDiscussionMember.Resp?) {
        // A null reply returns without calling the listener, so the caller hears neither success
        // nor failure.
        if (resp == null) {
            return
        }
        val imClient = ImClient
        val discussionDB = DiscussionDb.getInstance(imClient.getCurrentUid())
        // discussionId and memberList are asserted non-null and throw if missing, while uid is
        // passed on as it is, even when null.
        val discussion =
            discussionDB.removeMembers(discussionId!!, memberList!!, uid)
        ChatMessageStore.forUid(imClient.getCurrentUid()).saveAndFilterMessages(resp.messages)
        MessageDispatcher.dispatchMessages(resp.messages)
        EventBus.getDefault().post(DiscussionUpdateEvent(discussion))
        listener.onSuccess()
    }

}
