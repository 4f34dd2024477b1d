/*
 * Compares the server's friend count with the local count. When they differ, it sends a
 * friend.CheckFriendChange request, and CheckFriendListCallback handles the answer.
 */
package unnamed

import com.ralrelio.xiaodupi.controller.im.model.api.friend.CheckFriendList
import com.ralrelio.zztcp.ZLog

internal class CheckFriendCountListener(private val serverCount: Int, private val uid: String?) : CountCheckCallback {
    override fun onCountChecked(localCount: Int) {
        if (serverCount == localCount) {
            ZLog.logI("ZIMClient", "friend count is correct: $serverCount")
        } else {
            ZLog.logI("ZIMClient", "friend count is error serverCount: " + serverCount + " local count:"
                    + localCount)
            // The request carries the local count, so a server count of 120 against a local 118
            // sends 118.
            val pkg = CheckFriendList.Req(uid, localCount)
            VenusRequester.request("friend.CheckFriendChange", pkg,
                    CheckFriendListTypeToken().type,
                    CheckFriendListCallback())
        }
    }

}
