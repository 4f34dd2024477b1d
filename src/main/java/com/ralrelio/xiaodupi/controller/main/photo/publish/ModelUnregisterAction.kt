/*
 * Invoking it marks the held guide step type complete in the user guide manager.
 */
package com.ralrelio.xiaodupi.controller.main.photo.publish

import unnamed.GuideStep
import unnamed.UserGuideManager

class ModelUnregisterAction(private val stepType: GuideStep.StepType) : () -> Unit {
    override fun invoke() {
        UserGuideManager.completeNode(stepType)
    }
}
