/*
 * On a successful reply, stores the discussion's do-not-disturb setting in the current user's
 * discussion database, posts a ChangeDiscussionDisturbEvent and then notifies the optional
 * callback. Failures go straight to the callback.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.SetDiscussionNotDisturb
import com.ralrelio.xiaodupi.model.event.im.ChangeDiscussionDisturbEvent

class SetNotDisturbCallback(private val discussionId: String, private val notDisturb: Boolean, private val callback: LoadCallback?) : VenusRequester.ResponseListener<SetDiscussionNotDisturb.Resp> {
    override fun onFailed(code: Int, message: String) {
        if (this.callback != null) {
            this.callback.onFailed(code, message)
        }
    }

    override fun onSuccess(resp: SetDiscussionNotDisturb.Resp?) {
        // A null reply stops here, so the caller hears neither success nor failure.
        if (resp == null) return
        val discussionDb = DiscussionDb.forUid(ImClient.getCurrentUid())
        discussionDb.setNotDisturb(discussionId, notDisturb)
        EventBus.getDefault().post(ChangeDiscussionDisturbEvent(discussionId, notDisturb))
        if (this.callback != null) {
            this.callback.onSuccess()
        }
    }
}
