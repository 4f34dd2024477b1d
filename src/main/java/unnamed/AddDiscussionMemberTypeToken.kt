/*
 * Holds the generic type Response<AddDiscussionMember.Resp> so Gson can parse the member-add
 * reply.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.AddDiscussionMember

internal class AddDiscussionMemberTypeToken : TypeToken<Response<AddDiscussionMember.Resp>>()
