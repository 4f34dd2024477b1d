/*
 * Contract for lock state: lock, unlock, and query either state.
 */
package unnamed;

public interface Lockable {
    void lock();

    void unlock();

    boolean isLocked();

    boolean isUnlocked();
}
