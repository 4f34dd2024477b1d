/*
 * Applies one page of incremental friend changes. On an expired reply it clears local friend data
 * and refetches the full list. Otherwise it saves the changes and reloads the changed friends to
 * refresh caches and listeners. It then stores the page's searchId as the sync key and either
 * requests the next page or, on the last page, starts a count-based friend load with the stored
 * key.
 */
package unnamed

import android.text.TextUtils

import com.ralrelio.xiaodupi.controller.im.model.api.friend.GetFriendChangeList

internal class FriendChangeCallback : VenusRequester.ResponseListener<GetFriendChangeList.Resp> {
    override fun onSuccess(resp: GetFriendChangeList.Resp?) {
        if (resp == null) return
        if (resp.isExpire) {
            // local friend data is stale: reset it and start over
            val friendDb = FriendDb.forUid(ImClient.getCurrentUid())
            friendDb.clear()
            PreferenceHelper.writeValue(ImClient.context, "HasGetFriendInfo" + ImClient.getCurrentUid(), false)
            PreferenceHelper.writeValue(ImClient.context, "FriendSyncKey" + ImClient.getCurrentUid(), "")
            PreferenceHelper.writeValue(ImClient.context, "GetFriendSearchId" + ImClient.getCurrentUid(), "")
            ImClient.fetchSavedFriendList()
        } else if (resp.friendChangeList != null && resp.friendChangeList.result != null) {
            val friendDb = FriendDb.forUid(ImClient.getCurrentUid())
            friendDb.saveFriendChanges(resp.friendChangeList.result)
            // A set drops uids that changed more than once in the page, so each friend is loaded
            // once.
            val uids = HashSet<String>()
            for (change in resp.friendChangeList.result) {
                val friendUid = change.uid
                uids.add(friendUid)
            }
            val updatedUids = ArrayList<String>()
            updatedUids.addAll(uids)
            FriendDb.forUid(ImClient.getCurrentUid()).loadFriends(updatedUids, FriendInfoUpdateCallback())
            if (!TextUtils.isEmpty(resp.friendChangeList.pages.searchId)) {
                PreferenceHelper.writeValue(ImClient.context, "FriendSyncKey" + ImClient.getCurrentUid(), resp.friendChangeList.pages.searchId)
            }
            val friendPages = resp.friendChangeList.pages
            if (!friendPages.isFinish) {
                ImClient.fetchFriendChanges(friendPages.searchId)
            } else {
                // Read back from preferences, so an empty searchId on the last page leaves the
                // earlier stored key in use.
                val syncKey = PreferenceHelper.readValue(ImClient.context, "FriendSyncKey" + ImClient.getCurrentUid(), "")
                val count = resp.friendCount
                ImClient.loadFriendsByCondition(count, syncKey)
            }
        }
    }

    override fun onFailed(code: Int, message: String) {

    }
}
