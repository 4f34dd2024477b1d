/*
 * Holds the generic type Response<SetDiscussionNotDisturb.Resp> so Gson can parse the
 * do-not-disturb reply.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.SetDiscussionNotDisturb

internal class SetNotDisturbTypeToken : TypeToken<Response<SetDiscussionNotDisturb.Resp>>()
