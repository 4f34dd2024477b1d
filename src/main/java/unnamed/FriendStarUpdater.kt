package unnamed

import com.ralrelio.xiaodupi.model.event.im.UpdateFriendStarEvent

/**
 * Raises UpdateFriendStarEvent with the uid and star given at construction.
 */
class FriendStarUpdater(private val uid: String, private val star: Int) : UpdateCallback {
    override fun onUpdate() {
        kw2.b().i(UpdateFriendStarEvent(uid, star))
    }
}
