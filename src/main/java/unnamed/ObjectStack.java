/*
 * Keeps an Object array of caller-chosen size, a cursor index and a CoroutineContext held for
 * retrieval; clear only zeroes the cursor, leaving earlier references in the array.
 */
package unnamed;

public final class ObjectStack {

    public final CoroutineContext pool;


    public ObjectStack(CoroutineContext pool, int initialSize) {
        this.pool = pool;
        elements = new Object[initialSize];
    }

    /**
     * Index of the next slot to write or read.
     */
    public int size;

    public Object[] elements;

    public final Object pop() {
        return elements[size++];
    }

    public final void push(Object object) {
        elements[size++] = object;
    }

    public final CoroutineContext getPool() {
        return pool;
    }

    public final void clear() {
        size = 0;
    }
}
