/*
 * Click action for a highlighted view. It marks its step's guide node complete, then calls
 * performClick on the stored view, so that view's own click listener still runs when the highlight
 * is tapped.
 */
package unnamed;

import android.view.View;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HighlightClickAction extends Lambda implements Function0 {
    public final GuideStep.StepType nodeTag;
    public final View targetView;

    public HighlightClickAction(GuideStep.StepType stepType, View view) {
        super(0);
        this.nodeTag = stepType;
        this.targetView = view;
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        UserGuideManager.INSTANCE.completeNode(this.nodeTag);
        this.targetView.performClick();
    }
}
