package unnamed

/**
 * Posting PackageExpand starts the highlight animation on the first gift row.
 */
object ExpandRunnable : Runnable {
    override fun run() {
        StoreEventBus.post(StoreTypeOfficial.PackageExpand)
    }
}
