/*
 * After a friend's star flag is updated, posts an UpdateFriendStarEvent with the friend uid and
 * star value.
 */
package unnamed

import de.greenrobot.event.EventBus
import com.ralrelio.xiaodupi.model.event.im.UpdateFriendStarEvent

class FriendStarUpdater(private val uid: String?, private val star: Int) : UpdateCallback {
    override fun onUpdate() {
        EventBus.getDefault().post(UpdateFriendStarEvent(uid, star))
    }
}
