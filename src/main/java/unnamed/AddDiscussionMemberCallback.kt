/*
 * Handles the reply to a request that adds members to a discussion. On success it records the new
 * members in the current user's discussion database, saves and dispatches the messages that came
 * with the reply, posts a DiscussionUpdateEvent with the updated discussion, and then tells the
 * caller's LoadCallback.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.AddDiscussionMember
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent

class AddDiscussionMemberCallback(private val discussionId: String?,
                                  private val members: List<String>,
                                  private val remark: String?,
                                  private val callback: LoadCallback) : VenusRequester.ResponseListener<AddDiscussionMember.Resp> {
    override fun onSuccess(resp: AddDiscussionMember.Resp?) {
        // A null reply ends here without calling the callback, so the caller hears nothing.
        if (resp == null) return
        val discussionDb = DiscussionDb.forUid(ImClient.getCurrentUid())
        // A null discussionId throws at the !! before anything is stored.
        val discussion = discussionDb.addMembers(discussionId!!, members, remark)
        val cms = ChatMessageStore.forUid(ImClient.getCurrentUid())
        cms.saveAndFilterMessages(resp.messages)
        MessageDispatcher.dispatchMessages(resp.messages)
        EventBus.getDefault().post(DiscussionUpdateEvent(discussion))
        callback.onSuccess()
    }

    /**
     * That code only calls callback.onSuccess, with no database update and no event.
     */
    override fun onFailed(code: Int, message: String) {
        // 40000 is handled the same way as a successful add
        if (code == 40000) {
            callback.onSuccess()
        } else {
            callback.onFailed(code, message)
        }
    }
}
