/*
 * Anything that can report a timestamp as a long.
 */
package unnamed;

public interface Timestamped {
    long getTimestamp();
}
