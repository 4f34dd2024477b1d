/*
 * Holds four mutable long counters, each starting at zero, for subclasses.
 */
package unnamed;

public abstract class TimingCounters {
    
    public long primaryCount;
    public long secondaryCount;
    public long tertiaryCount;
    public long quaternaryCount;
}
