package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Queue over a chain of LockFreeListNode segments. _cur points at the active node and only moves
 * to cur.next() by compare-and-set.
 */
public class LockFreeQueue<E> {
    public static final AtomicReferenceFieldUpdater<LockFreeQueue, Object> CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public volatile Object _cur;

    public final int getSize() {
        return ((LockFreeListNode<E>) _cur).getSize();
    }

    public LockFreeQueue(boolean singleConsumer) {
        _cur = new LockFreeListNode<E>(8, singleConsumer);
    }

    /**
     * Closes the current node, moving on to the next one until closing succeeds.
     */
    public final void close() {
        while (true) {
            LockFreeListNode cur = (LockFreeListNode) _cur;
            if (cur.close()) return;
            // A failed CAS means another thread already advanced _cur. Either way the loop rereads
            // it and retries.
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

    /**
     * Adds last item to this queue. Returns `false` if the current node rejects it.
     */
    public final boolean addLast(E item) {
        while (true) { // lock-free loop on cur
            LockFreeListNode cur = (LockFreeListNode) _cur; // read current reference
            int result = cur.addLast(item);
            if (result == 0) return true;
            if (result == 2) return false;
            // Result 1 advances to the next node and retries. Any other unlisted value just
            // retries on the same node.
            if (result == 1) CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

    /**
     * Removes first element from this queue, moving on to the next node while the current one is frozen.
     */
    public final E removeFirstOrNull() {
        while (true) { // lock-free loop on cur
            LockFreeListNode cur = (LockFreeListNode) _cur; // read current reference
            Object result = cur.removeFirstOrNull();
            // Only REMOVE_FROZEN moves on. Any other value, null included, is returned as is.
            if (result != LockFreeListNode.REMOVE_FROZEN) return (E) result; // successfully removed
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }
}
