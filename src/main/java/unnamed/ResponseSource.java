/*
 * A Closeable response body offering a chunked flag, encoding, content type and an openStream that
 * may throw IOException.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface ResponseSource extends Closeable {

  boolean isChunked();

  String getEncoding();

  String getContentType();

  InputStream openStream() throws IOException;
}
