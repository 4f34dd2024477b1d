/*
 * Counter that holds no state: reset does nothing and getCount always returns 0, shared through
 * INSTANCE.
 */
package unnamed;

public final class ZeroCounter implements ResettableCounter {

    public static final ZeroCounter INSTANCE = new ZeroCounter();
    public static final int COUNT = 0;

    @Override
    public void reset() {
    }

    @Override
    public int getCount() {
        return COUNT;
    }
}
