/*
 * Preserves Response<RemoveDiscussionMember.Resp?> at runtime so Gson can deserialize replies to
 * removing discussion members.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.RemoveDiscussionMember

internal class RemoveMemberResponseType : TypeToken<Response<RemoveDiscussionMember.Resp?>>() {
}
