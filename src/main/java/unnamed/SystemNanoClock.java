/*
 * Supplies System.nanoTime() as the TimestampedItem timestamp through the shared INSTANCE; these
 * values are only meaningful as differences.
 */
package unnamed;

public final class SystemNanoClock extends TimestampedItem {
    public static final SystemNanoClock INSTANCE = new SystemNanoClock();

    @Override // unnamed.TimestampedItem
    public long getTimestamp() {
        return System.nanoTime();
    }
}
