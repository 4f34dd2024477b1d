/*
 * Handles one page of the full friend list. It turns each entry into a DPFriend marked as a
 * friend, saves them, records the page's searchId and passes their uids to
 * ImHelper.getNotExistUser. It keeps requesting the next page until the server marks the list
 * finished. A non-empty syncKey from the reply becomes the stored starting point for later change
 * syncs.
 */
package unnamed

import android.text.TextUtils

import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendList
import com.ralrelio.xiaodupi.controller.im.utils.ImHelper

internal class FriendListCallback : VenusRequester.ResponseListener<GetFriendList.Resp> {
    override fun onSuccess(resp: GetFriendList.Resp?) {
        if (resp == null) return
        // The flag follows each page, so it stays false until the last page arrives.
        PreferenceHelper.writeValue(ImClient.context, "HasGetFriendInfo" + ImClient.getCurrentUid(), resp.friendList.pages.isFinish)
        if (resp.friendList.result != null) {
            val ids = ArrayList<Long>()
            val friends = ArrayList<DPFriend>()
            for (friend in resp.friendList.result) {
                val dpFriend = DPFriend()
                dpFriend.setIsFriend(true)
                dpFriend.setCanChat(friend.canChat)
                dpFriend.setUid(friend.friendUid)
                if (friend.friendInfo != null) {
                    dpFriend.setStar(friend.friendInfo.isStar)
                    dpFriend.setRemark(friend.friendInfo.remark)
                }
                ids.add(dpFriend.uid.toLong())
                friends.add(dpFriend)
            }
            val friendDb = FriendDb.forUid(ImClient.getCurrentUid())
            friendDb.saveFriends(friends)
            PreferenceHelper.writeValue(ImClient.context, "GetFriendSearchId" + ImClient.getCurrentUid(), resp.friendList.pages.searchId)
            ImHelper.getInstance().getNotExistUser(ids)
        }
        val friendPages = resp.friendList.pages
        // Paging continues even when result is null, as long as the page is unfinished.
        if (!friendPages.isFinish) {
            ImClient.fetchFriendList(friendPages.searchId)
        }

        if (!TextUtils.isEmpty(resp.syncKey)) {
            PreferenceHelper.writeValue(ImClient.context, "FriendSyncKey" + ImClient.getCurrentUid(), resp.syncKey)
        }
    }

    override fun onFailed(code: Int, message: String) {

    }
}
