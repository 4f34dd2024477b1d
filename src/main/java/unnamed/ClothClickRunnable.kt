/*
 * Runnable singleton that asks UserGuideManager to try the ClothClick guide step.
 */
package unnamed

object ClothClickRunnable : Runnable {
    override fun run() {
        UserGuideManager.tryShowNode(GuideStep.StepType.ClothClick)
    }
}
