/*
 * Shared stateless callback that chains two guide steps. It completes the first magic intro node,
 * then asks UserGuideManager to show the second through tryShowNode.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MagicIntroAction extends Lambda implements Function0 {
    public static final MagicIntroAction INSTANCE = new MagicIntroAction();

    public MagicIntroAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
        // Because of this order, the next step is requested only after MagicIntro1 has been passed
        // to completeNode.
        UserGuideManager.INSTANCE.completeNode(GuideStep.StepType.MagicIntro1);
        UserGuideManager.INSTANCE.tryShowNode(GuideStep.StepType.MagicIntro2);
    }
}
