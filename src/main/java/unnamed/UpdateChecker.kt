package unnamed

import android.app.Activity

/**
 * Update check of the Google flavour: asks Play (GoogleUpdateManager) whether an update is
 * offered and shows it as the "update" red dot of the settings.
 */
object UpdateChecker {

    @JvmStatic
    fun checkUpdate(activity: Activity) {
        GoogleUpdateManager.setStateListener { state, _ ->
            RedDotManager.instance.setCount("update", if (state == "enable") 1 else 0)
        }
    }
}
