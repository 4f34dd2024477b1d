/*
 * Sets statement parameters by index as null, long, double, string or bytes; closeable.
 */
package unnamed;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindNull(int index);

    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);
}
