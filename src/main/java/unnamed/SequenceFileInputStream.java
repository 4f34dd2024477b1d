package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

/**
 * Input stream that sequentially opens all files in given queue.
 *
 */
public final class SequenceFileInputStream extends InputStream {

    /**
     * Queue of files to open sequentially.
     */
    public final Enumeration<File> fileQueue;
    /**
     * Input stream for current open file, or null if EOF.
     */
    public InputStream currentStream;

    /**
     * Constructs a stream over the files of the given queue.
     */
    public SequenceFileInputStream(Enumeration<File> fileQueue) throws IOException {
        this.fileQueue = fileQueue;
        // The first file opens here, so a missing first file fails construction; an empty queue
        // gives immediate end of stream.
        advance();
    }

    /**
     * Advances to the next stream in the queue.
     */
    public final void advance() throws IOException {
        // The previous file is closed before the next opens, so at most one file is open at a
        // time.
        if (currentStream != null) {
            currentStream.close();
        }
        currentStream =
                fileQueue.hasMoreElements() ? new FileInputStream(fileQueue.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (currentStream != null) {
            currentStream.close();
            currentStream = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (currentStream != null) {
            // A file at end of stream moves on to the next, so empty files are skipped.
            int result = currentStream.read();
            if (result != -1) {
                return result;
            }
            advance();
        }
        return -1;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        if (currentStream == null) {
            return -1;
        }

        Objects.requireNonNull(buffer);
        if ((offset < 0) || (length < 0)
                || (length > buffer.length - offset)) {
            throw new IndexOutOfBoundsException();
        }

        // Returns 0 only while a file is still open; at the end of the queue, -1 was already
        // returned.
        if (length == 0) {
            return 0;
        }
        do {
            int count = currentStream.read(buffer, offset, length);
            // One call never spans two files, so fewer bytes than requested can come back at a
            // file boundary.
            if (count > 0) {
                return count;
            }
            advance();
        } while (currentStream != null);

        return -1;
    }
}
