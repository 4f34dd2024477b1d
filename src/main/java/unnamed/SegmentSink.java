package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * A sink for a sequence of segments.
 *
 */
public interface SegmentSink extends Closeable, Flushable {

    /**
     * Being Closeable and Flushable, a sink can be used in try-with-resources; flush and close
     * keep the same signatures.
     */
    void writeFrom(Buffer2 source, long byteCount) throws IOException;

    @Override
    void flush() throws IOException;

    Timeout timeout();

    /**
     * Pushes all buffered bytes to their final destination and releases the resources held by this
     * sink.
     */
    @Override
    void close() throws IOException;

}
