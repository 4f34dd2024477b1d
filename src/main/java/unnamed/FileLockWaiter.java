/*
 * Blocks the calling thread until a keyed reference count drops to zero or below, checking again
 * every 100 ms. The count and waiter maps come in through the constructor and can be shared with
 * other code. Each map is locked on its own object for each read or write here. The count object
 * is looked up once, so further increments to that object keep the waiter parked.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class FileLockWaiter {
    public final Map<String, AtomicInteger> refCounts;
    public final Map<String, Thread> waitingThreads;

    public static final long WAIT_NANOS = TimeUnit.MILLISECONDS.toNanos(100);

    public FileLockWaiter() {
        this(new HashMap<String, AtomicInteger>(), new HashMap<String, Thread>());
    }

    public FileLockWaiter(Map<String, AtomicInteger> refCounts, Map<String, Thread> waitingThreads) {
        this.refCounts = refCounts;
        this.waitingThreads = waitingThreads;
    }

    public boolean isReleased(AtomicInteger refCount) {
        return refCount.get() <= 0;
    }

    public void parkBriefly() {
        LockSupport.parkNanos(WAIT_NANOS);
    }

    public void waitForRelease(String key) {
        AtomicInteger refCount;
        synchronized (refCounts) {
            refCount = refCounts.get(key);
        }
        // When there is no count for the key, or it is already released, the method returns at
        // once without recording a waiter.
        if (refCount == null || refCount.get() <= 0) {
            return;
        }
        synchronized (waitingThreads) {
            // put replaces any waiter recorded earlier for the same key.
            waitingThreads.put(key, Thread.currentThread());
        }
        Logger.i("FileLock", "waitForRelease start " + key);
        // parkNanos can return early or on unpark, so the loop checks the count again after each
        // wake.
        while (!isReleased(refCount)) {
            parkBriefly();
        }
        Logger.i("FileLock", "waitForRelease finish " + key);
    }
}
