/*
 * Job node that forwards the throwable it receives through transform or onCancel to the wrapped
 * handler, and always yields Unit.
 */
package unnamed;

import kotlin.Unit;

final public class CancelInvocationHandler extends JobNode<Job> {
    public final Transformer<Throwable, Unit> handler;

    public CancelInvocationHandler(Job job, Transformer<? super Throwable, Unit> transformer) {
        super(job);
        handler = (Transformer<Throwable, Unit>) transformer;
    }

    @Override
    public Object transform(Object obj) {
        onCancel((Throwable) obj);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(Throwable thrown) {
        handler.transform(thrown);
    }
}
