package unnamed

import android.app.Activity
import android.text.TextUtils
import com.ralrelio.component.base.model.base.Version

/**
 * Update check of the official flavour: the installed version is compared with the latest one the
 * app has stored ("PreferenceLatestVersion"); an older install shows the "update" red dot, which
 * leads to the update screen.
 */
object AppUpdater {

    @JvmStatic
    fun start(activity: Activity) {
        val latest = PreferenceUtils.getValue(activity, "PreferenceLatestVersion", "")
        if (TextUtils.isEmpty(latest)) {
            return
        }
        val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionName
        RedDotManager.instance.setCount("update", if (Version(installed) < Version(latest)) 1 else 0)
    }
}
