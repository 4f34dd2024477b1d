package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * An abstraction for reading a sequence of bytes from some data source that supports access to
 * any range of bytes within it.
 */
public abstract class RangeInputSource implements Closeable {
    /**
     * Constructs an input-stream that reads bytes out of the given range.
     * @param start the start of the requested range.
     * @param length the number of bytes to read.
     * @return an {@link InputStream} instance that provides the requested byte range.
     * @throws IOException if the range cannot be retrieved.
     */
    public abstract InputStream openRange(long start, long length) throws IOException;

    /**
     * @return the length of this data source.
     */
    public abstract long getLength();

    /**
     * Convenience function for returning an input stream for the entire data source.
     *
     * @return an {@link InputStream} instance that has backing data for the entire range of the data
     * source.
     * @throws IOException if the range cannot be retrieved.
     */
    public synchronized InputStream openStream() throws IOException {
        // Opens the whole source, from 0 for getLength() bytes. This holds the object's lock, so
        // concurrent openStream calls run one at a time; direct openRange calls do not take it.
        return openRange(0, getLength());
    }
}
