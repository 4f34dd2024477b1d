/*
 * Wraps a Throwable callback as a handler attached to a job. invoke casts its argument to
 * Throwable and forwards it to u, which calls the callback on the first call only.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnCancellation extends JobCancelHandler<Job> {
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            InvokeOnCancellation.class, "_invoked");
    public final Function1<Throwable, Unit> handler;
    /**
     * Must keep this name and stay a volatile int, because INVOKED_UPDATER finds it reflectively.
     */
    public volatile int _invoked;

    @Override
    public void u(Throwable cause) {
        // the handler runs at most once
        if (InvokeOnCancellation.INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            handler.invoke(cause);
        }
    }

    @Override
    public Object invoke(Object cause) {
        u((Throwable) cause);
        return Unit.INSTANCE;
    }

    public InvokeOnCancellation(Job job, Function1<? super Throwable, Unit> handler) {
        super(job);
        this.handler = (Function1<Throwable, Unit>) handler;
        this._invoked = 0;
    }
}
