/*
 * Shared stateless callback that links two guide steps. It completes the photo intro node, then
 * requests the Agree node through tryShowNode, in that order.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoIntroAction extends Lambda implements Function0 {
    public static final PhotoIntroAction INSTANCE = new PhotoIntroAction();

    public PhotoIntroAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoIntro);
        UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.Agree);
    }
}
