/*
 * Value object holding the wait before the next request; equality and hashing depend only on that
 * wait.
 */
package unnamed;

public final class LogResponse extends RetryDelay {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            // Equals any RetryDelay that reports the same wait, not only another LogResponse.
            if (o instanceof RetryDelay) {
                RetryDelay that = (RetryDelay) o;
                if (this.nextRequestWaitMillis == that.getNextRequestWaitMillis()) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        long value = nextRequestWaitMillis;
        // Folds the high 32 bits into the low ones and then XORs 1000003; for example, a wait of 0
        // hashes to 1000003.
        return (int) ((value >>> 32) ^ value) ^ 1000003;
    }

    @Override
    public String toString() {
        return "LogResponse{nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
