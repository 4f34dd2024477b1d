/*
 * When the server reports the local friend list as expired, wipes the current user's friend
 * database and resets the stored friend sync state. It then refetches the friend list, clears the
 * chat sync key and refetches messages from the start.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.api.friend.CheckFriendList
import com.ralrelio.zztcp.ZLog

class CheckFriendListCallback : VenusRequester.ResponseListener<CheckFriendList.Resp> {
    override fun onSuccess(resp: CheckFriendList.Resp?) {
        if (resp != null && resp.isExpire) {
            ZLog.logI("ZIMClient", "friend count error")
            val friendDb = FriendDb.forUid(ImClient.getCurrentUid())
            friendDb.clear()
            // Each key is suffixed with the current uid, so every account keeps its own sync
            // state.
            PreferenceHelper.writeValue(ImClient.context, "HasGetFriendInfo" + ImClient.getCurrentUid(), false)
            PreferenceHelper.writeValue(ImClient.context, "FriendSyncKey" + ImClient.getCurrentUid(), "")
            PreferenceHelper.writeValue(ImClient.context, "GetFriendSearchId" + ImClient.getCurrentUid(), "")
            ImClient.fetchSavedFriendList()
            PreferenceHelper.writeValue(ImClient.context, "ChatSyncKey" + ImClient.getCurrentUid(), "")
            ImClient.fetchMessages("")
        }
    }

    override fun onFailed(code: Int, message: String) {

    }
}
