/*
 * Abstract base that gives subclasses a public, mutable long timestamp, which is zero until set.
 */
package unnamed;

public abstract class TimestampedBase {

    public long timestamp;
}
