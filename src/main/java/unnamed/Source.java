package unnamed;

import java.io.Closeable;
import java.io.IOException;

/**
 * A byte stream that must be closed; close may throw IOException.
 */
public interface Source extends Closeable {
    long read(vt3 sink, long byteCount) throws IOException;

    /** Returns the timeout for this source. */
    tu3 timeout();

    @Override
    void close() throws IOException;
}
