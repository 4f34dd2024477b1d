/*
 * Reads bytes into the slice of buffer given by offset and length, returning an int and signalling
 * failure with ZipException.
 */
package unnamed;

import net.lingala.zip4j.exception.ZipException;

public interface ZipBytesReader {
    int read(byte[] buffer, int offset, int length) throws ZipException;
}
