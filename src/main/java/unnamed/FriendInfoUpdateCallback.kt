/*
 * Takes freshly loaded friends, posts an IMUserInfoUpdateEvent with them and updates the shared
 * DPFriendCache. Load errors are ignored.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.controller.im.model.DPFriend
import com.ralrelio.xiaodupi.controller.im.utils.DPFriendCache
import com.ralrelio.xiaodupi.model.event.im.IMUserInfoUpdateEvent

internal class FriendInfoUpdateCallback : FriendLoadCallback {
    override fun onFriendsLoaded(friends: List<DPFriend>) {
        EventBus.getDefault().post(IMUserInfoUpdateEvent(friends))
        DPFriendCache.getInstance().updateUserInfos(friends)
    }

    override fun onError() {

    }
}
