/*
 * Wraps a callback so that it runs at most once, even when onCancel or invoke is called many times
 * or from several threads.
 */
package unnamed;

import kotlin.Unit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class InvokeOnceHandler extends CancelHandler<Job> {
    // Atomic update of _invoked, so the handler runs at most once
    public static final AtomicIntegerFieldUpdater invokedUpdater = AtomicIntegerFieldUpdater.newUpdater(
        InvokeOnceHandler.class, "_invoked"
    );
    
    public final Transformer<Throwable, Unit> handler;
    
    public volatile int _invoked;
    
    // Constructor
    public InvokeOnceHandler(Job job, Transformer<? super Throwable, Unit> handler) {
        super(job);
        this.handler = (Transformer<Throwable, Unit>)handler;
        _invoked = 0;
    }
    
    @Override
    public void onCancel(Throwable cause) {
        // Only the first call switches the flag from 0 to 1. Later or competing calls fail the
        // swap and skip the handler.
        if (invokedUpdater.compareAndSet(this, 0, 1)) {
            handler.transform(cause);
        }
    }
    
    @Override
    public Object invoke(Object cause) {
        this.onCancel((Throwable)cause);
        return Unit.INSTANCE;
    }
}
