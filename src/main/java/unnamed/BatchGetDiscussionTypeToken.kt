/*
 * Holds the generic type Response<BatchGetDiscussionInfo.Resp> so Gson can parse the batch
 * discussion reply.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.BatchGetDiscussionInfo

internal class BatchGetDiscussionTypeToken : TypeToken<Response<BatchGetDiscussionInfo.Resp>>()
