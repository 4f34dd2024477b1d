/*
 * Saves the discussions returned by a batch discussion-info request into the current user's
 * discussion database, then posts one DiscussionUpdateEvent per discussion. Failures are ignored.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.BatchGetDiscussionInfo
import com.ralrelio.xiaodupi.model.event.im.DiscussionUpdateEvent

internal class BatchGetDiscussionCallback : VenusRequester.ResponseListener<BatchGetDiscussionInfo.Resp> {
    override fun onSuccess(resp: BatchGetDiscussionInfo.Resp?) {
        resp ?: return
        // A reply without convDiscussions changes nothing and posts no event.
        if (resp.convDiscussions != null) {
            val discussionDb = DiscussionDb.forUid(ImClient.getCurrentUid())
            discussionDb.saveDiscussions(resp.convDiscussions)
            for (discussion in resp.convDiscussions) {
                EventBus.getDefault().post(DiscussionUpdateEvent(discussion))
            }
        }
    }

    override fun onFailed(code: Int, msg: String) {

    }
}
