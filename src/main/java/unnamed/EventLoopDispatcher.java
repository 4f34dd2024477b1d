package unnamed;

import java.util.concurrent.locks.LockSupport;

public abstract class EventLoopDispatcher extends EventLoopBase {
    
    // Hands a delayed task over to the shared event loop, which must not reschedule onto itself.
    public final void reschedule(long delayMillis, DelayedTaskLoop.DelayedTask timeoutTask) {
        if (DebugFlags.assertionsEnabled() && this == SharedEventLoop.INSTANCE) {
            throw new AssertionError();
        }
        SharedEventLoop.INSTANCE.schedule(delayMillis, timeoutTask);
    }
    
    public abstract Thread getThread();
    
    // Wakes the loop thread unless called from that thread itself.
    public final void unparkThread() {
        Thread thread = getThread();
        if (Thread.currentThread() != thread) {
            TickScheduler current = SharedStateHolder.getCurrent();
            if (current != null) {
                current.setThread(thread);
            } else {
                LockSupport.unpark(thread);
            }
        }
    }
    
}
