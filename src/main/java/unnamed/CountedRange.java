/*
 * Tracks progress through a span that begins at start and covers limit units. current counts from
 * start in an AtomicLong, so advances made from several threads add up. A limit of -1 is accepted
 * in place of a length.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public class CountedRange {

    public final long start;
    public final long limit;
    public final AtomicLong current;

    public CountedRange(long start, long limit) {
        this(start, limit, 0);
    }

    public CountedRange(long start, long limit, long current) {
        if (start < 0 || (limit < 0 && limit != -1) || current < 0) {
            throw new IllegalArgumentException();
        }
        this.start = start;
        this.limit = limit;
        this.current = new AtomicLong(current);
    }

    public CountedRange copy() {
        return new CountedRange(start, limit, current.get());
    }

    public long getLimit() {
        return limit;
    }

    public long getCurrent() {
        return current.get();
    }

    public long getPosition() {
        return start + current.get();
    }

    public long getEnd() {
        // Last index inside the span; for example, start 100 and limit 50 give 149.
        return start + limit - 1;
    }

    public void advance(long count) {
        // Adds atomically; nothing compares the result with limit.
        current.addAndGet(count);
    }

    public void reset() {
        current.set(0L);
    }

    @Override
    public String toString() {
        return "[" + start + ", " + getEnd() + ")-current:" + current;
    }
}
