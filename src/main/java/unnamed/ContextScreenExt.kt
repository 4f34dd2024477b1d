package unnamed

import android.app.Activity
import android.content.Context
import android.os.Build

/** Width of the whole screen in pixels. */
val Context.screenWidth: Int
    get() = DeviceUtils.screenWidth(this)

/** Whether the screen of this activity has a cutout (notch) at its edge. */
fun Context.hasNotch(): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return false
    return (this as? Activity)?.window?.decorView?.rootWindowInsets?.displayCutout != null
}
