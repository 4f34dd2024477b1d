/*
 * Callback for dismissing a gesture guide step. It marks its guide node complete with
 * UserGuideManager, then runs the caller's dismiss function, and returns Unit so it can serve as a
 * Function0.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GestureDismissAction extends Lambda implements Function0 {
    public final GuideStep.StepType nodeTag;
    public final Function0 gestureDismiss;

    public GestureDismissAction(GuideStep.StepType stepType, Function0 function) {
        super(0);
        this.nodeTag = stepType;
        this.gestureDismiss = function;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    /**
     * Completion runs first, so the node is recorded before gestureDismiss runs.
     */
    public final void perform() {
        UserGuideManager.INSTANCE.completeNode(this.nodeTag);
        this.gestureDismiss.invoke();
    }
}
