/*
 * Queues a user's uid for a batched refresh through UserInfoBatcher when the received user info
 * says it needs updating.
 */
package unnamed

import com.ralrelio.component.base.model.base.UserInfo
import com.ralrelio.zztcp.ZLog

internal object UserInfoUpdateListener : UserInfoCallback {
    override fun onUserInfo(info: UserInfo?) {
        if (info != null && info.needUpdate()) {
            ZLog.logI("Update_User_Info", "update user :" + info.uid + " info")
            UserInfoBatcher.enqueue(arrayListOf(info.getUid()))
        }
    }
}
