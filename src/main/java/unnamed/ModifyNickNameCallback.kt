/*
 * Records the current user's new nickname in a discussion after the server accepts it. It then
 * posts a DiscussionUpdateEvent and reports success to the LoadCallback; failures are passed on
 * unchanged.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.ModifyUserDiscussionNickName
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent

internal class ModifyNickNameCallback(private val discussionId: String?, private val nickName: String?, private val listener: LoadCallback) :
    VenusRequester.ResponseListener<ModifyUserDiscussionNickName.Resp> {
    override fun onFailed(code: Int, message: String) {
        listener.onFailed(code, message)
    }

    override fun onSuccess(resp: ModifyUserDiscussionNickName.Resp?) {
        if (resp == null) {
            return
        }
        val imClient = ImClient
        val discussionDB = DiscussionDb.getInstance(
            imClient.getCurrentUid()
        )
        // Both constructor values are asserted non-null here, so a null discussionId or nickName
        // throws NullPointerException after the reply has arrived.
        val discussion =
            discussionDB.updateMemberNickName(discussionId!!, imClient.getCurrentUid(), nickName!!)
        EventBus.getDefault().post(DiscussionUpdateEvent(discussion))
        listener.onSuccess()
    }

}
