/*
 * Shared stateless callback that reports one guide node complete through UserGuideManager and
 * requests no next node. TutorialFactory attaches it to the post intro tutorial.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostIntroAction extends Lambda implements Function0 {
    public static final PostIntroAction INSTANCE = new PostIntroAction();

    public PostIntroAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.PhotoPic);
    }
}
