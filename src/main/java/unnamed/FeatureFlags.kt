package unnamed

/**
 * Switches for features that are still being tried out. The user page shows its text entry to
 * cheese-flavor users before their first launch is done only in debug mode or while this is on;
 * it is off unless a build turns it on.
 */
object FeatureFlags {

    var enabled = false

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
