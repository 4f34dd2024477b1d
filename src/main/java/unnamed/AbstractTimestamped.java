/*
 * Base class giving subclasses one public, mutable long timestamp field.
 */
package unnamed;

public abstract class AbstractTimestamped {
    public long timestamp;
}
