/*
 * Preserves the nullable generic type Response<ModifyDiscussionName.Resp?> at runtime so Gson can
 * parse rename replies.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.discussion.ModifyDiscussionName

internal class ModifyDiscussionNameResponseType : TypeToken<Response<ModifyDiscussionName.Resp?>?>() {

}
