/*
 * Holds the generic type Response<UpdateMessageReceivedStatus.Resp> so Gson can parse
 * received-status replies.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.chat.UpdateMessageReceivedStatus

internal class UpdateReceivedStatusTypeToken : TypeToken<Response<UpdateMessageReceivedStatus.Resp>>()
