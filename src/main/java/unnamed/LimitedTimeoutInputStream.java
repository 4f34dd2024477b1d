/*
 * Buffered input stream that caps the total bytes read at a limit, where 0 means no cap, and
 * enforces a read deadline set by setTimeout. read checks interruption and the deadline before
 * each call and clamps the request to the bytes left; readByteBuffer drains the stream through
 * read into one ByteBuffer.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;

public final class LimitedTimeoutInputStream extends BufferedInputStream {
  public final int originalLimit;
  public int remainingLimit;
  public final boolean hasLimit;
  public long startTime;
  public long timeoutNanos = 0;
  public boolean timedOut;

  /**
   * An existing instance is returned as is, so size and limit are then ignored.
   */
  public static LimitedTimeoutInputStream wrap(InputStream in, int size, int limit) {
    return (in instanceof LimitedTimeoutInputStream)
        ? (LimitedTimeoutInputStream) in
        : new LimitedTimeoutInputStream(in, size, limit);
  }

  public LimitedTimeoutInputStream(InputStream in, int size, int limit) {
    super(in, size);
    Checks.require(limit >= 0);
    this.originalLimit = limit;
    this.remainingLimit = limit;
    this.hasLimit = limit != 0;
    this.startTime = System.nanoTime();
  }

  public LimitedTimeoutInputStream setTimeout(long startTime, long timeout) {
    this.startTime = startTime;
    // The timeout is taken in milliseconds; 0 leaves the deadline off.
    this.timeoutNanos = timeout * 1000000L;
    return this;
  }

  public final boolean hasTimedOut() {
    if (timeoutNanos == 0) {
      return false;
    }
    return System.nanoTime() - startTime > timeoutNanos;
  }

  @Override
  public int read(byte[] b, int off, int len) throws IOException {
    if (timedOut || (hasLimit && remainingLimit <= 0)) {
      return -1;
    }
    // Thread.interrupted clears the flag, and timedOut then makes every later read report end of
    // stream.
    if (Thread.interrupted()) {
      timedOut = true;
      return -1;
    }
    if (hasTimedOut()) {
      throw new SocketTimeoutException("Read timeout");
    }
    int count = len;
    if (hasLimit && count > remainingLimit) {
      count = remainingLimit;
    }
    try {
      int r = super.read(b, off, count);
      remainingLimit -= r;
      return r;
    } catch (SocketTimeoutException e) {

      // A socket timeout from the wrapped stream is reported as 0 bytes read, so readByteBuffer
      // keeps looping.
      return 0;
    }
  }

  @Override
  public void reset() throws IOException {
    super.reset();
    remainingLimit = originalLimit - markpos;
  }

  public ByteBuffer readByteBuffer(int maxSize) throws IOException {
    Checks.require(maxSize >= 0, "maxSize must be 0 (unlimited) or larger");
    boolean hasMax = maxSize > 0;
    int initialBufferSize = hasMax && maxSize < 32_768 ? maxSize : 32_768;
    byte[] buffer = new byte[initialBufferSize];
    ByteArrayOutputStream os = new ByteArrayOutputStream(initialBufferSize);
    int read;
    while ((read = this.read(buffer)) != -1) {
      if (!hasMax) {
        os.write(buffer, 0, read);
      } else {
        // With maxSize 100, a 60-byte read leaves 40, and a following 60-byte read writes only 40
        // and stops.
        if (read >= maxSize) {
          os.write(buffer, 0, maxSize);
          break;
        } else {
          os.write(buffer, 0, read);
          maxSize -= read;
        }
      }
    }

    return ByteBuffer.wrap(os.toByteArray());
  }
}
