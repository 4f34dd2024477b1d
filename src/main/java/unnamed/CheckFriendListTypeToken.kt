/*
 * Holds the generic type Response<CheckFriendList.Resp> for parsing the friend-check reply.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.friend.CheckFriendList

internal class CheckFriendListTypeToken : TypeToken<Response<CheckFriendList.Resp>>()
