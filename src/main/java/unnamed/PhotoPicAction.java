/*
 * Shared stateless callback that only marks the PhotoPic guide node complete and requests no
 * follow-up node. It is the click action for the photo picture guide.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhotoPicAction extends Lambda implements Function0 {
    public static final PhotoPicAction INSTANCE = new PhotoPicAction();

    public PhotoPicAction() {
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
