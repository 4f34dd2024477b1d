package unnamed

import com.ralrelio.xiaodupi.controller.im.model.api.friend.CheckFriendList
import com.ralrelio.zztcp.ZLog

class CheckFriendListCallback : VenusRequester.ResponseListener<CheckFriendList.Resp> {
    override fun onSuccess(resp: CheckFriendList.Resp?) {
        // An expired friend list resets all friend sync state and the chat sync key, then
        // refetches friends and messages from scratch. Failures and non-expired answers are
        // ignored.
        if (resp != null && resp.isExpire) {
            ZLog.logI("ZIMClient", "friend count error")
            val friendDb = FriendDb.forUid(uid)
            friendDb.clear()
            PreferenceHelper.writeValue(getAppContext(instance), "HasGetFriendInfo" + uid, false)
            PreferenceHelper.writeValue(getAppContext(instance), "FriendSyncKey" + uid, "")
            PreferenceHelper.writeValue(getAppContext(instance), "GetFriendSearchId" + uid, "")
            forwardInitFriends(instance)
            PreferenceHelper.writeValue(getAppContext(instance), "ChatSyncKey" + uid, "")
            forwardFetchMessages(instance, "")
        }
    }

    override fun onFailed(code: Int, message: String) {

    }
}
