package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * A readable source of bytes.
 */
public abstract class ByteSource implements Closeable {

  /**
   * Opens an {@link InputStream} over a range of this source starting at the specified
   * {@code offset}.
   */
  public abstract InputStream openRange(long offset, long length) throws IOException;

  /**
   * Opens an {@link InputStream} over the whole source.
   */
  public synchronized InputStream openStream() throws IOException {
    // The whole-source stream is the range from 0 spanning length(), so subclasses only implement
    // openRange.
    return openRange(0, length());
  }

  /**
   * Returns the length of this source.
   *
   * @return length of the source
   */
  public abstract long length();
}
