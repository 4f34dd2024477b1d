/*
 * Base iterator that asks subclasses for one element at a time through computeNext, tracking
 * progress in a small state machine. hasNext computes lazily and caches the element until next
 * consumes it, so repeated hasNext calls do not advance. Removal is not supported.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LookAheadIterator<T> implements Iterator<T>, ReadOnlyMarker {
    /**
     * Kept after next returns it; only state marks whether it is still pending.
     */
    public T nextValue;
    public IteratorState state = IteratorState.NotReady;

    public final void setNextValue(T value) {
        this.nextValue = value;
        this.state = IteratorState.Ready;
    }

    // Implementations either call setNextValue with the next element or markDone to end iteration.
    public abstract void computeNext();

    public final void markDone() {
        this.state = IteratorState.Done;
    }

    /**
     * State is set to Failed first, so if computeNext throws or returns without calling
     * setNextValue or markDone, the iterator stays Failed and every later hasNext throws
     * IllegalArgumentException.
     */
    public final boolean tryComputeNext() {
        this.state = IteratorState.Failed;
        computeNext();
        return this.state == IteratorState.Ready;
    }

    @Override
    public boolean hasNext() {
        boolean notFailed;
        IteratorState current = this.state;
        if (current != IteratorState.Failed) {
            notFailed = true;
        } else {
            notFailed = false;
        }
        if (!notFailed) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        switch (current) {
            case Done:
                return false;
            case Ready:
                return true;
            default:
                // Covers NotReady, the only other state that reaches here.
                return tryComputeNext();
        }
    }

    @Override
    public T next() {
        if (hasNext()) {
            // Resetting to NotReady makes the next hasNext call computeNext again for the
            // following element.
            this.state = IteratorState.NotReady;
            return this.nextValue;
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
