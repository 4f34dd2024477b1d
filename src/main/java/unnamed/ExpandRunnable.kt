/*
 * Asks UserGuideManager to show the PackageExpand guide step when run.
 */
package unnamed

object ExpandRunnable : Runnable {
    override fun run() {
        UserGuideManager.tryShowNode(GuideStep.StepType.PackageExpand)
    }
}
