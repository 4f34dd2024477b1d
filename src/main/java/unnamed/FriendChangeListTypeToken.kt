/*
 * Holds the generic type Response<GetFriendChangeList.Resp> for parsing friend-change pages.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.ralrelio.xiaodupi.controller.im.model.api.Response
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList

internal class FriendChangeListTypeToken : TypeToken<Response<GetFriendChangeList.Resp>>()
