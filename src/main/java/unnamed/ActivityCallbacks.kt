package unnamed

/**
 * Callbacks between screens and the app: [Listener] is what a screen answers about itself, and
 * [register] runs a [Callback] once the local source it waits for is ready.
 */
object ActivityCallbacks {

    interface Listener {
        fun shouldSkipAdapt(): Boolean

        fun isAdaptEnabled(): Boolean

        fun isLoggedIn(): Boolean
    }

    interface Callback {
        fun onReady()
    }

    /** The device's local store needs no set-up here, so the callback is told at once. */
    fun register(callback: Callback) {
        callback.onReady()
    }
}
