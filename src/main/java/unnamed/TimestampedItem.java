/*
 * Abstract base whose subclasses report a timestamp as a long.
 */
package unnamed;

public abstract class TimestampedItem {

    public abstract long getTimestamp();

}
