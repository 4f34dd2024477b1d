package unnamed

import com.ralrelio.xiaodupi.controller.SampleApplicationLike

/**
 * What the main screen starts for the signed-in account: the red-dot tree that its tabs observe,
 * and the IM session.
 */
object AppInitializer {

    private var redDotsBuilt = false

    @JvmStatic
    fun initialize() {
        if (!redDotsBuilt) {
            redDotsBuilt = true
            RedDotInitializer.instance.initAll()
        }
        val uid = UserInfoManager.instance.getUserId()
        if (uid.isNotEmpty() && ImClient.getCurrentUid() != uid) {
            ImClient.setContext(SampleApplicationLike.getAppContext())
            TcpRequestHelper.init()
            ImClient.connect(uid)
        }
    }
}
