/*
 * Passes kj3 a cause, building a CancellationException that names the continuation when th is
 * null, and lets tryResume succeed only once. tryResume atomically moves _resumed from 0 to 1, so
 * every later call, from any thread, gets false.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceCancellation extends kj3 {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER;
    // Only changed through RESUMED_UPDATER, which looks the field up by name.
    public volatile int _resumed;

    static {
        RESUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceCancellation.class, "_resumed");
    }

    public ResumeOnceCancellation(jd3<?> continuation, Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + continuation + " was cancelled normally") : th, z);
        this._resumed = 0;
    }

    public final boolean tryResume() {
        return RESUMED_UPDATER.compareAndSet(this, 0, 1);
    }
}
