package unnamed

import android.app.Activity

/**
 * Google Play in-app update for UpdateVersionActivity. It stands in for Play's update service,
 * which this host does not have: no update is ever offered, so the state is always "disable"
 * (the screen then shows its tip instead of the update button).
 *
 * States passed to the listener: "enable", "disable", "progressing", "finished", with a progress
 * in percent.
 */
object GoogleUpdateManager {
    private var stateListener: ((String, Int) -> Unit)? = null

    /** The listener hears the current state at once and every change after that. */
    fun setStateListener(listener: (String, Int) -> Unit) {
        stateListener = listener
        listener("disable", 0)
    }

    /** Asks Play for an update; with no update service the answer is "disable". */
    fun startUpdate(activity: Activity) {
        stateListener?.invoke("disable", 0)
    }
}
