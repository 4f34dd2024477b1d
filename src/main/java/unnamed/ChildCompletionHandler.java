/*
 * Handler node tying a job to an attached child: when invoked with a cause it cancels by passing
 * the job to the child's childCancelled, and shouldHandle defers to the job's handlesException.
 */
package unnamed;

import kotlin.Unit;

public final class ChildCompletionHandler extends CancellingNode<BaseNode> implements ChildHandle {
    public final AttachedChildJob childHandle;

    public ChildCompletionHandler(BaseNode job, AttachedChildJob childHandle) {
        super(job);

        this.childHandle = childHandle;
    }

    @Override
    public Object invoke(Object cause) {
        // Any cause that is not a Throwable throws ClassCastException here.
        cancel((Throwable)cause);
        return Unit.INSTANCE;
    }

    @Override
    public boolean shouldHandle(Throwable cause) {
        return job.handlesException(cause);
    }

    @Override
    public void cancel(Throwable cause) {
        // Hands the cancelling parent job on to the attached child
        childHandle.childCancelled(job);
    }
}
